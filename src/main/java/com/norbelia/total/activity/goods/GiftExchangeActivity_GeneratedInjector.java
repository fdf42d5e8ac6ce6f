/*
 * The injector Hilt generates for GiftExchangeActivity; the activity component (HiltComponents.ActivityC)
 * implements it. GiftExchangeActivity has no injected members, so injecting it does nothing more.
 */
package com.norbelia.total.activity.goods;

public interface GiftExchangeActivity_GeneratedInjector {
    void injectGiftExchangeActivity(GiftExchangeActivity activity);
}
