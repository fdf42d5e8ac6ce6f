/*
 * Supplies creation extras for the ForgotPasswordViewModel holder: the optional custom producer
 * comes first, and the activity's default extras are the fallback.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

public final class ForgotPasswordViewModelExtrasProducer implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public ForgotPasswordViewModelExtrasProducer(Function0 extrasProducer, ComponentActivity activity) {
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        Function0 producer = this.$extrasProducer;
        // A null producer and a producer that returns null both lead to the defaults.
        // ForgotPasswordActivity passes null, so the defaults are always used there.
        CreationExtras extras = producer != null ? (CreationExtras) producer.invoke() : null;
        if (extras != null) {
            return extras;
        }
        return this.$this_viewModels.getDefaultViewModelCreationExtras();
    }
}
