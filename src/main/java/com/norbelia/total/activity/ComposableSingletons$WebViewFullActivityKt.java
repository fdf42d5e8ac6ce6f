/*
 * Holds two prebuilt composable lambdas, each drawing one icon with a localized content
 * description: a filled back arrow labelled with R.string.back and a default close icon labelled
 * with R.string.close. Both are created once, when the class is initialized, and kept in static
 * fields. Every caller of the two getters therefore receives the same instance instead of a new
 * lambda on each recomposition.
 */
package com.norbelia.total.activity;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ColorSchemeKt;
import unnamed.IconKt;

public final class ComposableSingletons$WebViewFullActivityKt {

    public static final ComposableSingletons$WebViewFullActivityKt INSTANCE = new ComposableSingletons$WebViewFullActivityKt();

    /**
     * Back-arrow content; the key 386571103 given to composableLambdaInstance is reused as the
     * trace event id below, so the two must change together.
     */
    private static Function2 lambda$386571103 = ComposableLambdaKt.composableLambdaInstance(386571103, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            // The low two bits of i carry the caller's change flags. When they equal 2, nothing
            // changed, and if shouldExecute declines, skipToGroupEnd closes the group without
            // drawing again.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(386571103, i, -1, "com.norbelia.total.activity.ComposableSingletons$WebViewFullActivityKt.lambda$386571103.<anonymous> (WebViewFullActivity.kt:210)");
            }
            // The description is looked up through the composer, so it follows the current locale
            // on recomposition.
            IconKt.Icon(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, ColorSchemeKt.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 4);
            // The end event is emitted only when tracing is on, keeping it paired with the start
            // event above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Same shape as the back-arrow lambda, but for the close icon from the default icon set, with
     * its own key.
     */
    private static Function2 lambda$153016455 = ComposableLambdaKt.composableLambdaInstance(153016455, false, new Function2() {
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
                ComposerKt.traceEventStart(153016455, i, -1, "com.norbelia.total.activity.ComposableSingletons$WebViewFullActivityKt.lambda$153016455.<anonymous> (WebViewFullActivity.kt:226)");
            }
            IconKt.Icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.close, composer, 0), null, ColorSchemeKt.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Both getters return the shared static instances; nothing in this class reassigns them after
     * initialization.
     */
    public final Function2 getLambda$386571103$anguo() {
        return lambda$386571103;
    }

    public final Function2 getLambda$153016455$anguo() {
        return lambda$153016455;
    }
}
