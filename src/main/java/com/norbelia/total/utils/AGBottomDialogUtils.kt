package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bottomsheet.AGBindWechatPhoneDialog

object AGBottomDialogUtils {
    /** Opens the bind step for a WeChat identity no account holds; onSuccess runs once logged in. */
    fun startBindWechat(activity: FragmentActivity, thirdParty: ThirdParty, onSuccess: () -> Unit) {
        AGBindWechatPhoneDialog(thirdParty, onSuccess).showSafely(activity.supportFragmentManager, "AGBindWechatPhoneDialog")
    }
}
