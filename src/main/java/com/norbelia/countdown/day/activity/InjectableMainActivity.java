/*
 * Registers, from the constructor, a listener that calls inject once a context becomes available.
 * inject then passes the activity to MainActivityInjector.injectMainActivity.
 */
package com.norbelia.countdown.day.activity;

import android.content.Context;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import unnamed.MainActivityInjector;
import unnamed.cj5;
import unnamed.l98;
import unnamed.lvb;

/**
 * Injects MainActivity's dependencies once a context becomes available.
 */
public abstract class InjectableMainActivity extends AGBaseMainActivity {

    private boolean injected = false;

    InjectableMainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new l98() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableMainActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag makes repeat calls do nothing, so injection happens at most once per
        // instance. The casts require lvb.a(this) to be a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) ((cj5) lvb.a(this)).generatedComponent()).injectMainActivity((MainActivity) lvb.a(this));
        }
    }
}
