/*
 * Full-screen activity: it reports the FullScreen bar mode to its base class and sets its content
 * to the shared composable lambda held by ComposableSingletons$FullActivityKt.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.norbelia.total.bean.ActionBarAndStatusBar;
import androidx.activity.compose.ComponentActivityKt;


public final class FullActivity extends AGBaseActivity {
    public static final int $stable = AGBaseActivity.$stable;

    @Override
    public ActionBarAndStatusBar getActionBarAndStatusBar() {
        return ActionBarAndStatusBar.FullScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, ComposableSingletons$FullActivityKt.INSTANCE.getLambda$_1280043202$anguo());
    }
}
