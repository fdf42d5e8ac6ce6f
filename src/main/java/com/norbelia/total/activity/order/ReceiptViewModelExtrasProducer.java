/*
 * Returns the extras from extrasProducer when it is non-null and gives a non-null result.
 * Otherwise it returns the owner's default creation extras; this screen passes null, so the
 * default is used.
 */
package com.norbelia.total.activity.order;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ReceiptViewModelExtrasProducer implements Function0 {
    final Function0 extrasProducer;
    final ComponentActivity owner;

    public ReceiptViewModelExtrasProducer(Function0 extrasProducer, ComponentActivity owner) {
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.owner.getDefaultViewModelCreationExtras() : extras;
    }
}
