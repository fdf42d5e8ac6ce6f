/*
 * The injector Hilt generates for OrderDetailActivity; the activity component (HiltComponents.ActivityC)
 * implements it. OrderDetailActivity has no injected members, so injecting it does nothing more.
 */
package com.norbelia.total.activity.order;

public interface OrderDetailActivity_GeneratedInjector {
    void injectOrderDetailActivity(OrderDetailActivity activity);
}
