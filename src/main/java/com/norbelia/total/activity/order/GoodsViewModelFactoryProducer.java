/*
 * Returns the owner activity's default view model factory, for the goods view model delegate.
 */
package com.norbelia.total.activity.order;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class GoodsViewModelFactoryProducer implements Function0 {
    final ComponentActivity owner;

    public GoodsViewModelFactoryProducer(ComponentActivity owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
