/*
 * Stand-in for the SDK's billing (WeChat Pay / store purchases), which cannot be had here. No pay
 * app id is configured and every purchase, the VIP try-out included, answers unpaid.
 */
package com.norbelia.total.utils.pay

import androidx.fragment.app.FragmentActivity

object AGPayUtils {

    fun getWeChatAppId(): String? = null

    fun pay(activity: FragmentActivity, tryOut: Boolean, onResult: (paid: Boolean) -> Unit) {
        onResult(false)
    }
}
