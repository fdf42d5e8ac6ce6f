/*
 * The injector Hilt generates for JutuikeActivity; the activity component (HiltComponents.ActivityC)
 * implements it. JutuikeActivity has no injected members, so injecting it does nothing more.
 */
package com.norbelia.total.activity.jutuike;

public interface JutuikeActivity_GeneratedInjector {
    void injectJutuikeActivity(JutuikeActivity activity);
}
