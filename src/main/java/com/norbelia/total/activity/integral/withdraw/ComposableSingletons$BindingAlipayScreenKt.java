/*
 * The fixed composable lambdas of the Alipay binding form: the labels of its account and
 * real-name fields and of its bind button. Each is created once, when the class is initialized.
 */
package com.norbelia.total.activity.integral.withdraw;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.TextKt;

/**
 * Its fields are private and static and are reached only through the instance getters at the end,
 * called on INSTANCE; no lambda captures a variable, so one shared object per label serves every
 * composition.
 */
public final class ComposableSingletons$BindingAlipayScreenKt {

    /**
     * The single instance the getters are called on; it holds no state.
     */
    public static final ComposableSingletons$BindingAlipayScreenKt INSTANCE = new ComposableSingletons$BindingAlipayScreenKt();

    /** Label of the account field, the first field of the form. */
    private static Function2 lambda$134793541 = ComposableLambdaKt.composableLambdaInstance(134793541, false, new Function2() {
        // The untyped entry the runtime calls casts the first argument to Composer and unboxes the
        // second from Number to int before delegating, so an argument of another type throws
        // ClassCastException.
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            // When shouldExecute returns false for the change mask in i, skipToGroupEnd keeps the
            // label from the previous pass and the string is not read again.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Trace events are recorded only while a trace is in progress; the key matches the one
            // given to composableLambdaInstance, and the string names the source location.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(134793541, i, -1, "com.norbelia.total.activity.integral.withdraw.ComposableSingletons$BindingAlipayScreenKt.lambda$134793541.<anonymous> (BindingAlipayScreen.kt:40)");
            }
            // stringResource resolves through the composer, so the account label follows the
            // current locale on each executed pass.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.alipay_account, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the real-name field, the second field of the form. */
    private static Function2 lambda$1565890094 = ComposableLambdaKt.composableLambdaInstance(1565890094, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        // The real-name label goes through the same skip, trace and draw steps as the account
        // label.
        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1565890094, i, -1, "com.norbelia.total.activity.integral.withdraw.ComposableSingletons$BindingAlipayScreenKt.lambda$1565890094.<anonymous> (BindingAlipayScreen.kt:46)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.real_name, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the bind button. */
    private static Function3 lambda$_1171575631 = ComposableLambdaKt.composableLambdaInstance(-1171575631, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        // The button label receives the RowScope that Button gives its content; the bridge casts
        // it, but the label does not use it.
        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1171575631, i, -1, "com.norbelia.total.activity.integral.withdraw.ComposableSingletons$BindingAlipayScreenKt.lambda$-1171575631.<anonymous> (BindingAlipayScreen.kt:55)");
            }
            // R.string.bind is the only content; every other Text argument is left at its default,
            // so color and style come from the enclosing button and theme.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.bind, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Each getter returns the static field itself, so every call yields the identical object and
     * passing it again never counts as a changed argument.
     */
    public final Function2 getLambda$134793541$anguo() {
        return lambda$134793541;
    }

    public final Function2 getLambda$1565890094$anguo() {
        return lambda$1565890094;
    }

    /**
     * This is the one Function3 getter, for the bind button; the other two serve the text-field
     * labels.
     */
    public final Function3 getLambda$_1171575631$anguo() {
        return lambda$_1171575631;
    }
}
