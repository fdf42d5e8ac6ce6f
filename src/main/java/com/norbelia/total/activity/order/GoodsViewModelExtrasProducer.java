/*
 * Returns the extras from extrasProducer when it is non-null and gives a non-null result.
 * Otherwise it returns the owner's default creation extras; this screen passes null, so the
 * default is used.
 */
package com.norbelia.total.activity.order;

import unnamed.bh5;
import unnamed.er3;
import unnamed.lp2;

public final class GoodsViewModelExtrasProducer implements bh5 {
    final bh5 extrasProducer;
    final lp2 owner;

    public GoodsViewModelExtrasProducer(bh5 extrasProducer, lp2 owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override // unnamed.bh5
    public final er3 invoke() {
        er3 extras;
        bh5 producer = this.extrasProducer;
        return (producer == null || (extras = (er3) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
