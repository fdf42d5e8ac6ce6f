/*
 * Youth mode: its switch and PIN dialog are the lambdas of ComposableSingletons$YouthModActivityKt.
 */
package com.norbelia.total.activity;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;
import com.tencent.mmkv.MMKV;
import androidx.activity.compose.ComponentActivityKt;


public final class YouthModActivity extends AGBaseActivity {

    /** Whether youth mode is on; pages it blocks ask this. */
    public static boolean isYouthMode() {
        return MMKV.defaultMMKV().decodeBool("youth_mode");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentActivityKt.setContent(this, null, ComposableSingletons$YouthModActivityKt.INSTANCE.getLambda$1832653310$anguo());
    }
}
