/*
 * Opens the countdown app's main screen. onCreate calls l() on the support action bar when one
 * exists, then hands qp2.b a lambda that draws rootContent. rootContent wraps appContent in
 * CountdownTheme.Theme with false as its first argument, and appContent delegates to
 * renderAppContent, which shows CountdownAppUi.MainScreen for this activity. Both drawing methods
 * share one shape: when composer.D returns false they call composer.B instead of drawing, and
 * pb3.m and pb3.l bracket the work only while pb3.j() is true.
 */
package com.norbelia.countdown.day.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import unnamed.CountdownAppUi;
import unnamed.CountdownTheme;
import unnamed.fq2;
import unnamed.mb3;
import unnamed.pb3;
import unnamed.qp2;
import unnamed.rh5;
import unnamed.rq0;
import unnamed.xub;

public final class MainActivity extends InjectableMainActivity {

    public static final int $stable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rq0 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) supportActionBar.l();
        // The number given to fq2.b matches the one rootContent passes to pb3.m.
        qp2.b(this, null, fq2.b(1138709189, true, (rh5) (composer, changed) -> {
            return rootContent(this, (mb3) composer, (Integer) changed);
        }), 1, null);
    }

    public static xub rootContent(MainActivity activity, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(1138709189, changed, -1, "com.norbelia.countdown.day.activity.MainActivity.onCreate.<anonymous> (MainActivity.kt:68)");
            }
            // -575004488 given to fq2.d is the same number renderAppContent passes to pb3.m.
            CountdownTheme.Theme(false, fq2.d(-575004488, true, (rh5) (composer2, changed2) -> {
                return appContent(activity, (mb3) composer2, (Integer) changed2);
            }, composer, 54), composer, 48, 1);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    public static xub appContent(MainActivity activity, mb3 composer, int changed) {
        return renderAppContent(activity, composer, changed);
    }

    private static final xub renderAppContent(MainActivity activity, mb3 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (pb3.j()) {
                pb3.m(-575004488, changed, -1, "com.norbelia.countdown.day.activity.MainActivity.onCreate.<anonymous>.<anonymous> (MainActivity.kt:69)");
            }
            CountdownAppUi.MainScreen(activity, null, composer, AGBaseMainActivity.$stable, 2);
            if (pb3.j()) {
                pb3.l();
            }
        } else {
            composer.B();
        }
        return xub.a;
    }

    static {
        $stable = AGBaseMainActivity.$stable;
    }
}
