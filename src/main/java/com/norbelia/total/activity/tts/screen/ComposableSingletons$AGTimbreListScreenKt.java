/*
 * Holds the select button's label lambda for AGTimbreItemBySelect: the ag_tts_timbre_select text.
 * It is created once, when the class is initialized, so every caller gets the same instance.
 */
package com.norbelia.total.activity.tts.screen;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import unnamed.TextKt;

public final class ComposableSingletons$AGTimbreListScreenKt {

    public static final ComposableSingletons$AGTimbreListScreenKt INSTANCE = new ComposableSingletons$AGTimbreListScreenKt();

    private static Function3 lambda$1008992224 = ComposableLambdaKt.composableLambdaInstance(1008992224, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1008992224, i, -1, "com.norbelia.total.activity.tts.screen.ComposableSingletons$AGTimbreListScreenKt.lambda$1008992224.<anonymous> (AGTimbreListScreen.kt:212)");
            }
            TextKt.Text(StringResources_androidKt.stringResource(R.string.ag_tts_timbre_select, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1008992224$anguo() {
        return lambda$1008992224;
    }
}
