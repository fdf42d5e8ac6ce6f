/*
 * Fixed lambdas of the personalised-settings list: the gaps above and below its settings card.
 */
package com.norbelia.total.activity.ui.screen;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.DpUnit;
import unnamed.SizeKt;

public final class ComposableSingletons$AGPersonalizedSettingScreenKt {

    public static final ComposableSingletons$AGPersonalizedSettingScreenKt INSTANCE = new ComposableSingletons$AGPersonalizedSettingScreenKt();

    private static Function3 lambda$_44623685 = ComposableLambdaKt.composableLambdaInstance(-44623685, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return gap(-44623685, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    });

    private static Function3 lambda$478473715 = ComposableLambdaKt.composableLambdaInstance(478473715, false, new Function3() {
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return gap(478473715, (LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    });

    /** A 16 dp gap as a list item; the LazyItemScope receiver takes bits 0x10 of the flags. */
    private static Unit gap(int key, LazyItemScope item, Composer composer, int i) {
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(key, i, -1, "com.norbelia.total.activity.ui.screen.ComposableSingletons$AGPersonalizedSettingScreenKt.lambda$" + key + ".<anonymous>");
        }
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, DpUnit.dp(16.0f)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_44623685$anguo() {
        return lambda$_44623685;
    }

    public final Function3 getLambda$478473715$anguo() {
        return lambda$478473715;
    }
}
