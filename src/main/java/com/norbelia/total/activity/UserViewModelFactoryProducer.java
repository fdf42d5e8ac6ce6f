/*
 * Supplies the activity's default view-model factory to the AGUserViewModel holder. It is
 * consulted when that view model is first created, reading the factory the activity returns then.
 */
package com.norbelia.total.activity;

import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class UserViewModelFactoryProducer implements Function0 {
    final ComponentActivity $this_viewModels;

    public UserViewModelFactoryProducer(ComponentActivity activity) {
        this.$this_viewModels = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.$this_viewModels.getDefaultViewModelProviderFactory();
    }
}
