/*
 * Holds FullActivity's content: the full-screen web page (WebViewFullScreen, which reads the
 * activity's "url" and "title" extras) inside AGThemeCompose. Both lambdas are created once, when
 * the class is initialized, and kept in static fields.
 */
package com.norbelia.total.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norbelia.total.ui.compose.components.AGThemeComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both lambdas live in static fields, so every composition of the page reuses the same two
 * instances.
 */
public final class ComposableSingletons$FullActivityKt {

    /**
     * The accessor below is an instance method, so callers reach the lambdas through this single
     * instance.
     */
    public static final ComposableSingletons$FullActivityKt INSTANCE = new ComposableSingletons$FullActivityKt();

    /** The page itself; read by the outer lambda only inside invoke, after class initialization. */
    private static Function2 lambda$_1880203371 = ComposableLambdaKt.composableLambdaInstance(-1880203371, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            // Unboxes the Number argument and delegates to the typed invoke below.
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            // When the low two bits of i equal 2 and the composer allows it, the group is skipped
            // and its earlier output kept; with i = 3 the check is true and the body runs.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Trace events are recorded only while a trace is running; the label names this
            // lambda's source location.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1880203371, i, -1, "com.norbelia.total.activity.ComposableSingletons$FullActivityKt.lambda$_1880203371.<anonymous> (FullActivity.kt:22)");
            }
            // The whole page is WebViewFullScreen, given 0 as its change flags.
            WebViewFullActivityKt.WebViewFullScreen(composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    private static Function2 lambda$_1280043202 = ComposableLambdaKt.composableLambdaInstance(-1280043202, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        public final Unit invoke(Composer composer, int i) {
            // The same skip rule as the inner lambda: the low two bits of i equal to 2 let the
            // composer reuse the previous output.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1280043202, i, -1, "com.norbelia.total.activity.ComposableSingletons$FullActivityKt.lambda$_1280043202.<anonymous> (FullActivity.kt:21)");
            }
            // The page lambda is passed as AGThemeCompose's content, so the themed page wraps
            // exactly WebViewFullScreen; the other arguments are fixed values.
            AGThemeComponentsKt.AGThemeCompose(null, false, false, lambda$_1880203371, composer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * The only way out of the class: the page lambda is private and is reached only through this
     * outer one.
     */
    public final Function2 getLambda$_1280043202$anguo() {
        return lambda$_1280043202;
    }
}
