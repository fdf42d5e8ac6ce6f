/*
 * Renders a form for binding an Alipay account: a title, two text inputs for the account and the
 * real name, and a bind button. BindingAlipayScreen remembers two string states that start empty
 * and passes them, with onBind, to containerContent, which draws the form inside Container. Each
 * input's change callback writes its own state through the small lambda helpers. The button reads
 * both states when it is pressed and calls onBind with (account, realName). recompose re-enters
 * BindingAlipayScreen whenever the composer restarts this scope.
 */
package com.norbelia.total.activity.integral.withdraw;

import com.norbelia.total.R;
import com.norbelia.total.ui.AGColorKt;
import com.norbelia.total.ui.compose.AGTextKt;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.ButtonColorDefaults;
import unnamed.ContainerKt;
import unnamed.DpUnit;
import unnamed.Paddings;
import unnamed.TextStyleKt;

public final class BindingAlipayScreenKt {
    public static final void BindingAlipayScreen(Function2 onBind, Composer $composer, int $changed) {
        // A null onBind throws NullPointerException here, before any group is opened.
        onBind.getClass();
        Composer composer = $composer.startRestartGroup(137430088);
        int $dirty;
        // If bits 1–2 of $changed are clear, the caller gave no information about onBind. The
        // composer then compares the instance itself and records 4 for changed or 2 for same.
        if (($changed & 6) == 0) {
            $dirty = (composer.changedInstance(onBind) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // ($dirty & 3) equals 2 only when onBind was recorded as same and bit 0 is clear, and only
        // then is the body skipped. For example, $dirty 2 skips, while 4 (0) or 3 (3) runs the
        // body.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(137430088, $dirty, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingAlipayScreen (BindingAlipayScreen.kt:27)");
            }
            // On the first pass rememberedValue returns the empty marker, so a state holding "" is
            // created and stored. Later passes get the same object back, which keeps typed text
            // across recompositions. Each rememberedValue/updateRememberedValue pair takes the
            // next slot, so account must be read before realName on every pass.
            Object accountValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (accountValue == companion.getEmpty()) {
                accountValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(accountValue);
            }
            MutableState account = (MutableState) accountValue;
            Object realNameValue = composer.rememberedValue();
            if (realNameValue == companion.getEmpty()) {
                realNameValue = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(realNameValue);
            }
            MutableState realName = (MutableState) realNameValue;
            // The content lambda captures onBind and both states. It is wrapped by
            // rememberComposableLambda under key 1019910817, and Container invokes it with its
            // scope, composer and flags.
            ContainerKt.Container((Function3) ComposableLambdaKt.rememberComposableLambda(1019910817, true,
                    (Function3) (scope, contentComposer, contentChanged) -> containerContent(onBind, account, realName,
                            (ColumnScope) scope, (Composer) contentComposer, (Integer) contentChanged), composer,
                    54), null, 0L, 0L, composer, 6, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is re-run here, so the stored group and its remembered states are kept
            // exactly as they are.
            composer.skipToGroupEnd();
        }
        // A restart scope is registered only when endRestartGroup returns one. Its callback
        // re-runs through recompose with the original onBind and $changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((scopeComposer, force) -> recompose(onBind, $changed, (Composer) scopeComposer,
                    (Integer) force));
        }
    }

    private static final String readAccount(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeAccount(MutableState state, String value) {
        state.setValue(value);
    }

    private static final String readRealName(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeRealName(MutableState state, String value) {
        state.setValue(value);
    }

    /**
     * Adapts the account setter into a Function1 result. The getClass call throws on a null value
     * before the state is written.
     */
    private static final Unit BindingAlipayScreen$lambda$6$0$0(MutableState state, String value) {
        value.getClass();
        writeAccount(state, value);
        return Unit.INSTANCE;
    }

    private static final Unit BindingAlipayScreen$lambda$6$1$0(MutableState state, String value) {
        value.getClass();
        writeRealName(state, value);
        return Unit.INSTANCE;
    }

    /**
     * Both states are read when the button is pressed, not when this lambda was built. So onBind
     * always receives the text showing at that moment, with the account first.
     */
    private static final Unit onBindClick(Function2 onBind, MutableState account,
            MutableState realName) {
        onBind.invoke(readAccount(account), readRealName(realName));
        return Unit.INSTANCE;
    }

    public static Unit onRealNameChange(MutableState realName, String value) {
        return BindingAlipayScreen$lambda$6$1$0(realName, value);
    }

    public static Unit containerContent(Function2 onBind, MutableState account, MutableState realName,
            ColumnScope scope, Composer $composer, int $changed) {
        scope.getClass();
        // Bit 4 set with bit 0 clear ((& 0x11) == 16) marks the scope argument as unchanged with
        // no forced run, so the content is skipped.
        if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1019910817, $changed, -1,
                        "com.norbelia.total.activity.integral.withdraw.BindingAlipayScreen.<anonymous> (BindingAlipayScreen.kt:32)");
            }
            // Title text from bind_alipay, at 24 sp with bold weight.
            int titleRes = R.string.bind_alipay;
            TextStyle titleStyle = TextStyleKt.TextStyle(0L, TextUnitKt.getSp(24), FontWeight.Companion.getBold(), null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777209, null);
            Modifier.Companion modifier = Modifier.Companion;
            AGTextKt.AGText33(titleRes, titleStyle, Paddings.paddingEdges(modifier, 0.0F, 0.0F, 0.0F,
                    DpUnit.dp(16.0F), 7, null), $composer, 432, 0);
            String accountText = readAccount(account);
            Modifier accountModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // This callback is cached without a key because it captures only the account state
            // object. That object never changes once it has been remembered.
            Object accountChange = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (accountChange == companion.getEmpty()) {
                accountChange = (Function1) value -> onAccountChange(account, (String) value);
                $composer.updateRememberedValue(accountChange);
            }
            ComposableSingletons$BindingAlipayScreenKt singletons = ComposableSingletons$BindingAlipayScreenKt.INSTANCE;
            // Shows the current account text and sends every edit back through accountChange. A
            // fixed composable lambda from ComposableSingletons fills one of its content slots.
            TextFieldKt.TextField(accountText, (Function1) accountChange, accountModifier, false, false, null,
                    singletons.getLambda$134793541$anguo(), null, null, null, false, null, null, null, false, 0, 0,
                    null, null, null, $composer, 1573296, 0, 1048504);
            String realNameText = readRealName(realName);
            Modifier realNameModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            // Same caching as the account callback. This slot comes after the account callback's
            // slot, so the two must stay in this order on every pass.
            Object realNameChange = $composer.rememberedValue();
            if (realNameChange == companion.getEmpty()) {
                realNameChange = (Function1) value -> onRealNameChange(realName, (String) value);
                $composer.updateRememberedValue(realNameChange);
            }
            TextFieldKt.TextField(realNameText, (Function1) realNameChange, realNameModifier, false, false, null,
                    singletons.getLambda$1565890094$anguo(), null, null, null, false, null, null, null, false, 0, 0,
                    null, null, null, $composer, 1573296, 0, 1048504);
            // Unlike the input callbacks, the click lambda captures onBind, so it is rebuilt
            // whenever the composer reports that onBind changed. Without that check, the first
            // onBind would keep being called after the caller supplied a new one.
            boolean onBindChanged = $composer.changed(onBind);
            Object onClick = $composer.rememberedValue();
            if (onBindChanged || onClick == companion.getEmpty()) {
                onClick = (Function0) () -> onBindClick(onBind, account, realName);
                $composer.updateRememberedValue(onClick);
            }
            // Full-width button whose colors are built from COLOR_WITHDRAW_55C27D. Pressing it
            // runs onClick, which forwards both fields to onBind.
            ButtonKt.Button((Function0) onClick, Paddings.paddingEdges(SizeKt.fillMaxWidth(modifier, 1.0F), 0.0F,
                    DpUnit.dp(16.0F), 0.0F, 0.0F, 13, null), false, null, null, null, null,
                    ButtonColorDefaults.INSTANCE.colors(AGColorKt.getCOLOR_WITHDRAW_55C27D(), 0L, 0L, 0L, $composer,
                            24576, 14), null, singletons.getLambda$_1171575631$anguo(), $composer, 805306416, 380);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit onAccountChange(MutableState account, String value) {
        return BindingAlipayScreen$lambda$6$0$0(account, value);
    }

    /**
     * Restart entry point: it ORs bit 0 into $changed before updateChangedFlags, which asks the
     * body to run again even though onBind is unchanged. The force argument is not used.
     */
    public static Unit recompose(Function2 onBind, int $changed, Composer $composer, int force) {
        BindingAlipayScreen(onBind, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
