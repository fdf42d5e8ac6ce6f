/*
 * Renders a form where the user types a password and its confirmation, then submits both to
 * AGSetPasswordViewModel.setPwd. SetPasswordScreen keeps three holders in the composer's slots:
 * the password text, the confirmation text and one visibility flag. It passes them to
 * SetPasswordContent inside an AGBack frame titled set_password. The content draws two text fields
 * whose change callbacks write those holders, trailing toggles that flip the flag, a hint and a
 * submit button. onSubmit checks the current texts; if the view model runs its callback, a toast
 * is shown and the activity finishes.
 */
package com.norbelia.total.activity.ui.screen;

import com.norbelia.total.R;
import com.norbelia.total.activity.SetPasswordActivity;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.viewmodel.AGSetPasswordViewModel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

import com.norbelia.total.utils.ToastUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DpUnit;
import androidx.compose.material3.IconButtonKt;
import unnamed.IconKt;
import unnamed.KeyboardOptionsKt;
import unnamed.KeyboardType;
import unnamed.Paddings;
import unnamed.SizeKt;
import unnamed.TextKt;
import unnamed.Updater;

public final class SetPasswordScreenKt {

    /**
     * Takes the view model, the hosting activity, the composer and a flags word changed, and checks its
     * own parameters for changes before deciding whether to emit anything. The getClass calls
     * dereference model and activity, so a null argument throws a NullPointerException before any
     * composer work.
     */
    public static final void SetPasswordScreen(AGSetPasswordViewModel model, SetPasswordActivity activity, Composer composer, int changed) {
        int dirty;
        model.getClass();
        activity.getClass();
        Composer restartComposer = composer.startRestartGroup(1286889561);
        // changed flags for the two parameters
        if ((changed & 6) == 0) {
            // When changed & 6 is 0, the composer is asked whether model changed: changed() is used
            // when changed & 8 is 0, changedInstance() otherwise. True gives 4 and false gives 2, so changed = 0 with
            // model reported changed yields dirty = 4.
            dirty = changed | (((changed & 8) == 0 ? restartComposer.changed(model) : restartComposer.changedInstance(model)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // The same scheme applies to activity, shifted: 32 for changed, 16 for unchanged.
            // Continuing the example, a changed activity makes dirty = 36.
            dirty |= ((changed & 64) == 0 ? restartComposer.changed(activity) : restartComposer.changedInstance(activity)) ? 32 : 16;
        }
        // The first argument to shouldExecute is false only when the masked bits equal 18, meaning both
        // parameters are unchanged (2 | 16) and bit 0 is clear. With dirty = 36, 36 & 19 = 0, so it
        // is true; when shouldExecute returns false, skipToGroupEnd() runs instead of the body.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Trace markers run only while ComposerKt.isTraceInProgress() is true, and each traceEventStart is closed by the traceEventEnd that
            // follows. Every drawing lambda in this class uses the same pairing.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1286889561, dirty, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen (SetPasswordScreen.kt:25)");
            }
            // remembered state: password, confirmation and the shared visibility flag
            Object passwordSlot = restartComposer.rememberedValue();
            // Each slot is filled only on the first pass, when rememberedValue() returns the empty sentinel;
            // later passes get the same holder back, so typed text persists. The three reads must
            // keep this order because each rememberedValue() returns the next slot in sequence.
            if (passwordSlot == Composer.Companion.getEmpty()) {
                passwordSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(passwordSlot);
            }
            final MutableState password = (MutableState) passwordSlot;
            Object confirmSlot = restartComposer.rememberedValue();
            if (confirmSlot == Composer.Companion.getEmpty()) {
                confirmSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(confirmSlot);
            }
            final MutableState confirm = (MutableState) confirmSlot;
            Object visibleSlot = restartComposer.rememberedValue();
            if (visibleSlot == Composer.Companion.getEmpty()) {
                visibleSlot = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(visibleSlot);
            }
            final MutableState passwordVisible = (MutableState) visibleSlot;
            // The content lambda captures the three holders and forwards the scope, composer and
            // flags it receives to SetPasswordContent.
            AGBackKt.AGBack(R.string.set_password, null, null, false, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-17756600, true,
                    (Function3) (p1, p2, p3) -> SetPasswordContent(model, activity, password, passwordVisible, confirm, (ColumnScope) p1, (Composer) p2, (Integer) p3),
                    restartComposer, 54), null, null, null, false, restartComposer, 196608, 990);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup() may return null, in which case nothing is registered. Otherwise the scope gets a
        // callback that calls updateSetPasswordScreen with the original model, activity and changed.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((p1, p2) -> updateSetPasswordScreen(model, activity, changed, (Composer) p1, (Integer) p2));
        }

    }

    /**
     * Each accessor casts the holder's value, so a holder must only be read by the accessor of its
     * own type; readPassword on the Boolean flag would throw ClassCastException.
     */
    private static final String readPassword(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writePassword(MutableState state, String value) {
        state.setValue(value);
    }

    private static final String readConfirm(MutableState state) {
        return (String) state.getValue();
    }

    private static final void writeConfirm(MutableState state, String value) {
        state.setValue(value);
    }

    private static final boolean isVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void writeVisible(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final Unit onPasswordChanged(MutableState state, String str) {
        writePassword(state, str);
        return Unit.INSTANCE;
    }

    /**
     * Draws the trailing element of the password field, or calls skipToGroupEnd() and returns when shouldExecute is false.
     */
    private static final Unit passwordVisibilityToggle(final MutableState visibility, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2092696629, changed, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:49)");
        }
        // The icon is chosen from the shared flag at draw time, Visibility when true and VisibilityOff when false,
        // so both fields show the same icon.
        final ImageVector icon = isVisible(visibility) ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
        Object onToggle = composer.rememberedValue();
        if (onToggle == Composer.Companion.getEmpty()) {
            // The click handler is stored once; it keeps the holder and reads the flag only when
            // tapped, so it does not go stale.
            onToggle = (Function0) () -> togglePasswordVisible(visibility);
            composer.updateRememberedValue(onToggle);
        }
        IconButtonKt.IconButton((Function0) onToggle, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1387300183, true,
                (Function2) (p1, p2) -> passwordVisibilityIcon(icon, (Composer) p1, (Integer) p2),
                composer, 54), composer, 1572870, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads and negates the flag, so two taps return it to its start value; the confirmation
     * toggle flips this same flag.
     */
    private static final Unit togglePasswordVisible(MutableState state) {
        writeVisible(state, !isVisible(state));
        return Unit.INSTANCE;
    }

    private static final Unit passwordVisibilityIcon(ImageVector icon, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1387300183, changed, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:53)");
            }
            // The icon is drawn with an empty description string.
            IconKt.Icon(icon, "", null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onConfirmChanged(MutableState state, String str) {
        writeConfirm(state, str);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors passwordVisibilityToggle for the confirmation field with its own trace key, and
     * receives the same passwordVisible holder.
     */
    private static final Unit confirmVisibilityToggle(final MutableState visibility, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1852101076, changed, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:66)");
        }
        final ImageVector icon = isVisible(visibility) ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
        Object onToggle = composer.rememberedValue();
        if (onToggle == Composer.Companion.getEmpty()) {
            onToggle = (Function0) () -> toggleConfirmVisible(visibility);
            composer.updateRememberedValue(onToggle);
        }
        IconButtonKt.IconButton((Function0) onToggle, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1133252914, true,
                (Function2) (p1, p2) -> confirmVisibilityIcon(icon, (Composer) p1, (Integer) p2),
                composer, 54), composer, 1572870, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit toggleConfirmVisible(MutableState state) {
        writeVisible(state, !isVisible(state));
        return Unit.INSTANCE;
    }

    private static final Unit confirmVisibilityIcon(ImageVector icon, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1133252914, changed, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SetPasswordScreen.kt:70)");
            }
            IconKt.Icon(icon, "", null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Equality is checked before length. So "abcdef" vs "abcdeg" gives passwords_do_not_match,
     * while "abc" vs "abc" passes equality and then gets password_too_short. Two empty texts have
     * length 0 and also end at password_too_short.
     */
    private static final Unit onSubmit(AGSetPasswordViewModel model, MutableState password, MutableState confirm, SetPasswordActivity activity) {
        if (!Intrinsics.areEqual(readPassword(password), readConfirm(confirm))) {
            ToastUtilKt.showToast(R.string.passwords_do_not_match);
            return Unit.INSTANCE;
        }
        // length() counts UTF-16 chars; 6 or more passes, so "abcdef" reaches the view model.
        if (readPassword(password).length() < 6) {
            ToastUtilKt.showToast(R.string.password_too_short);
            return Unit.INSTANCE;
        }
        // Both texts are passed although they are already equal here; the success path runs only
        // if setPwd invokes the callback.
        model.setPwd(readPassword(password), readConfirm(confirm), () -> onSetPasswordSuccess(activity));
        return Unit.INSTANCE;
    }

    /**
     * Runs only through the setPwd callback; finish() closes the hosting activity after the
     * set_success toast.
     */
    private static final Unit onSetPasswordSuccess(SetPasswordActivity setPasswordActivity) {
        ToastUtilKt.showToast(R.string.set_success);
        setPasswordActivity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Emits, in order: the password field, a gap of 8, the confirmation field, a gap of 8, the
     * password_min_6_char text, a gap of 16, and the submit button. All of these sit inside a node
     * whose measure policy comes from columnMeasurePolicy. When shouldExecute returns false, it calls skipToGroupEnd() and returns
     * without drawing.
     */
    public static final Unit SetPasswordContent(AGSetPasswordViewModel model, SetPasswordActivity activity, MutableState password, MutableState passwordVisible, MutableState confirm, ColumnScope columnScope, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-17756600, changed, -1, "com.norbelia.total.activity.ui.screen.SetPasswordScreen.<anonymous> (SetPasswordScreen.kt:33)");
        }
        Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F), DpUnit.dp(16.0f));
        Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeFactory = uiNode.getConstructor();
        // If getApplier() returns null, invalidApplier() is called before the node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // startReusableNode() opens the node that endNode() at the end closes, and every child below sits between them.
        // getInserting() then chooses between building the node from nodeFactory and reusing it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The measure policy, the local map, the key hash and the modifier are
        // written to the node through Updater.set, each paired with its setter on ComposeUiNode.
        Composer updater = Updater.constructor(composer);
        Updater.set(updater, measurePolicy, uiNode.getSetMeasurePolicy());
        Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
        Updater.set(updater, compositeKeyHash, uiNode.getSetCompositeKeyHash());
        Updater.set(updater, materializedModifier, uiNode.getSetModifier());
        // The texts are read from the holders on each pass of this content. Each field's
        // transformation is chosen from the flag: VisualTransformation.Companion.getNone() when true, a new PasswordVisualTransformation otherwise.
        final String passwordText = readPassword(password);
        // both fields share one visibility flag
        VisualTransformation passwordTransformation = isVisible(passwordVisible) ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
        final KeyboardOptions keyboardOptions = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getPassword(), 0, null, null, null, 123, null);
        Modifier passwordModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        Object onPasswordChange = composer.rememberedValue();
        if (onPasswordChange == Composer.Companion.getEmpty()) {
            // This handler is stored once and keeps the holder, so each new text is written
            // through onPasswordChanged to that same holder.
            onPasswordChange = (Function1) p1 -> onPasswordChanged(password, (String) p1);
            composer.updateRememberedValue(onPasswordChange);
        }
        // The field gets the current text, the stored change handler, a label lambda from
        // ComposableSingletons, the toggle as its trailing element, the chosen transformation and
        // the keyboard options.
        OutlinedTextFieldKt.OutlinedTextField(passwordText, (Function1) onPasswordChange, passwordModifier, false, false, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_628797224$anguo(), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2092696629, true,
                (Function2) (p1, p2) -> passwordVisibilityToggle(passwordVisible, (Composer) p1, (Integer) p2),
                composer, 54), null, null, null, false, passwordTransformation, keyboardOptions, null, false, 0, 0, null, null, null, composer, 806879664, 196608, 0, 8338872);
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(8.0f)), composer, 6);
        final String confirmText = readConfirm(confirm);
        VisualTransformation confirmTransformation = isVisible(passwordVisible) ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
        final KeyboardOptions keyboardOptions2 = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getPassword(), 0, null, null, null, 123, null);
        Modifier confirmModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        Object onConfirmChange = composer.rememberedValue();
        if (onConfirmChange == Composer.Companion.getEmpty()) {
            onConfirmChange = (Function1) p1 -> onConfirmChanged(confirm, (String) p1);
            composer.updateRememberedValue(onConfirmChange);
        }
        // Matches the password field but is bound to confirm; its toggle still flips
        // passwordVisible.
        OutlinedTextFieldKt.OutlinedTextField(confirmText, (Function1) onConfirmChange, confirmModifier, false, false, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_1572610545$anguo(), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1852101076, true,
                (Function2) (p1, p2) -> confirmVisibilityToggle(passwordVisible, (Composer) p1, (Integer) p2),
                composer, 54), null, null, null, false, confirmTransformation, keyboardOptions2, null, false, 0, 0, null, null, null, composer, 806879664, 196608, 0, 8338872);
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(8.0f)), composer, 6);
        // Hint text comes from password_min_6_char, with the theme's bodySmall style.
        TextKt.Text(StringResources_androidKt.stringResource(R.string.password_min_6_char, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, 6).getBodySmall(), composer, 0, 0, 131070);
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(16.0f)), composer, 6);
        // The | operator means both changedInstance calls always run, never short-circuited. The submit handler
        // is rebuilt when either call reports a change and reused otherwise.
        boolean submitInvalid = composer.changedInstance(model) | composer.changedInstance(activity);
        Object onSubmitClick = composer.rememberedValue();
        if (submitInvalid || onSubmitClick == Composer.Companion.getEmpty()) {
            onSubmitClick = (Function0) () -> onSubmit(model, password, confirm, activity);
            composer.updateRememberedValue(onSubmitClick);
        }
        // A click runs onSubmit, which reads the holders at click time rather than the texts read
        // above for drawing.
        ButtonKt.Button((Function0) onSubmitClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null, ComposableSingletons$SetPasswordScreenKt.INSTANCE.getLambda$_1514431314$anguo(), composer, 805306416, 508);
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the scope callback; it passes the original arguments along with updateChangedFlags(changed |
     * 1) as the new flags.
     */
    public static final Unit updateSetPasswordScreen(AGSetPasswordViewModel model, SetPasswordActivity activity, int changed, Composer composer, int force) {
        SetPasswordScreen(model, activity, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
