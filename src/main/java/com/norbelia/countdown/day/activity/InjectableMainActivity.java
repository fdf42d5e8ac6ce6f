/*
 * Registers, from the constructor, a listener that calls inject once a context becomes available.
 * inject then passes the activity to MainActivityInjector.injectMainActivity.
 */
package com.norbelia.countdown.day.activity;

import android.content.Context;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MainActivityInjector;

/**
 * Injects MainActivity's dependencies once a context becomes available.
 */
public abstract class InjectableMainActivity extends AGBaseMainActivity {

    private boolean injected = false;

    InjectableMainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableMainActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag makes repeat calls do nothing, so injection happens at most once per
        // instance. The casts require this to be a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
