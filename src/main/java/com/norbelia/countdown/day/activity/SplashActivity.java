/*
 * Shows the splash screen by handing this activity and MainActivity.class to
 * AnGuo.INSTANCE.startSplash right after super.onCreate; $stable copies AGBaseActivity.$stable.
 */
package com.norbelia.countdown.day.activity;

import android.os.Bundle;

import com.norbelia.total.AnGuo;
import com.norbelia.total.activity.base.AGBaseActivity;

public final class SplashActivity extends AGBaseActivity {

    public static final int $stable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnGuo.INSTANCE.startSplash(this, MainActivity.class);
    }

    static {
        $stable = AGBaseActivity.$stable;
    }
}
