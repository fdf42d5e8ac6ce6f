/*
 * Members injector of AGPersonalizedSettingActivity, as Hilt's processor generates it; HiltComponents.ActivityC implements it.
 */
package com.norbelia.total.activity;

public interface AGPersonalizedSettingActivity_GeneratedInjector {
    void injectAGPersonalizedSettingActivity(AGPersonalizedSettingActivity aGPersonalizedSettingActivity);
}
