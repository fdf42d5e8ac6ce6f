/*
 * Fixed lambdas of the change-password screen: the labels of its two password fields and of its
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

public final class ComposableSingletons$ChangePasswordScreenKt {

    public static final ComposableSingletons$ChangePasswordScreenKt INSTANCE = new ComposableSingletons$ChangePasswordScreenKt();

    private static Function2 lambda$1763285157 = ComposableLambdaKt.composableLambdaInstance(1763285157, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return label(1763285157, R.string.enter_password, (Composer) obj, ((Number) obj2).intValue());
        }
    });

    private static Function2 lambda$515377052 = ComposableLambdaKt.composableLambdaInstance(515377052, false, new Function2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            return label(515377052, R.string.enter_password1, (Composer) obj, ((Number) obj2).intValue());
        }
    });

    private static Function3 lambda$1610408443 = ComposableLambdaKt.composableLambdaInstance(1610408443, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The RowScope receiver takes bits 0x10, so the skip test uses mask 17 and value 16.
            Composer composer = (Composer) obj2;
            int i = ((Number) obj3).intValue();
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            return label(1610408443, R.string.change_password, composer, 0);
        }
    });

    /** One line of text from a string resource, skipped when nothing changed. */
    private static Unit label(int key, int resId, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(key, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$ChangePasswordScreenKt.lambda$" + key + ".<anonymous>");
        }
        TextKt.Text(StringResources_androidKt.stringResource(resId, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$1763285157$anguo() {
        return lambda$1763285157;
    }

    public final Function2 getLambda$515377052$anguo() {
        return lambda$515377052;
    }

    public final Function3 getLambda$1610408443$anguo() {
        return lambda$1610408443;
    }
}
