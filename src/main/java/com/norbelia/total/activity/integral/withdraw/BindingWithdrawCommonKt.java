/*
 * Shows the common withdrawal details for one WithDrawMethod inside a Container: an optional red
 * tip, the minimum and maximum withdrawal amounts, and a row with the withdrawal rate and a line
 * derived from the minimum amount and the fee. BindingWithdrawCommon decides whether to run,
 * containerContent emits the texts and the row node, and recompose re-enters with bit 0 set when
 * the scope restarts. Nothing is remembered, so every run reads the method's current values.
 */
package com.norbelia.total.activity.integral.withdraw;

import com.norbelia.total.R;
import com.norbelia.total.bean.WithDrawMethod;
import com.norbelia.total.extension.DecimalExtensionKt;
import com.norbelia.total.ui.AGSizeKt;
import com.norbelia.total.ui.compose.AGTextKt;

import java.util.Arrays;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.ContainerKt;
import unnamed.DpUnit;
import unnamed.Paddings;
import unnamed.Updater;

public final class BindingWithdrawCommonKt {
    public static final void BindingWithdrawCommon(WithDrawMethod method, Composer $composer, int $changed) {
        // A null method throws here, before any group is started.
        method.getClass();
        Composer composer = $composer.startRestartGroup(-985448991);
        int $dirty;
        // With no caller information in bits 1–2, bit 3 of $changed chooses the check: clear uses
        // changed, set uses changedInstance. The result is 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? composer.changed(method) : composer.changedInstance(method)) ? 4 : 2)
                    | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips only when method was recorded as same (2) and bit 0 is clear.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-985448991, $dirty, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingWithdrawCommon (BindingWithdrawCommon.kt:22)");
            }
            ContainerKt.Container((Function3) ComposableLambdaKt.rememberComposableLambda(-1566917720, true,
                    (Function3) (scope, contentComposer, contentChanged) -> containerContent(method,
                            (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged), composer,
                    54), null, 0L, 0L, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> recompose(method, $changed, (Composer) scopeComposer,
                    (Integer) force));
        }
    }

    /**
     * Restart entry point: it re-runs BindingWithdrawCommon with bit 0 ORed into the original
     * flags. The force argument is not used.
     */
    public static Unit recompose(WithDrawMethod method, int $changed, Composer $composer, int force) {
        BindingWithdrawCommon(method, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit containerContent(WithDrawMethod method, ColumnScope scope, Composer $composer,
            int $changed) {
        scope.getClass();
        // Bit 4 set with bit 0 clear means the scope is unchanged and nothing forces a run, so the
        // content is skipped.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1566917720, $changed, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingWithdrawCommon.<anonymous> (BindingWithdrawCommon.kt:26)");
            }
            CharSequence tips = method.getTips();
            // Only a non-null, non-empty tip gets red text. The else branch opens an empty group
            // with a different key, so the two branches never share slots when the tip switches
            // between empty and set.
            if (tips != null && tips.length() > 0) {
                $composer.startReplaceGroup(1954050079);
                AGTextKt.AGTextRed(method.getTips(), null, Paddings.paddingEdges(Modifier.Companion, 0.0F,
                        DpUnit.dp(16.0F), 0.0F, 0.0F, 13, null), $composer, 384, 2);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1954137530);
                $composer.endReplaceGroup();
            }
            // Fills max_withdraw_money with min_amount and max_amount as strings, in that order.
            // If the resource held more than two specifiers, String.format would throw
            // MissingFormatArgumentException.
            String maxWithdraw = String.format(
                    StringResources_androidKt.stringResource(R.string.max_withdraw_money, $composer, 0),
                    Arrays.copyOf(new Object[]{String.valueOf(method.getMin_amount()),
                    String.valueOf(method.getMax_amount())}, 2));
            Modifier.Companion modifier = Modifier.Companion;
            AGTextKt.AGText33(maxWithdraw, null, Paddings.paddingEdges(modifier, 0.0F, DpUnit.dp(16.0F), 0.0F, 0.0F,
                    13, null), $composer, 384, 2);
            // Row holding the withdrawal rate texts
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                    Alignment.Companion.getCenterVertically(), $composer, 54);
            // Builds the Row node by hand. The key hash, current locals and materialized modifier
            // are read first, invalidApplier is called if there is no applier, and then the node
            // is created on insertion or reused.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 factory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Every node property is written before any child is emitted. The modifier is set
            // last.
            Composer updater = Updater.constructor($composer);
            Updater.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(updater, materialized, uiNode.getSetModifier());
            // The rate shown is one minus the fee, passed through roundToTwoDecimalPlaces. For a
            // fee of 0.05 the argument is 0.95.
            AGTextKt.AGText33(String.format(
                    StringResources_androidKt.stringResource(R.string.withdraw_rate, $composer, 0),
                    Arrays.copyOf(new Object[]{Float.valueOf(DecimalExtensionKt.roundToTwoDecimalPlaces(1.0F
                    - method.getWithdrawal_fee()))}, 1)), null, Paddings.paddingEdges(modifier, 0.0F,
                    DpUnit.dp(16.0F), 0.0F, 0.0F, 13, null), $composer, 384, 2);
            AGSizeKt.SizeBox(15, $composer, 6);
            // The second argument is min_amount × 1000 ÷ (1 − withdrawal_fee), truncated to int:
            // the points that bring min_amount after the fee. For example, min 1 and fee 0.05 give
            // 1000 / 0.95 = 1052.
            AGTextKt.AGText66(String.format(
                    StringResources_androidKt.stringResource(R.string.withdraw_rate_desc, $composer, 0),
                    Arrays.copyOf(new Object[]{String.valueOf(method.getMin_amount()),
                    String.valueOf((int) (method.getMin_amount() * 1000 / (1 - method.getWithdrawal_fee())))}, 2)), null,
                    Paddings.paddingEdges(modifier, 0.0F, DpUnit.dp(16.0F), 0.0F, 0.0F, 13, null), $composer, 384, 2);
            // Closes the Row opened by startReusableNode. The rate text, the SizeBox(15) spacer
            // and the description text above are its children.
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
