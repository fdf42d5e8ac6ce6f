/*
 * Builds the youth-mode settings screen as Compose content backed by the default MMKV store. The
 * outer lambda wraps the inner one in AGThemeCompose. The inner lambda remembers the MMKV instance
 * and four states: mode on, dialog shown, pending PinAction, and PIN stored. It then draws a
 * back-bar screen with one switch. Tapping the switch never flips it directly; it only picks
 * CREATE or VERIFY and opens PinDialog. The mode changes and is written to the "youth_mode" key
 * only when the dialog confirms.
 */
package com.norbelia.total.activity;

import com.norbelia.total.R;
import com.norbelia.total.ui.compose.AGBackKt;
import com.norbelia.total.ui.compose.AGSwitchItemsKt;
import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;
import com.tencent.mmkv.MMKV;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;

public final class ComposableSingletons$YouthModActivityKt {

    public static final ComposableSingletons$YouthModActivityKt INSTANCE = new ComposableSingletons$YouthModActivityKt();

    /**
     * Reads lambda$_726699617 only inside invoke, so the field, declared further down, has
     * already been assigned by class initialization when it is used.
     */
    private static Function2 lambda$1832653310 = ComposableLambdaKt.composableLambdaInstance(1832653310, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1832653310, i, -1, "com.norbelia.total.activity.ComposableSingletons$YouthModActivityKt.lambda$1832653310.<anonymous> (YouthModActivity.kt:52)");
            }
            AGThemeComponentsKt.AGThemeCompose(null, false, false, lambda$_726699617, composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Main screen lambda. Remembered values are matched by position, so the sequence of
     * rememberedValue calls below must stay in the same order on every composition and must not
     * become conditional.
     */
    private static Function2 lambda$_726699617 = ComposableLambdaKt.composableLambdaInstance(-726699617, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            MutableState hasPinState;
            // changed only while the hasPin state is first created
            boolean pinMissing = true;
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-726699617, i, -1, "com.norbelia.total.activity.ComposableSingletons$YouthModActivityKt.lambda$-726699617.<anonymous> (YouthModActivity.kt:53)");
            }
            // The first slot fetches the default MMKV instance once and returns the cached one on
            // later compositions.
            Object mmkvSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (mmkvSlot == companion.getEmpty()) {
                MMKV defaultMmkv = MMKV.defaultMMKV();
                composer.updateRememberedValue(defaultMmkv);
                mmkvSlot = defaultMmkv;
            }
            final MMKV mmkv = (MMKV) mmkvSlot;
            // getClass() throws NullPointerException if the cached instance is null, so later code
            // can rely on mmkv being present.
            mmkv.getClass();
            Object youthModeSlot = composer.rememberedValue();
            if (youthModeSlot == companion.getEmpty()) {
                // The initial switch value comes from the stored "youth_mode" flag. The state is
                // created once, so later writes to that key from elsewhere are not picked up here.
                MutableState newYouthModeState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(mmkv.decodeBool("youth_mode")), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newYouthModeState);
                youthModeSlot = newYouthModeState;
            }
            final MutableState youthModeState = (MutableState) youthModeSlot;
            Object showDialogSlot = composer.rememberedValue();
            if (showDialogSlot == companion.getEmpty()) {
                MutableState newShowDialogState = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newShowDialogState);
                showDialogSlot = newShowDialogState;
            }
            final MutableState showDialogState = (MutableState) showDialogSlot;
            Object pinActionSlot = composer.rememberedValue();
            if (pinActionSlot == companion.getEmpty()) {
                // CREATE is only a starting value; the switch listener always overwrites it before
                // the dialog is shown.
                MutableState newPinActionState = SnapshotStateKt.mutableStateOf(PinAction.CREATE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newPinActionState);
                pinActionSlot = newPinActionState;
            }
            final MutableState pinActionState = (MutableState) pinActionSlot;
            Object hasPinSlot = composer.rememberedValue();
            if (hasPinSlot == companion.getEmpty()) {
                // Example: a stored PIN "1234" has length 4, so pinMissing becomes false and hasPin
                // starts true. An empty or missing value leaves pinMissing true and hasPin false.
                CharSequence storedPin = mmkv.decodeString("youth_mode_pin", "");
                if (storedPin != null && storedPin.length() != 0) {
                    pinMissing = false;
                }
                // true when a PIN has already been stored
                MutableState newHasPinState = SnapshotStateKt.mutableStateOf(Boolean.valueOf(true ^ pinMissing), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(newHasPinState);
                hasPinState = newHasPinState;
            } else {
                hasPinState = (MutableState) hasPinSlot;
            }
            // The column content lambda captures the four state objects rather than their values,
            // so it reads their current values each time it runs.
            AGBackKt.AGBack(R.string.youth_mode, null, null, false, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1158839728, true, new Function3() {
                @Override // kotlin.jvm.functions.Function3
                public Object invoke(Object obj6, Object obj7, Object obj8) {
                    invoke((ColumnScope) obj6, (Composer) obj7, ((Number) obj8).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope columnScope, Composer composer2, int i2) {
                    // Mask 17 and value 16 play the role that 3 and 2 play in the two-argument
                    // lambdas, because this lambda also takes a ColumnScope receiver.
                    if (!composer2.shouldExecute((i2 & 17) != 16, i2 & 1)) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1158839728, i2, -1, "com.norbelia.total.activity.ComposableSingletons$YouthModActivityKt.lambda$-726699617.<anonymous>.<anonymous> (YouthModActivity.kt:63)");
                    }
                    String description = StringResources_androidKt.stringResource(R.string.youth_mode_description, composer2, 0);
                    // The switch shows youthModeState, which changes only in the confirm callback,
                    // so a cancelled dialog leaves the switch where it was.
                    boolean youthModeOn = ComposableSingletons$YouthModActivityKt.getBooleanState(youthModeState);
                    Object listenerSlot = composer2.rememberedValue();
                    if (listenerSlot == Composer.Companion.getEmpty()) {
                        // The checked value sent by the switch is ignored; the choice of action
                        // depends only on whether a PIN is stored.
                        Function1 onSwitchChange = new Function1() {
                            @Override // kotlin.jvm.functions.Function1
                            public final Object invoke(Object checked) {
                                // an existing PIN must be verified, otherwise a new one is created
                                ComposableSingletons$YouthModActivityKt.setPinAction(pinActionState, ComposableSingletons$YouthModActivityKt.getBooleanState(hasPinState) ? PinAction.VERIFY : PinAction.CREATE);
                                ComposableSingletons$YouthModActivityKt.setBooleanState(showDialogState, true);
                                return Unit.INSTANCE;
                            }
                        };
                        composer2.updateRememberedValue(onSwitchChange);
                        listenerSlot = onSwitchChange;
                    }
                    AGSwitchItemsKt.AGSwitchItems(R.string.youth_mode, youthModeOn, (Function1) listenerSlot, null, null, false, null, description, composer2, 384, 120);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composer, 54), null, null, null, false, composer, 196608, 990);
            // The shown and hidden branches use replace groups with different keys. The callbacks
            // remembered inside the dialog branch are therefore dropped when the dialog hides and
            // rebuilt when it shows again.
            if (ComposableSingletons$YouthModActivityKt.getBooleanState(showDialogState)) {
                composer.startReplaceGroup(1822888118);
                PinAction pinAction = ComposableSingletons$YouthModActivityKt.getPinAction(pinActionState);
                // true while youth mode is off, so a confirmed dialog turns it on
                boolean turningOn = !ComposableSingletons$YouthModActivityKt.getBooleanState(youthModeState);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == companion.getEmpty()) {
                    Function0 onDismiss = new Function0() {
                        @Override // kotlin.jvm.functions.Function0
                        public final Object invoke() {
                            ComposableSingletons$YouthModActivityKt.setBooleanState(showDialogState, false);
                            return Unit.INSTANCE;
                        }
                    };
                    composer.updateRememberedValue(onDismiss);
                    dismissSlot = onDismiss;
                }
                // The confirm callback captures mmkv, so it is rebuilt if the remembered instance
                // changes identity; the dismiss callback captures only state and is built once per
                // showing.
                boolean mmkvChanged = composer.changedInstance(mmkv);
                Object confirmSlot = composer.rememberedValue();
                if (mmkvChanged || confirmSlot == companion.getEmpty()) {
                    Function0 onConfirm = new Function0() {
                        @Override // kotlin.jvm.functions.Function0
                        public final Object invoke() {
                            // Flips the mode, then re-reads the stored PIN so hasPin matches
                            // storage after the dialog; the next tap then chooses VERIFY or CREATE
                            // from that value.
                            ComposableSingletons$YouthModActivityKt.setBooleanState(youthModeState, !ComposableSingletons$YouthModActivityKt.getBooleanState(youthModeState));
                            CharSequence storedPin = mmkv.decodeString("youth_mode_pin", "");
                            hasPinState.setValue(Boolean.valueOf((storedPin == null || storedPin.length() == 0) ? false : true));
                            // The flag is written from the already-flipped state, so storage and
                            // switch agree once the dialog confirms.
                            mmkv.encode("youth_mode", ComposableSingletons$YouthModActivityKt.getBooleanState(youthModeState));
                            ComposableSingletons$YouthModActivityKt.setBooleanState(showDialogState, false);
                            return Unit.INSTANCE;
                        }
                    };
                    composer.updateRememberedValue(onConfirm);
                    confirmSlot = onConfirm;
                }
                YouthModActivityKt.PinDialog(pinAction, turningOn, (Function0) dismissSlot, (Function0) confirmSlot, composer, 384);
                composer.endReplaceGroup();
            } else {
                // This empty group keeps the group structure balanced with the dialog branch.
                composer.startReplaceGroup(1823423395);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Unchecked cast: the state must hold a non-null Boolean, otherwise a ClassCastException or
     * NullPointerException is thrown.
     */
    private static final boolean getBooleanState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    private static final void setBooleanState(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Only pinActionState holds a PinAction; passing any other state here throws
     * ClassCastException.
     */
    private static final PinAction getPinAction(MutableState mutableState) {
        return (PinAction) mutableState.getValue();
    }

    private static final void setPinAction(MutableState mutableState, PinAction pinAction) {
        mutableState.setValue(pinAction);
    }

    public final Function2 getLambda$1832653310$anguo() {
        return lambda$1832653310;
    }

    public final Function2 getLambda$_726699617$anguo() {
        return lambda$_726699617;
    }
}
