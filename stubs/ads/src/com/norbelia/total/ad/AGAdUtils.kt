/*
 * Stand-in for the SDK's rewarded-video ads, whose ad network cannot be had here. No ad is shown
 * and nothing is paid out: the "ad" completes at once and the caller's own rules decide what
 * completing it gives.
 */
package com.norbelia.total.ad

import androidx.fragment.app.FragmentActivity

object AGAdUtils {

    fun showRewardVideoAd(activity: FragmentActivity, onComplete: () -> Unit) {
        onComplete()
    }
}
