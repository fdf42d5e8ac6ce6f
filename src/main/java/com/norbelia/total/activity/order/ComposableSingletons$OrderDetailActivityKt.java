/*
 * The fixed composable lambdas of the order detail screen: the top-bar back arrow, the status
 * icon, the labels of the change-address, confirm-receipt, logistics and buy-again buttons, and
 * the copy icon of an order-info row. Each is created once, when the class is initialized, so
 * every caller of a getter receives the same instance.
 */
package com.norbelia.total.activity.order;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ContentCopyKt;
import androidx.compose.material.icons.filled.LocalShippingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norbelia.total.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ColorSchemeKt;
import unnamed.DpUnit;
import unnamed.IconKt;
import unnamed.Paddings;
import unnamed.SizeKt;
import unnamed.TextKt;

/**
 * Every field is private and static and is reached only through the instance getters at the end,
 * via INSTANCE. The lambdas capture no variables, so one object per label or icon can be shared by
 * all compositions of the order screen.
 */
public final class ComposableSingletons$OrderDetailActivityKt {

    /**
     * The single instance the getters are called on; it holds no state of its own, as all lambdas
     * live in static fields.
     */
    public static final ComposableSingletons$OrderDetailActivityKt INSTANCE = new ComposableSingletons$OrderDetailActivityKt();

    /** Back arrow of the top bar. */
    private static Function2 lambda$352513595 = ComposableLambdaKt.composableLambdaInstance(352513595, false, new Function2() {
        // The untyped entry the runtime calls casts the first argument to Composer and unboxes the
        // second from Number to int, then hands off to the typed invoke below, so an argument of
        // another type ends in a ClassCastException.
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        // Draws the back arrow; i is the change mask the caller passes.
        public final Unit invoke(Composer composer, int i) {
            // When shouldExecute returns false for the bits in i, skipToGroupEnd keeps the arrow
            // from the previous pass, and neither the string nor the theme is read again.
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // Trace events are recorded only while a trace is running, so ordinary frames pay just
            // this check; the key and the source location name the section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(352513595, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$352513595.<anonymous> (OrderDetailActivity.kt:216)");
            }
            // ArrowBack from the auto-mirrored set flips in right-to-left layouts; R.string.back
            // gives screen readers a label, and the tint is onSurface of whatever MaterialTheme
            // color scheme encloses the call.
            IconKt.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, ColorSchemeKt.getOnSurface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 4);
            // Closes the section opened above, under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Status icon inside the rounded surface of the status card. */
    private static Function2 lambda$_1390706141 = ComposableLambdaKt.composableLambdaInstance(-1390706141, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        // Draws the shipping icon; as it captures nothing, only the change mask and the composer
        // decide whether it runs.
        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1390706141, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$-1390706141.<anonymous> (OrderDetailActivity.kt:254)");
            }
            // The null description marks the icon as decorative for accessibility. The 10dp of
            // padding on every side keeps it off the edge of the surface, and the onPrimary tint
            // is the theme color meant for content on the primary color.
            IconKt.Icon(LocalShippingKt.getLocalShipping(Icons.Filled.INSTANCE), null, Paddings.padding(Modifier.Companion, DpUnit.dp(10.0F)), ColorSchemeKt.getOnPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the change-address button. */
    private static Function3 lambda$_597109020 = ComposableLambdaKt.composableLambdaInstance(-597109020, false, new Function3() {
        // Button labels take a RowScope receiver, the scope Button gives its content; it is cast
        // here but the label does not use it.
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        // The skip test mirrors the icons' test, checked against this lambda's own change mask.
        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-597109020, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$-597109020.<anonymous> (OrderDetailActivity.kt:334)");
            }
            // stringResource resolves through the composer, so the label follows the current
            // locale and configuration each time the lambda runs.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.change_address, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the confirm-receipt button. */
    private static Function3 lambda$1982480750 = ComposableLambdaKt.composableLambdaInstance(1982480750, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        // Identical in shape to the change-address label; only the string resource and the key
        // differ.
        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1982480750, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$1982480750.<anonymous> (OrderDetailActivity.kt:447)");
            }
            // R.string.confirm_receipt is the only content; every other Text argument is left at
            // its default, so color and style come from the enclosing button and theme.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.confirm_receipt, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the logistics button. */
    private static Function3 lambda$_1906531947 = ComposableLambdaKt.composableLambdaInstance(-1906531947, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        // In the logistics label, the same skip and trace steps as in the other labels wrap one
        // Text.
        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1906531947, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$-1906531947.<anonymous> (OrderDetailActivity.kt:458)");
            }
            // R.string.view_logistics is read fresh on each executed pass, so a locale change
            // updates the label on the next recomposition.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.view_logistics, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Label of the buy-again button. */
    private static Function3 lambda$477379111 = ComposableLambdaKt.composableLambdaInstance(477379111, false, new Function3() {
        @Override // kotlin.jvm.functions.Function3
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        }

        // The buy-again label is built like the three labels above.
        public final Unit invoke(RowScope rowScope, Composer composer, int i) {
            if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(477379111, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$477379111.<anonymous> (OrderDetailActivity.kt:466)");
            }
            // Reads R.string.buy_again; nothing from the order is used, so the same lambda serves
            // every order.
            TextKt.Text(StringResources_androidKt.stringResource(R.string.buy_again, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /** Copy icon of an order-info row. */
    private static Function2 lambda$_1715141560 = ComposableLambdaKt.composableLambdaInstance(-1715141560, false, new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object obj, Object obj2) {
            return invoke((Composer) obj, ((Number) obj2).intValue());
        }

        // The copy icon is a single object, so every row that uses it gets the identical lambda.
        public final Unit invoke(Composer composer, int i) {
            if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1715141560, i, -1, "com.norbelia.total.activity.order.ComposableSingletons$OrderDetailActivityKt.lambda$-1715141560.<anonymous> (OrderDetailActivity.kt:601)");
            }
            // Sized to a 16dp square and tinted onSurfaceVariant; R.string.copy gives it a spoken
            // label, unlike the status icon.
            IconKt.Icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.copy, composer, 0), SizeKt.size(Modifier.Companion, DpUnit.dp(16.0F)), ColorSchemeKt.getOnSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Each getter returns the static field itself, so repeated calls yield the identical object
     * and passing it again never looks like a changed argument.
     */
    public final Function2 getLambda$352513595$anguo() {
        return lambda$352513595;
    }

    public final Function2 getLambda$_1390706141$anguo() {
        return lambda$_1390706141;
    }

    /**
     * The four getters typed Function3 serve button labels; the Function2 ones serve icons.
     */
    public final Function3 getLambda$_597109020$anguo() {
        return lambda$_597109020;
    }

    public final Function3 getLambda$1982480750$anguo() {
        return lambda$1982480750;
    }

    public final Function3 getLambda$_1906531947$anguo() {
        return lambda$_1906531947;
    }

    public final Function3 getLambda$477379111$anguo() {
        return lambda$477379111;
    }

    /**
     * The last getter returns the copy icon; like the rest, it never creates a new lambda.
     */
    public final Function2 getLambda$_1715141560$anguo() {
        return lambda$_1715141560;
    }
}
