/*
 * Registers, from the constructor, a listener that calls inject once a context becomes available.
 * inject then passes the activity to MainActivity_GeneratedInjector.injectMainActivity.
 */
package com.norbelia.countdown.day.activity;

import android.content.Context;

import com.norbelia.total.activity.base.AGBaseMainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects MainActivity's dependencies once a context becomes available.
 */
public abstract class Hilt_MainActivity extends AGBaseMainActivity {

    private boolean injected = false;

    Hilt_MainActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag makes repeat calls do nothing, so injection happens at most once per
        // instance. The casts require this to be a MainActivity.
        if (!this.injected) {
            this.injected = true;
            ((MainActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
