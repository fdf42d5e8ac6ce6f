/*
 * Members injector of AGADSettingActivity, as Hilt's processor generates it; HiltComponents.ActivityC implements it.
 */
package com.norbelia.total.activity;

public interface AGADSettingActivity_GeneratedInjector {
    void injectAGADSettingActivity(AGADSettingActivity aGADSettingActivity);
}
