/*
 * Draws one clickable full-width row: a bold title on the left that takes the spare width, and on
 * the right a value text, a SizeBox(10) spacer and an optional grey arrow icon.
 * BindingWithdrawItems records which of its four arguments changed, applies the default hasArrow =
 * true, and passes everything to containerContent inside Container. A tap anywhere on the row
 * calls click. recompose re-enters with bit 0 set and the original $default, so the default is
 * applied again on every restart.
 */
package com.norbelia.total.activity.integral.withdraw;

import com.norbelia.total.ui.AGColorKt;
import com.norbelia.total.ui.AGSizeKt;
import com.norbelia.total.ui.compose.AGTextKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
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
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.Clickables;
import unnamed.ContainerKt;
import unnamed.DpUnit;
import unnamed.Paddings;
import unnamed.TextStyleKt;
import unnamed.TintedIconKt;
import unnamed.Updater;

public final class BindingWithdrawItemsKt {
    public static final void BindingWithdrawItems(String title, String content, boolean hasArrow, Function0 click,
            Composer $composer, int $changed, int $default) {
        // Each parameter owns a three-bit slot in $dirty: title at bit 1, content at bit 4,
        // hasArrow at bit 7 and click at bit 10. A value of 2 or 4 shifted into a slot means same
        // or changed.
        int $dirty = $changed;
        // A null title, content or click throws here, before the restart group opens.
        title.getClass();
        content.getClass();
        click.getClass();
        Composer composer = $composer.startRestartGroup(1686417926);
        if (($changed & 6) == 0) {
            $dirty = (composer.changed(title) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer.changed(content) ? 32 : 16;
        }
        // Bit 2 of $default means the caller omitted hasArrow. Its slot is then set to 0x180
        // without any comparison, and the value itself is replaced by true only when the body
        // runs.
        int hasArrowDefault = $default & 4;
        if (hasArrowDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.changed(hasArrow) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.changedInstance(click) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the low bit of each slot, and 1170 (0x492) means all four were
        // recorded as same with no force. A defaulted hasArrow contributes 0x180 & 0x493 = 0x80,
        // the same as same, so the default alone never forces a run.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // When the body is skipped, hasArrow keeps the passed value. The restart lambda
            // carries $default along with it, so the default still wins on the next run.
            if (hasArrowDefault != 0) {
                hasArrow = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1686417926, $dirty, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingWithdrawItems (BindingWithdrawItems.kt:27)");
            }
            // hasArrow is reassigned above, so a Java lambda cannot capture it. showArrow is an
            // effectively final copy for that purpose.
            boolean showArrow = hasArrow;
            ContainerKt.Container((Function3) ComposableLambdaKt.rememberComposableLambda(-536408737, true,
                    (Function3) (scope, contentComposer, contentChanged) -> containerContent(click, title, content,
                            showArrow, (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged),
                    composer, 54), null, 0L, 0L, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The same effectively final copy, taken after the default may have been applied, for
            // the restart callback.
            boolean showArrow = hasArrow;
            scope.updateScope((scopeComposer, force) -> recompose(title, content, showArrow, click, $changed,
                    $default, (Composer) scopeComposer, (Integer) force));
        }
    }

    /**
     * Discards whatever click would return and answers Unit, to fit the Function0 expected by
     * clickable.
     */
    private static final Unit onRowClick(Function0 click) {
        click.invoke();
        return Unit.INSTANCE;
    }

    public static Unit containerContent(Function0 click, String title, String content, boolean hasArrow,
            ColumnScope scope, Composer $composer, int $changed) {
        scope.getClass();
        // Bit 4 set with bit 0 clear means the scope is unchanged with no forced run, so the
        // content is skipped.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-536408737, $changed, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingWithdrawItems.<anonymous> (BindingWithdrawItems.kt:29)");
            }
            Arrangement arrangements = Arrangement.INSTANCE;
            Arrangement.Horizontal horizontal = arrangements.getSpaceBetween();
            Alignment.Companion alignments = Alignment.Companion;
            Alignment.Vertical vertical = alignments.getCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            // The wrapper is rebuilt when click changes, so the row always invokes the latest
            // callback. When click is unchanged, the cached wrapper is reused.
            boolean clickChanged = $composer.changed(click);
            Object onClick = $composer.rememberedValue();
            if (clickChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onRowClick(click);
                $composer.updateRememberedValue(onClick);
            }
            // clickable wraps the full-width modifier, so the whole row receives taps, not only
            // the texts.
            Modifier clickableRow = Clickables.clickable(fillWidth, false, null, null, null, (Function0) onClick, 15,
                    null);
            // Outer row: the title and the value with its arrow
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(horizontal, vertical, $composer, 54);
            // Outer row node: the same sequence as every hand-built node (key hash, locals,
            // materialized modifier, create or reuse), and all properties are set before its
            // children.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, clickableRow);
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
            Composer updater = Updater.constructor($composer);
            Updater.set(updater, rowPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(updater, materialized, uiNode.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Title at 16 sp with bold weight. Weight 1.0 in the row scope makes it take
            // whatever width the inner row leaves, which pushes the value and arrow to the end.
            AGTextKt.AGText33(title,
                    TextStyleKt.TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777209, null),
                    rowScope.weight(Paddings.paddingAxes(modifier, 0.0F, DpUnit.dp(8.0F), 1, null),
                    1.0F, true), $composer, 48, 0);
            // Inner row: the value, a spacer and the optional arrow
            MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(arrangements.getStart(),
                    alignments.getCenterVertically(), $composer, 54);
            // The inner row is a child of the outer one, so it is started before the outer node
            // ends. The key hash is read again because the composer's position has moved.
            int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap innerLocalMap = $composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier($composer, modifier);
            Function0 innerFactory = uiNode.getConstructor();
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(innerFactory);
            } else {
                $composer.useNode();
            }
            Composer innerUpdater = Updater.constructor($composer);
            Updater.set(innerUpdater, innerPolicy, uiNode.getSetMeasurePolicy());
            Updater.set(innerUpdater, innerLocalMap, uiNode.getSetResolvedCompositionLocals());
            Updater.set(innerUpdater, innerKeyHash, uiNode.getSetCompositeKeyHash());
            Updater.set(innerUpdater, innerMaterialized, uiNode.getSetModifier());
            // The value text uses the same 16 sp bold style as the title, drawn through
            // AGText99.
            AGTextKt.AGText99(content,
                    TextStyleKt.TextStyle(0L, TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777209, null),
                    Paddings.paddingAxes(modifier, 0.0F, DpUnit.dp(8.0F), 1, null), $composer, 432, 0);
            AGSizeKt.SizeBox(10, $composer, 6);
            // The arrow branch and the empty branch use different group keys, so toggling hasArrow
            // replaces the icon's slots instead of matching them against the wrong branch. The
            // icon is tinted with COLOR_999999.
            if (hasArrow) {
                $composer.startReplaceGroup(882991276);
                TintedIconKt.TintedIcon(VectorPainterKt.rememberVectorPainter(
                        KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), $composer, 0), null, null,
                        AGColorKt.getCOLOR_999999(), $composer, VectorPainter.$stable | 0x30, 4);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(883236331);
                $composer.endReplaceGroup();
            }
            // The first endNode closes the inner row and the second closes the outer row. Dropping
            // either would leave the node tree unbalanced.
            $composer.endNode();
            $composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it passes every argument and the original $default back with bit 0 ORed
     * into $changed. The force argument is not used.
     */
    public static Unit recompose(String title, String content, boolean hasArrow, Function0 click, int $changed,
            int $default, Composer $composer, int force) {
        BindingWithdrawItems(title, content, hasArrow, click, $composer,
                RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
