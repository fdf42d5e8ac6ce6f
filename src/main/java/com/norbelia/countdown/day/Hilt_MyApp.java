/*
 * The application base that Hilt's processor would generate for MyApp: it owns the
 * ApplicationComponentManager, which builds the app's singleton component (HiltComponents) on first
 * use, so activities can reach their components through the application.
 */
package com.norbelia.countdown.day;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import unnamed.HiltComponents;

public abstract class Hilt_MyApp extends Application implements GeneratedComponentManagerHolder {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new HiltComponents.SingletonC(Hilt_MyApp.this));

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
