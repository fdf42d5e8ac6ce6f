/*
 * Returns the owner activity's view model store, so the goods view model is kept per activity.
 */
package com.norbelia.total.activity.order;

import unnamed.bh5;
import unnamed.lp2;
import unnamed.q4c;

public final class GoodsViewModelStoreProducer implements bh5 {
    final lp2 owner;

    public GoodsViewModelStoreProducer(lp2 owner) {
        this.owner = owner;
    }

    @Override // unnamed.bh5
    public final q4c invoke() {
        return this.owner.getViewModelStore();
    }
}
