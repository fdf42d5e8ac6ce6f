/*
 * Members injector of ForgotPasswordActivity, as Hilt's processor generates it; HiltComponents.ActivityC implements it.
 */
package com.norbelia.total.activity;

public interface ForgotPasswordActivity_GeneratedInjector {
    void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);
}
