/*
 * Fixed lambdas of the set-password screen: the labels of its two password fields and of its
 * submit button.
 */
package com.norbelia.total.activity.ui.screen;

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
 * Holds three composable lambdas in static fields, built once when the class loads, so each getter
 * hands back the same instance on every call.
 */
public final class ComposableSingletons$SetPasswordScreenKt {

    public static final ComposableSingletons$SetPasswordScreenKt INSTANCE = new ComposableSingletons$SetPasswordScreenKt();

    /**
     * Label of the first password field: the Composer and the changed-flags int arrive as plain
     * objects and are unboxed before going to label, with this lambda's key reused as its trace
     * key.
     */
    private static Function2 lambda$_628797224 = ComposableLambdaKt.composableLambdaInstance(-628797224, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return label(-628797224, R.string.enter_password, (Composer) obj, ((Number) obj2).intValue());
        }
    });

    /**
     * Label of the second password field, built the same way with its own key and string.
     */
    private static Function2 lambda$_1572610545 = ComposableLambdaKt.composableLambdaInstance(-1572610545, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return label(-1572610545, R.string.enter_password1, (Composer) obj, ((Number) obj2).intValue());
        }
    });

    private static Function3 lambda$_1514431314 = ComposableLambdaKt.composableLambdaInstance(-1514431314, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The RowScope receiver takes bits 0x10, so the skip test uses mask 17 and value 16.
            Composer composer = (Composer) obj2;
            int i = ((Number) obj3).intValue();
            // The first argument is false only when bit 0 is clear and bit 4 is set: 16 & 17 is
            // 16, so it is false, while 17 & 17 is 17, so it is true.
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Passing 0 as flags means label's own test sees 0 & 3 == 0, which is not 2, so once
            // the button content gets here its text is always drawn.
            return label(-1514431314, R.string.set_password, composer, 0);
        }
    });

    /** One line of text from a string resource, skipped when nothing changed. */
    private static Unit label(int key, int resId, Composer composer, int i) {
        // Mask 3 with value 2: flags 2 give false, so the text may be skipped, while 0 or 3 give
        // true.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Start and end both check isTraceInProgress, so a trace event opens and closes only
        // around the text.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(key, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$SetPasswordScreenKt.lambda$" + key + ".<anonymous>");
        }
        TextKt.Text(StringResources_androidKt.stringResource(resId, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_628797224$anguo() {
        return lambda$_628797224;
    }

    public final Function2 getLambda$_1572610545$anguo() {
        return lambda$_1572610545;
    }

    public final Function3 getLambda$_1514431314$anguo() {
        return lambda$_1514431314;
    }
}
