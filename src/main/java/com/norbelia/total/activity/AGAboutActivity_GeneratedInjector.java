/*
 * Members injector of AGAboutActivity, as Hilt's processor generates it; HiltComponents.ActivityC implements it.
 */
package com.norbelia.total.activity;

public interface AGAboutActivity_GeneratedInjector {
    void injectAGAboutActivity(AGAboutActivity aGAboutActivity);
}
