/*
 * Supplies the activity's default view-model factory to the ForgotPasswordViewModel holder. It is
 * consulted when the view model is first created, so it returns whatever factory the activity
 * provides at that moment.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class ForgotPasswordViewModelFactoryProducer implements Function0 {
    final ComponentActivity $this_viewModels;

    public ForgotPasswordViewModelFactoryProducer(ComponentActivity activity) {
        this.$this_viewModels = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
