/*
 * Runs dependency injection for AGADSettingActivity as soon as a context becomes available,
 * through the generated component that the activity itself holds.
 */
package com.norbelia.total.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AGADSettingActivity extends AGPersonalizedSettingActivity {
    private boolean injected;

    Hilt_AGADSettingActivity() {
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_AGADSettingActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The injected flag makes inject run only once, even if the context callback fires again
        // or inject is called directly. The casts require this object to be an AGADSettingActivity
        // that also implements GeneratedComponentManagerHolder.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AGADSettingActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAGADSettingActivity((AGADSettingActivity) UnsafeCasts.unsafeCast(this));
    }
}
