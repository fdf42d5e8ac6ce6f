package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bottomsheet.AGLoginBottomSheetDialog

/** WeChat binding for the logged-in user. */
object AGLoginUtils {
    /** Binds WeChat through the login sheet's bind-only QR flow; [onDone] runs once it is bound. */
    fun bindWechat(activity: FragmentActivity, onDone: () -> Unit) {
        AGLoginBottomSheetDialog.show(activity, isBindWechatOnly = true, callback = object : LoginCallback {
            override fun onSuccess(info: AGV2UserInfo) = onDone()
            override fun onFailure(status: LoginFailedStatus) {}
        })
    }

    /** Opens the WeChat app, or says it is not installed. */
    fun openWeChatApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent != null) context.startActivity(intent) else showToast(R.string.wechat_not_installed)
    }
}
