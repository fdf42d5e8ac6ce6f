/*
 * Members injector of MainActivity, as Hilt's processor generates it; HiltComponents.ActivityC implements it.
 */
package com.norbelia.countdown.day.activity;

public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity activity);
}
