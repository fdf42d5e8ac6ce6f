/*
 * Records VIP funnel events. No analytics service is linked into this build, so the events go to
 * the log.
 */
package com.norbelia.total.tracker

import android.util.Log

object AppTracker {
    fun trackVipEvent(event: String, params: Map<String, String>) {
        Log.i("AppTracker", "vip_$event $params")
    }
}
