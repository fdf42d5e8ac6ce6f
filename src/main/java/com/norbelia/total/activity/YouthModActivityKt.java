/*
 * Shows a modal dialog that either creates a numeric PIN, typed twice, or checks a typed PIN
 * against the one saved in the default MMKV store, and calls onConfirmed only on success.
 * PinDialog remembers the MMKV instance and three string states (PIN, confirmation, error message)
 * and passes them to three content lambdas: title, text fields and confirm button. Every edit in
 * the text fields goes through onPinChange or onConfirmPinChange, which accept at most four digits
 * and clear the error. The confirm button runs validation and then either writes an error message
 * or stores or accepts the PIN. Each composable body skips itself when its change flags show no
 * new input, and PinDialog registers pinDialogRestart so it can be re-run with the same arguments.
 */
package com.norbelia.total.activity;

import com.norbelia.total.R;
import com.tencent.mmkv.MMKV;

import unnamed.AlertDialogKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ComposerKt;
import unnamed.Updater;
import androidx.compose.runtime.ComposablesKt;
import unnamed.DpUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.KeyboardOptions;
import unnamed.KeyboardOptionsKt;
import unnamed.KeyboardType;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.MaterialTheme;
import unnamed.ColorSchemeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import unnamed.TextKt;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * PIN dialog for youth mode. The PIN is kept in MMKV as plain text.
 */
public final class YouthModActivityKt {

    private static final String KEY_YOUTH_MODE = "youth_mode";
    /**
     * MMKV key for the 4-digit youth-mode PIN.
     */
    private static final String KEY_YOUTH_MODE_PIN = "youth_mode_pin";

    /**
     * Entry composable. action picks create versus verify, turningOn only picks the verify title,
     * onDismiss is handed to the dialog, and onConfirmed runs after a successful create or verify.
     * $changed carries the caller's knowledge of which arguments changed, and pinDialogRestart
     * passes it back unchanged.
     */
    static final void PinDialog(final PinAction action, final boolean turningOn, final Function0 onDismiss, final Function0 onConfirmed, Composer $composer, final int $changed) {
        int dirty;
        Composer $composer2;
        int dirty2 = $changed;
        Composer $composer3 = $composer.startRestartGroup(-908444782);
        // Each argument whose change state the caller left open is checked against the composer,
        // and the result is ORed into dirty, so the skip test below sees all four arguments.
        if (($changed & 6) == 0) {
            dirty = dirty2 | ($composer3.changed(action.ordinal()) ? 4 : 2);
        } else {
            dirty = dirty2;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer3.changed(turningOn) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer3.changedInstance(onDismiss) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer3.changedInstance(onConfirmed) ? 2048 : 1024;
        }
        // The body runs only when some argument changed or skipping is not allowed. Otherwise
        // skipToGroupEnd keeps the previously emitted dialog as it is.
        if ($composer3.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-908444782, dirty, -1, "com.norbelia.total.activity.PinDialog (YouthModActivity.kt:98)");
            }
            // remember pattern: the first composition finds the empty marker and stores the
            // default MMKV instance, and later recompositions reuse that same object, so the
            // confirm handler always reads and writes one store.
            Object mmkvSlot = $composer3.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (mmkvSlot == companion.getEmpty()) {
                mmkvSlot = MMKV.defaultMMKV();
                $composer3.updateRememberedValue(mmkvSlot);
            }
            final MMKV mmkv = (MMKV) mmkvSlot;
            // The PIN, confirmation and error states each start as an empty string and keep their
            // value across recompositions. An empty error string means no error line is drawn in
            // pinDialogText.
            Object pinSlot = $composer3.rememberedValue();
            if (pinSlot == companion.getEmpty()) {
                pinSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer3.updateRememberedValue(pinSlot);
            }
            final MutableState pinState = (MutableState) pinSlot;
            Object confirmSlot = $composer3.rememberedValue();
            if (confirmSlot == companion.getEmpty()) {
                confirmSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer3.updateRememberedValue(confirmSlot);
            }
            final MutableState confirmState = (MutableState) confirmSlot;
            Object errorSlot = $composer3.rememberedValue();
            if (errorSlot == companion.getEmpty()) {
                errorSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                $composer3.updateRememberedValue(errorSlot);
            }
            final MutableState errorState = (MutableState) errorSlot;
            // The title depends only on action for CREATE. For any other action turningOn chooses
            // between the two verify strings, for example VERIFY with turningOn false gives
            // youth_mode_pin_verify_off.
            final String titleText = StringResources_androidKt.stringResource(action == PinAction.CREATE ? R.string.youth_mode_pin_create : turningOn ? R.string.youth_mode_pin_verify_on : R.string.youth_mode_pin_verify_off, $composer3, 0);
            // All strings are resolved here, inside composition, and captured by the lambdas,
            // because the click handler runs outside composition and cannot resolve resources
            // itself.
            final String pin_hint = StringResources_androidKt.stringResource(R.string.youth_mode_pin_hint, $composer3, 0);
            final String pin_confirm_hint = StringResources_androidKt.stringResource(R.string.youth_mode_pin_confirm_hint, $composer3, 0);
            final String pin_too_short = StringResources_androidKt.stringResource(R.string.youth_mode_pin_too_short, $composer3, 0);
            final String pin_mismatch = StringResources_androidKt.stringResource(R.string.youth_mode_pin_mismatch, $composer3, 0);
            final String pin_error = StringResources_androidKt.stringResource(R.string.youth_mode_pin_error, $composer3, 0);
            final String confirmText = StringResources_androidKt.stringResource(R.string.confirm, $composer3, 0);
            StringResources_androidKt.stringResource(R.string.cancel, $composer3, 0);
            Composer $composer4 = $composer3;
            // The dialog gets onDismiss, a confirm-button slot, a title slot and a text slot, and
            // every other slot is null or a default value. The content lambdas are remembered
            // under fixed keys so they stay the same objects across recompositions.
            AlertDialogKt.AlertDialog(onDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(372475978, true, new Function2() {
                public final Object invoke(Object obj2, Object obj3) {
                    return YouthModActivityKt.pinDialogConfirmButton(action, pin_too_short, pin_mismatch, mmkv, onConfirmed, pin_error, pinState, errorState, confirmState, confirmText, (Composer) obj2, ((Integer) obj3).intValue());
                }
            }, $composer4, 54), null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(950114758, true, new Function2() {
                public final Object invoke(Object obj2, Object obj3) {
                    return YouthModActivityKt.pinDialogTitle(titleText, (Composer) obj2, ((Integer) obj3).intValue());
                }
            }, $composer4, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(1094524453, true, new Function2() {
                public final Object invoke(Object obj2, Object obj3) {
                    return YouthModActivityKt.pinDialogText(action, pinState, errorState, pin_hint, confirmState, pin_confirm_hint, (Composer) obj2, ((Integer) obj3).intValue());
                }
            }, $composer4, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer4, (dirty >> 6) & 14 | 1769520, 0, 16284);
            $composer2 = $composer4;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2 = $composer3;
            $composer2.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this body read state that can change later.
        // Registering pinDialogRestart lets the runtime recompose just this dialog.
        ScopeUpdateScope scopeUpdateScope = $composer2.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2() {
                public final Object invoke(Object obj2, Object obj3) {
                    return YouthModActivityKt.pinDialogRestart(action, turningOn, onDismiss, onConfirmed, $changed, (Composer) obj2, ((Integer) obj3).intValue());
                }
            });
        }
    }

    /**
     * Click handler for the confirm button. In CREATE the PIN is checked first for length and then
     * for equality with the confirmation, and only then is it encoded and onConfirmed called, so
     * the PIN is always saved before the caller reacts. In VERIFY the typed PIN is compared with
     * the stored one. A failure writes a message into errorState and leaves both fields as they
     * are.
     */
    private static final Unit onConfirmClick(PinAction action, String pin_too_short, String pin_mismatch, MMKV mmkv, Function0 onConfirmed, String pin_error, MutableState pinState, MutableState errorState, MutableState confirmState) {
        switch (action) {
            case CREATE:
                // Only a lower bound is needed because the input filter already refuses more than
                // four characters. A saved PIN is therefore exactly four digits: "12" gives the
                // too-short message, "1234" goes on to the equality check.
                if (getPin(pinState).length() < 4) {
                    setError(errorState, pin_too_short);
                    return Unit.INSTANCE;
                } else if (!Intrinsics.areEqual(getPin(pinState), getConfirmPin(confirmState))) {
                    setError(errorState, pin_mismatch);
                    return Unit.INSTANCE;
                } else {
                    mmkv.encode(KEY_YOUTH_MODE_PIN, getPin(pinState));
                    onConfirmed.invoke();
                }
                break;
            case VERIFY:
                // decodeString returns the given default when the key has no value, so a missing
                // PIN is compared as that default.
                String storedPin = mmkv.decodeString(KEY_YOUTH_MODE_PIN, "");
                if (Intrinsics.areEqual(getPin(pinState), storedPin)) {
                    onConfirmed.invoke();
                } else {
                    setError(errorState, pin_error);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Label content of the confirm TextButton, which just draws the resolved confirm text. It
     * skips when its flags report no change.
     */
    private static final Unit PinDialog$lambda$10$1(String $confirmText, RowScope rowScope, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478300243, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous> (YouthModActivity.kt:190)");
            }
            TextKt.Text($confirmText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Input filter for the PIN field. An edit is accepted only if it has at most four characters,
     * all digits. A rejected edit is simply not written, so the field keeps its previous value.
     * Examples: "12a" and "12345" are dropped, "123" is kept.
     */
    private static final Unit PinDialog$lambda$12$0$0$0(MutableState pinState, MutableState errorState, String text) {
        // An empty string passes, because the loop body never runs and ok stays true, so the user
        // can clear the field.
        if (text.length() <= 4) {
            boolean ok = true;
            int index = 0;
            while (true) {
                if (index >= text.length()) {
                    break;
                }
                if (Character.isDigit(text.charAt(index))) {
                    index++;
                } else {
                    ok = false;
                    break;
                }
            }
            // An accepted edit also clears the shared error message, so an old error disappears as
            // soon as the user types again.
            if (ok) {
                setPin(pinState, text);
                setError(errorState, "");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Floating label of the PIN field, drawing the pin hint text.
     */
    private static final Unit PinDialog$lambda$12$0$1(String $pin_hint, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-859116139, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous>.<anonymous> (YouthModActivity.kt:130)");
            }
            TextKt.Text($pin_hint, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same filter as the PIN field, applied to the confirmation field. It writes confirmState and
     * clears the same shared errorState.
     */
    private static final Unit PinDialog$lambda$12$0$2$0(MutableState confirmState, MutableState errorState, String text) {
        if (text.length() <= 4) {
            boolean ok = true;
            int index = 0;
            while (true) {
                if (index >= text.length()) {
                    break;
                }
                if (Character.isDigit(text.charAt(index))) {
                    index++;
                } else {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                setConfirmPin(confirmState, text);
                setError(errorState, "");
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Floating label of the confirmation field, drawing the confirm hint text.
     */
    private static final Unit PinDialog$lambda$12$0$3(String $pin_confirm_hint, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1617457050, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous>.<anonymous>.<anonymous> (YouthModActivity.kt:146)");
            }
            TextKt.Text($pin_confirm_hint, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the PIN state. The paired setter below is the only writer, and it is reached only
     * through the input filter.
     */
    private static final String getPin(MutableState state) {
        return (String) state.getValue();
    }

    private static final void setPin(MutableState state, String it) {
        state.setValue(it);
    }

    /**
     * Reads the confirmation state, compared with the PIN in the CREATE branch.
     */
    private static final String getConfirmPin(MutableState state) {
        return (String) state.getValue();
    }

    private static final void setConfirmPin(MutableState state, String it) {
        state.setValue(it);
    }

    /**
     * Reads the error message. An empty value hides the error line.
     */
    private static final String getError(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Writes the error message. The validators store a resolved string here and the input filters
     * store an empty one.
     */
    private static final void setError(MutableState state, String it) {
        state.setValue(it);
    }

    /**
     * Public forwarder used by the confirmation field's label lambda.
     */
    public static Unit confirmPinLabel(String $pin_confirm_hint, Composer $composer, int $changed) {
        return PinDialog$lambda$12$0$3($pin_confirm_hint, $composer, $changed);
    }

    /**
     * Confirm-button slot content. It builds the click handler that closes over the captured
     * strings, the store, the callback and the three states, and remembers it.
     */
    public static Unit pinDialogConfirmButton(final PinAction action, final String pin_too_short, final String pin_mismatch, final MMKV mmkv, final Function0 onConfirmed, final String pin_error, final MutableState pinState, final MutableState errorState, final MutableState confirmState, final String confirmText, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(372475978, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:164)");
            }
            // The handler is rebuilt when any captured non-state value changes. The three
            // MutableState objects are left out because they are remembered once in PinDialog and
            // stay the same instances for the dialog's lifetime.
            boolean invalid = $composer.changed(action.ordinal()) | $composer.changed(pin_too_short) | $composer.changed(pin_mismatch) | $composer.changedInstance(mmkv) | $composer.changed(onConfirmed) | $composer.changed(pin_error);
            Object onClickSlot = $composer.rememberedValue();
            if (invalid || onClickSlot == Composer.Companion.getEmpty()) {
                Function0 function0 = new Function0() {
                    public final Object invoke() {
                        return YouthModActivityKt.onConfirmClick(action, pin_too_short, pin_mismatch, mmkv, onConfirmed, pin_error, pinState, errorState, confirmState);
                    }
                };
                $composer.updateRememberedValue(function0);
                onClickSlot = function0;
            }
            // The remembered handler becomes onClick, and the label is a remembered lambda that
            // draws confirmText.
            ButtonKt.TextButton((Function0) onClickSlot, null, false, null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-478300243, true, new Function3() {
                        public final Object invoke(Object obj, Object obj2, Object obj3) {
                            return YouthModActivityKt.confirmButtonLabel(confirmText, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                        }
                    }, $composer, 54), $composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder used by the PIN field's label lambda.
     */
    public static Unit pinLabel(String $pin_hint, Composer $composer, int $changed) {
        return PinDialog$lambda$12$0$1($pin_hint, $composer, $changed);
    }

    /**
     * Public forwarder used by the confirm button's label lambda. The RowScope receiver is passed
     * through unused.
     */
    public static Unit confirmButtonLabel(String $confirmText, RowScope rowScope, Composer $composer, int $changed) {
        return PinDialog$lambda$10$1($confirmText, rowScope, $composer, $changed);
    }

    /**
     * Text slot of the dialog. It emits one column layout node holding the PIN field, a second field
     * only for CREATE, and an error line only when errorState is non-empty.
     */
    public static Unit pinDialogText(final PinAction action, final MutableState pinState, final MutableState errorState, final String pin_hint, final MutableState confirmState, final String pin_confirm_hint, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1094524453, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:121)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The column stacks its children from the top, aligned to the start, and the measure
            // policy is built for this node.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            // A node can only be emitted when the composer has an applier, so this checks that
            // first.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition (inserting) a new node is created from the factory. Later
            // passes reuse the existing node, and the setters below refresh its properties.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Pushes the measure policy, composition locals, key hash and modifier into the node.
            // These must come after the node is created or reused and before its children are
            // emitted.
            Composer composerUpdater = Updater.constructor($composer);
            Updater.set(composerUpdater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            Updater.set(composerUpdater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Updater.set(composerUpdater, compositeKeyHash, nodeCompanion.getSetCompositeKeyHash());
            Updater.set(composerUpdater, materializedModifier, nodeCompanion.getSetModifier());
            String pinText = getPin(pinState);
            // The field shows masking characters in place of the digits and asks for a
            // number-password keyboard. Digits are still enforced by the filter, because the
            // keyboard type alone does not stop pasted text.
            PasswordVisualTransformation visual = new PasswordVisualTransformation('\u2022');
            KeyboardOptions keyOpts = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getNumberPassword(), 0, null, null, null, 123, null);
            Modifier pinModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            // The change callback is remembered once with no keys, since it captures only the two
            // remembered states and never needs rebuilding.
            Object onPinChangeSlot = $composer.rememberedValue();
            if (onPinChangeSlot == Composer.Companion.getEmpty()) {
                onPinChangeSlot = new Function1() {
                    public final Object invoke(Object obj) {
                        return YouthModActivityKt.onPinChange(pinState, errorState, (String) obj);
                    }
                };
                $composer.updateRememberedValue(onPinChangeSlot);
            }
            OutlinedTextFieldKt.OutlinedTextField(pinText, (Function1) onPinChangeSlot, pinModifier, false, false, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-859116139, true, new Function2() {
                        public final Object invoke(Object obj, Object obj2) {
                            return YouthModActivityKt.pinLabel(pin_hint, (Composer) obj, ((Integer) obj2).intValue());
                        }
                    }, $composer, 54), null, null, null, null, null, null, false, visual, keyOpts, null, true, 0, 0, null, null, null, $composer, 1573296, 12779520, 0, 8208312);
            // Only CREATE adds a spacer and the confirmation field. The replace groups under
            // separate keys let a change of action swap this content, and the empty else group
            // keeps the group structure balanced.
            if (action == PinAction.CREATE) {
                $composer.startReplaceGroup(661307768);
                SpacerKt.Spacer(SizeKt.height(modifierCompanion, DpUnit.dp(8.0f)), $composer, 6);
                String confirmedPinText = getConfirmPin(confirmState);
                PasswordVisualTransformation confirmVisual = new PasswordVisualTransformation('\u2022');
                KeyboardOptions keyOpts2 = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getNumberPassword(), 0, null, null, null, 123, null);
                Modifier confirmModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                Object onConfirmChangeSlot = $composer.rememberedValue();
                if (onConfirmChangeSlot == Composer.Companion.getEmpty()) {
                    onConfirmChangeSlot = new Function1() {
                        public final Object invoke(Object obj) {
                            return YouthModActivityKt.onConfirmPinChange(confirmState, errorState, (String) obj);
                        }
                    };
                    $composer.updateRememberedValue(onConfirmChangeSlot);
                }
                OutlinedTextFieldKt.OutlinedTextField(confirmedPinText, (Function1) onConfirmChangeSlot, confirmModifier, false, false, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(1617457050, true, new Function2() {
                            public final Object invoke(Object obj, Object obj2) {
                                return YouthModActivityKt.confirmPinLabel(pin_confirm_hint, (Composer) obj, ((Integer) obj2).intValue());
                            }
                        }, $composer, 54), null, null, null, null, null, null, false, confirmVisual, keyOpts2, null, true, 0, 0, null, null, null, $composer, 1573296, 12779520, 0, 8208312);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(662071763);
                $composer.endReplaceGroup();
            }
            // The error line appears only for a non-empty message, drawn in the theme's error
            // colour with the small body style after an 8 dp spacer.
            if (getError(errorState).length() > 0) {
                $composer.startReplaceGroup(662121673);
                SpacerKt.Spacer(SizeKt.height(modifierCompanion, DpUnit.dp(8.0f)), $composer, 6);
                String errorText = getError(errorState);
                MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                TextKt.Text(errorText, null, ColorSchemeKt.getError(materialTheme.getColorScheme($composer, 6)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, materialTheme.getTypography($composer, 6).getBodySmall(), $composer, 0, 0, 131066);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(662408051);
                $composer.endReplaceGroup();
            }
            // Closes the column node opened by startReusableNode, and it must pair with it. Every
            // child above, including the conditional groups, falls inside it.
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
     * Public forwarder that the confirmation field calls on each edit.
     */
    public static Unit onConfirmPinChange(MutableState confirmState, MutableState errorState, String text) {
        return PinDialog$lambda$12$0$2$0(confirmState, errorState, text);
    }

    /**
     * Title slot of the dialog, drawing the title chosen in PinDialog from action and turningOn.
     */
    public static Unit pinDialogTitle(String $titleText, Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(950114758, $changed, -1, "com.norbelia.total.activity.PinDialog.<anonymous> (YouthModActivity.kt:119)");
            }
            TextKt.Text($titleText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry called by the runtime when PinDialog's scope is invalidated. It re-enters
     * PinDialog with the captured arguments and sets the lowest flag bit, the bit PinDialog's skip
     * test reads through dirty & 1.
     */
    public static Unit pinDialogRestart(PinAction action, boolean turningOn, Function0 onDismiss, Function0 onConfirmed, int $changed, Composer $composer, int $changed2) {
        PinDialog(action, turningOn, onDismiss, onConfirmed, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder that the PIN field calls on each edit.
     */
    public static Unit onPinChange(MutableState pinState, MutableState errorState, String text) {
        return PinDialog$lambda$12$0$0$0(pinState, errorState, text);
    }
}
