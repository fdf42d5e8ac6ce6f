/*
 * Supplies the activity's ViewModelStore to the AGUserViewModel holder, so the view model is kept
 * in that store instead of being recreated on each access.
 */
package com.norbelia.total.activity;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStore;

public final class UserViewModelStoreProducer implements Function0 {
    final ComponentActivity $this_viewModels;

    public UserViewModelStoreProducer(ComponentActivity activity) {
        this.$this_viewModels = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        return this.$this_viewModels.getViewModelStore();
    }
}
