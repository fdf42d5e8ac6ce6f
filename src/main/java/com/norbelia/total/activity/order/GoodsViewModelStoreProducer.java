/*
 * Returns the owner activity's view model store, so the goods view model is kept per activity.
 */
package com.norbelia.total.activity.order;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class GoodsViewModelStoreProducer implements Function0 {
    final ComponentActivity owner;

    public GoodsViewModelStoreProducer(ComponentActivity owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
