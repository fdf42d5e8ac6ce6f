/*
 * Returns the owner activity's default view model factory, for the receipt view model delegate.
 */
package com.norbelia.total.activity.order;

import androidx.lifecycle.b0;

import unnamed.bh5;
import unnamed.lp2;

public final class ReceiptViewModelFactoryProducer implements bh5 {
    final lp2 owner;

    public ReceiptViewModelFactoryProducer(lp2 owner) {
        this.owner = owner;
    }

    @Override // unnamed.bh5
    public final b0.c invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
