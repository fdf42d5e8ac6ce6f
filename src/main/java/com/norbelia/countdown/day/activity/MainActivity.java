/*
 * Opens the countdown app's main screen. onCreate hides the support action bar when one
 * exists, then hands setContent a lambda that draws rootContent. rootContent wraps appContent in
 * CountdownTheme.Theme with false as its first argument, and appContent delegates to
 * renderAppContent, which shows CountdownAppUi's main screen for this activity. Both drawing
 * methods share one shape: when composer.shouldExecute returns false they skip to the group end
 * instead of drawing, and the trace events bracket the work only while tracing is in progress.
 */
package com.norbelia.countdown.day.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.ActionBar;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.CountdownAppUi;
import unnamed.CountdownTheme;

public final class MainActivity extends Hilt_MainActivity {

    public static final int $stable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.hide();
        // The number given to composableLambdaInstance matches the one rootContent passes to traceEventStart.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1138709189, true, (Function2) (composer, changed) -> {
            return rootContent(this, (Composer) composer, (Integer) changed);
        }));
    }

    public static Unit rootContent(MainActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1138709189, changed, -1, "com.norbelia.countdown.day.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:68)");
            }
            // -575004488 given to rememberComposableLambda is the same number renderAppContent passes to traceEventStart.
            CountdownTheme.Theme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-575004488, true, (Function2) (composer2, changed2) -> {
                return appContent(activity, (Composer) composer2, (Integer) changed2);
            }, composer, 54), composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit appContent(MainActivity activity, Composer composer, int changed) {
        return renderAppContent(activity, composer, changed);
    }

    private static final Unit renderAppContent(MainActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-575004488, changed, -1, "com.norbelia.countdown.day.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:69)");
            }
            CountdownAppUi.showCountdownAppScreen(activity, null, composer, AGBaseMainActivity.$stable, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    static {
        $stable = AGBaseMainActivity.$stable;
    }
}
