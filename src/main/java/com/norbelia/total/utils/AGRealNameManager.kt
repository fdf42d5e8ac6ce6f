package com.norbelia.total.utils

import android.app.Activity
import com.kongzue.dialogx.dialogs.InputDialog
import com.norbelia.total.R
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.JustOneNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Real-name verification: the masked name the server keeps once a name and ID number are given. */
object AGRealNameManager {
    class RealNameInfo(val maskedName: String?)

    /** The last verified result of this run, if any. */
    fun getCachedInfo(): RealNameInfo? = AGV2UserUtils.getLoginParams()?.real_name_masked?.let { RealNameInfo(it) }

    fun isVerifiedFor(user: AGV2UserInfo?): Boolean = !user?.real_name_masked.isNullOrEmpty()

    /** Asks for the real name, then the ID number, and sends both to be verified. */
    fun openRealName(activity: Activity) {
        InputDialog(activity.getString(R.string.ag_real_name_title), activity.getString(R.string.ag_real_name_name_hint),
            activity.getString(R.string.ok), activity.getString(R.string.cancel))
            .setOkButton { _, _, name ->
                InputDialog(activity.getString(R.string.ag_real_name_title), activity.getString(R.string.ag_real_name_id_hint),
                    activity.getString(R.string.ok), activity.getString(R.string.cancel))
                    .setOkButton { _, _, idNumber ->
                        submit(name, idNumber)
                        false
                    }.show()
                false
            }.show()
    }

    private fun submit(name: String, idNumber: String) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching { JustOneNet.post<AGV2UserInfo>("/v2/user/realname", mapOf("name" to name, "id_number" to idNumber)) }
                .onSuccess { resp ->
                    val info = resp.data
                    if (resp.isSuccess && info != null) {
                        AGV2UserUtils.saveLoginParams(info)
                        showToast(R.string.ag_real_name_status_verified)
                    } else showToast(resp.message)
                }
                .onFailure { showToast(it.message.orEmpty()) }
        }
    }
}
