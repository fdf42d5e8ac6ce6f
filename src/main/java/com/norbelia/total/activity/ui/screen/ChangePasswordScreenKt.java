/*
 * Renders a change-password form: two masked text fields for a new password and its confirmation,
 * a shared show/hide toggle, a hint line and a submit button, all inside the AGBack container
 * titled with the change_password string. Three remembered MutableState objects hold the two
 * entered strings and one visibility flag; the private accessor methods at the bottom read and
 * write them. Typing writes to state, and reading state during composition makes the fields
 * recompose. Submitting checks that both entries match and that the new one has at least 6
 * characters before handing it to AGChangePasswordViewModel.changePassword, whose success callback
 * shows a toast and finishes the host Activity.
 */
package com.norbelia.total.activity.ui.screen;

import android.app.Activity;

import com.norbelia.total.R;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.viewmodel.AGChangePasswordViewModel;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.DpUnit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;
import unnamed.IconKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.text.KeyboardOptions;
import unnamed.KeyboardOptionsKt;
import unnamed.KeyboardType;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.OutlinedTextFieldKt;
import unnamed.Paddings;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import unnamed.TextKt;
import com.norbelia.total.utils.ToastUtilKt;
import kotlin.Unit;
import unnamed.Updater;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.ui.text.input.VisualTransformation;

/**
 * Holder for the static composable and its state accessors; it has no instance state of its own.
 */
public final class ChangePasswordScreenKt {

    /**
     * Composable entry point; composer is the active Compose composer and changed carries the
     * caller's changed flags, which decide whether the body can be skipped.
     */
    public static void ChangePasswordScreen(AGChangePasswordViewModel model, final Activity activity, Composer composer, int changed) {
        int dirty = changed;
        // getClass() acts as a non-null check: a null model or activity throws
        // NullPointerException here before any composition work starts.
        model.getClass();
        activity.getClass();
        // Opens a restartable group under a fixed key; it must be closed by endRestartGroup below
        // on every path, including the skip path.
        Composer startedComposer = composer.startRestartGroup(1595446374);
        // When the caller left the model's change bits unset, work them out here: with the 8 bit
        // clear it compares with changed(), with it set by instance; the result adds 4 (different)
        // or 2 (same).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? startedComposer.changed(model) : startedComposer.changedInstance(model)) ? 4 : 2) | changed;
        }
        // Same for the activity, always compared by instance, adding 32 (different) or 16 (same).
        if ((changed & 48) == 0) {
            dirty |= startedComposer.changedInstance(activity) ? 32 : 16;
        }
        // Skips the body only when both parameters are reported the same and bit 0 (forced) is
        // clear. Example: model same (2) and activity same (16) give 18, and 18 & 19 is 18, so the
        // body is skipped; if the activity changed, 2 | 32 = 34, and 34 & 19 is 2, so the body
        // runs.
        if (startedComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1595446374, dirty, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen (ChangePasswordScreen.kt:22)");
            }
            // Remembered values are stored by position in the composition, so these three remember
            // blocks must keep their order; reordering them would hand each state object to the
            // wrong reader on recomposition.
            Object passwordSlot = startedComposer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Empty only on first composition, so each state object is created once and then
            // reused for the life of this screen in the composition.
            if (passwordSlot == companion.getEmpty()) {
                // Holds the new password, starting as the empty string; the policy argument is
                // left to its default.
                passwordSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                startedComposer.updateRememberedValue(passwordSlot);
            }
            final MutableState passwordState = (MutableState) passwordSlot;
            Object confirmSlot = startedComposer.rememberedValue();
            if (confirmSlot == companion.getEmpty()) {
                // Holds the confirmation entry, also starting empty.
                confirmSlot = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                startedComposer.updateRememberedValue(confirmSlot);
            }
            final MutableState confirmState = (MutableState) confirmSlot;
            Object visibleSlot = startedComposer.rememberedValue();
            if (visibleSlot == companion.getEmpty()) {
                // Single visibility flag, false meaning masked; both fields read it and both
                // toggle buttons flip it, so revealing one field reveals the other too.
                visibleSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                startedComposer.updateRememberedValue(visibleSlot);
            }
            final MutableState visibleState = (MutableState) visibleSlot;
            // Passes the form as the ColumnScope content lambda of AGBack; the lambda is
            // remembered under its own key so it is not rebuilt on every recomposition.
            AGBackKt.AGBack(R.string.change_password, null, null, false, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1556745707, true, new Function3<ColumnScope, Composer, Integer, Unit>() {
                @Override
                public Unit invoke(ColumnScope columnScope, Composer composer2, Integer num) {
                    invoke(columnScope, composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                // Content body; like the outer method, it skips itself and keeps its previous
                // output when its flags show no change and no forced run.
                public final void invoke(ColumnScope columnScope, Composer contentComposer, int changedFlags) {
                    columnScope.getClass();
                    if (contentComposer.shouldExecute((changedFlags & 17) != 16, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1556745707, changedFlags, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen.<anonymous> (ChangePasswordScreen.kt:29)");
                        }
                        // The column fills the available space with 16dp padding on every side.
                        Modifier columnModifier = Paddings.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0F), DpUnit.dp(16.0f));
                        // Column with top arrangement and start alignment; the node setup that
                        // follows builds that Column here directly, and every child emitted before
                        // endNode becomes one of its children.
                        MeasurePolicy measurePolicyColumn = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), contentComposer, 0);
                        int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                        CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, columnModifier);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0<ComposeUiNode> nodeFactory = uiNode.getConstructor();
                        // A missing applier means this is not running inside a UI composition, and
                        // invalidApplier fails right away.
                        if (contentComposer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        // On first composition a new layout node is created; on later passes the
                        // existing node is reused and only the values set below are updated.
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(nodeFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        // Pushes the measure policy, composition locals, key hash and modifier
                        // onto the node; the modifier is set last.
                        Composer updater = Updater.constructor(contentComposer);
                        Updater.set(updater, measurePolicyColumn, uiNode.getSetMeasurePolicy());
                        Updater.set(updater, localMap, uiNode.getSetResolvedCompositionLocals());
                        Updater.set(updater, currentCompositeKeyHash, uiNode.getSetCompositeKeyHash());
                        Updater.set(updater, materializedModifier, uiNode.getSetModifier());
                        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(8.0f)), contentComposer, 6);
                        // Reading the state here subscribes this content to it, so each keystroke
                        // recomposes the field with the new text.
                        String passwordText = readPassword(passwordState);
                        // Flag true shows plain text; false masks input with
                        // PasswordVisualTransformation using its default mask character.
                        VisualTransformation passwordTransformation = isVisible(visibleState) ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
                        // Requests a password-type keyboard; every other keyboard option keeps its
                        // default.
                        KeyboardOptions keyboardOptions = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getPassword(), 0, null, null, null, 123, null);
                        Modifier passwordModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Object onPasswordChange = contentComposer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // Created once and never rebuilt, since it only captures the state object,
                        // which stays the same across recompositions.
                        if (onPasswordChange == companion.getEmpty()) {
                            onPasswordChange = new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String value) {
                                    // Non-null check on the incoming text before storing it.
                                    value.getClass();
                                    // Every edit replaces the whole stored new-password string.
                                    writePassword(passwordState, value);
                                    return Unit.INSTANCE;
                                }
                            };
                            contentComposer.updateRememberedValue(onPasswordChange);
                        }
                        ComposableSingletons$ChangePasswordScreenKt singletons = ComposableSingletons$ChangePasswordScreenKt.INSTANCE;
                        // Material OutlinedTextField with a label taken from the shared lambda
                        // holder, a visibility toggle as trailing icon, and the transformation and
                        // keyboard options computed above.
                        OutlinedTextFieldKt.OutlinedTextField(passwordText, (Function1<? super String, Unit>) onPasswordChange, passwordModifier, false, false, null, singletons.getLambda$1763285157$anguo(), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1188069566, true, new Function2<Composer, Integer, Unit>() {
                            @Override
                            public Unit invoke(Composer composer2, Integer num) {
                                invoke(composer2, num.intValue());
                                return Unit.INSTANCE;
                            }

                            // Trailing icon content; it recomposes when the visibility flag
                            // changes, because it reads that flag.
                            public final void invoke(Composer iconButtonComposer, int i2) {
                                if (iconButtonComposer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-1188069566, i2, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:42)");
                                    }
                                    // Shows the open-eye icon while text is visible and the
                                    // crossed-eye icon while masked.
                                    ImageVector icon = isVisible(visibleState) ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
                                    Object onToggle = iconButtonComposer.rememberedValue();
                                    // The click handler is remembered once; it reads the flag at
                                    // click time, so it never acts on a stale value.
                                    if (onToggle == Composer.Companion.getEmpty()) {
                                        onToggle = new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                toggle();
                                                return Unit.INSTANCE;
                                            }

                                            // Flips the shared flag: false becomes true, which
                                            // unmasks both fields and swaps both icons on the next
                                            // recomposition.
                                            public final void toggle() {
                                                writeVisible(visibleState, !isVisible(visibleState));
                                            }
                                        };
                                        iconButtonComposer.updateRememberedValue(onToggle);
                                    }
                                    IconButtonKt.IconButton((Function0) onToggle, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-147463964, true, new Function2<Composer, Integer, Unit>() {
                                        @Override
                                        public Unit invoke(Composer composer2, Integer num) {
                                            invoke(composer2, num.intValue());
                                            return Unit.INSTANCE;
                                        }

                                        public final void invoke(Composer iconComposer, int i3) {
                                            if (iconComposer.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventStart(-147463964, i3, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:46)");
                                                }
                                                // The empty content description gives the icon no
                                                // accessible label.
                                                IconKt.Icon(icon, "", null, 0L, iconComposer, 48, 12);
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventEnd();
                                                }
                                                return;
                                            }
                                            iconComposer.skipToGroupEnd();
                                        }
                                    }, iconButtonComposer, 54), iconButtonComposer, 1572870, 62);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                        return;
                                    }
                                    return;
                                }
                                // Nothing changed, so the previously emitted icon button is kept.
                                iconButtonComposer.skipToGroupEnd();
                            }
                        }, contentComposer, 54), null, null, null, false, passwordTransformation, keyboardOptions, null, false, 0, 0, null, null, null, contentComposer, 806879664, 196608, 0, 8338872);
                        // 8dp gap between the two fields.
                        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(8.0f)), contentComposer, 6);
                        // Reads the confirmation entry, which is stored separately from the new
                        // password.
                        String confirmText = readConfirm(confirmState);
                        // Uses the same shared flag as the first field, so both fields are always
                        // masked or unmasked together.
                        VisualTransformation confirmTransformation = isVisible(visibleState) ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
                        // Same password keyboard as the first field.
                        KeyboardOptions keyboardOptions2 = KeyboardOptionsKt.KeyboardOptions(0, null, KeyboardType.Companion.getPassword(), 0, null, null, null, 123, null);
                        Modifier confirmModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        Object onConfirmChange = contentComposer.rememberedValue();
                        // Reuses companion from the first field; this remember slot comes after
                        // the first field's slots, so the field order must stay fixed.
                        if (onConfirmChange == companion.getEmpty()) {
                            onConfirmChange = new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String value) {
                                    value.getClass();
                                    // Edits here change only the confirmation state, never the new
                                    // password.
                                    writeConfirm(confirmState, value);
                                    return Unit.INSTANCE;
                                }
                            };
                            contentComposer.updateRememberedValue(onConfirmChange);
                        }
                        // Same field layout as the first one, with its own label lambda from the
                        // shared holder.
                        OutlinedTextFieldKt.OutlinedTextField(confirmText, (Function1<? super String, Unit>) onConfirmChange, confirmModifier, false, false, null, singletons.getLambda$515377052$anguo(), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1058096391, true, new Function2<Composer, Integer, Unit>() {
                            @Override
                            public Unit invoke(Composer composer2, Integer num) {
                                invoke(composer2, num.intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer iconButtonComposer, int i2) {
                                if (iconButtonComposer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(-1058096391, i2, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:57)");
                                    }
                                    // Same icon rule as the first field; both icons always match
                                    // because they read the same flag.
                                    ImageVector icon = isVisible(visibleState) ? VisibilityKt.getVisibility(Icons.Filled.INSTANCE) : VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE);
                                    Object onToggle = iconButtonComposer.rememberedValue();
                                    if (onToggle == Composer.Companion.getEmpty()) {
                                        onToggle = new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                toggle();
                                                return Unit.INSTANCE;
                                            }

                                            public final void toggle() {
                                                // Toggling from this field has the same effect as
                                                // toggling from the first one.
                                                writeVisible(visibleState, !isVisible(visibleState));
                                            }
                                        };
                                        iconButtonComposer.updateRememberedValue(onToggle);
                                    }
                                    IconButtonKt.IconButton((Function0) onToggle, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1763492837, true, new Function2<Composer, Integer, Unit>() {
                                        @Override
                                        public Unit invoke(Composer composer2, Integer num) {
                                            invoke(composer2, num.intValue());
                                            return Unit.INSTANCE;
                                        }

                                        public final void invoke(Composer iconComposer, int i3) {
                                            if (iconComposer.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventStart(-1763492837, i3, -1, "com.norbelia.total.activity.ui.screen.ChangePasswordScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ChangePasswordScreen.kt:61)");
                                                }
                                                // Icon with an empty content description, as in the
                                                // first field.
                                                IconKt.Icon(icon, "", null, 0L, iconComposer, 48, 12);
                                                if (ComposerKt.isTraceInProgress()) {
                                                    ComposerKt.traceEventEnd();
                                                    return;
                                                }
                                                return;
                                            }
                                            iconComposer.skipToGroupEnd();
                                        }
                                    }, iconButtonComposer, 54), iconButtonComposer, 1572870, 62);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                        return;
                                    }
                                    return;
                                }
                                // Skip path keeps the previous trailing icon.
                                iconButtonComposer.skipToGroupEnd();
                            }
                        }, contentComposer, 54), null, null, null, false, confirmTransformation, keyboardOptions2, null, false, 0, 0, null, null, null, contentComposer, 806879664, 196608, 0, 8338872);
                        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(8.0f)), contentComposer, 6);
                        // Hint line from the password_min_6_char resource in the theme's bodySmall
                        // style; the check below uses the same limit of 6.
                        TextKt.Text(StringResources_androidKt.stringResource(R.string.password_min_6_char, contentComposer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(contentComposer, 6).getBodySmall(), contentComposer, 0, 0, 131070);
                        // Wider 16dp gap before the submit button.
                        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(16.0f)), contentComposer, 6);
                        // Both changedInstance calls must always run, which is why | is used
                        // rather than ||: each call takes a slot in the composition, and skipping
                        // one would shift later slots.
                        boolean submitInvalid = contentComposer.changedInstance(model) | contentComposer.changedInstance(activity);
                        Object onSubmitClick = contentComposer.rememberedValue();
                        // The submit handler is rebuilt whenever the model or activity instance
                        // changes, so a click never reaches an old view model or finishes an old
                        // activity.
                        if (submitInvalid || onSubmitClick == companion.getEmpty()) {
                            onSubmitClick = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    onSubmit();
                                    return Unit.INSTANCE;
                                }

                                // Validation order matters: a mismatch is reported first, and only
                                // matching entries are checked for length. Examples: abcdef
                                // against abcdeg gives only the mismatch toast; abc12 against
                                // abc12 gives the too-short toast; two empty fields match with
                                // length 0 and also give too-short.
                                public final void onSubmit() {
                                    // areEqual compares the two strings by content, not by
                                    // reference.
                                    if (!Intrinsics.areEqual(readPassword(passwordState), readConfirm(confirmState))) {
                                        ToastUtilKt.showToast(R.string.passwords_do_not_match);
                                    } else {
                                        // Because both entries are equal at this point, checking
                                        // the new password's length covers the confirmation as
                                        // well.
                                        if (readPassword(passwordState).length() < 6) {
                                            ToastUtilKt.showToast(R.string.password_too_short);
                                            return;
                                        }
                                        // Reads the state at click time, so the submitted text is
                                        // what is currently shown in the field. Only a success
                                        // callback is passed; nothing on this screen runs if
                                        // changePassword never calls it.
                                        model.changePassword(readPassword(passwordState), new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                onSuccess();
                                                return Unit.INSTANCE;
                                            }

                                            // Shows the success toast and then finishes the
                                            // activity captured when this handler was built.
                                            public final void onSuccess() {
                                                ToastUtilKt.showToast(R.string.password_change_success);
                                                activity.finish();
                                            }
                                        });
                                    }
                                }
                            };
                            contentComposer.updateRememberedValue(onSubmitClick);
                        }
                        // Full-width button whose label comes from the shared lambda holder;
                        // clicking it runs the submit handler above.
                        ButtonKt.Button((Function0) onSubmitClick, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), false, null, null, null, null, null, null, singletons.getLambda$1610408443$anguo(), contentComposer, 805306416, 508);
                        // Closes the column node opened by startReusableNode; every child emitted
                        // since then belongs to it.
                        contentComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    // Skip path keeps the whole previous form, including the states' current
                    // values.
                    contentComposer.skipToGroupEnd();
                }
            }, startedComposer, 54), null, null, null, false, startedComposer, 196608, 990);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Parameters unchanged and nothing forced, so the previous output is kept as it was.
            startedComposer.skipToGroupEnd();
        }
        // Closing the restart group returns a scope, or null when there is nothing to restart;
        // both the run and skip paths reach this line.
        ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int i2) {
                    // Recomposition calls the method again with the same model and activity;
                    // changed | 1 sets the forced bit so the restarted call runs its body.
                    ChangePasswordScreenKt.ChangePasswordScreen(model, activity, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }

    /**
     * Reads the new-password state; reading it during composition registers the caller for
     * updates.
     */
    private static final String readPassword(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Writes the new-password state, which triggers recomposition of every reader.
     */
    private static final void writePassword(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Reads the confirmation state.
     */
    private static final String readConfirm(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    /**
     * Writes the confirmation state.
     */
    private static final void writeConfirm(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Unboxes the shared visibility flag; true means plain text is shown.
     */
    private static final boolean isVisible(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * Boxes and stores the visibility flag, which updates both fields and both icons.
     */
    private static final void writeVisible(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }
}
