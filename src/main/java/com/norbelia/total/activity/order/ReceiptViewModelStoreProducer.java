/*
 * Returns the owner activity's view model store, so the receipt view model is kept per activity.
 */
package com.norbelia.total.activity.order;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ReceiptViewModelStoreProducer implements Function0 {
    final ComponentActivity owner;

    public ReceiptViewModelStoreProducer(ComponentActivity owner) {
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
