package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import com.norbelia.total.R
import com.norbelia.total.activity.AGRealNameActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.JustOneNet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Real-name verification: the masked name the server keeps once a name and ID number are given. */
object AGRealNameManager {
    class RealNameInfo(val maskedName: String?)

    /** The masked verified name of the stored user, if any. */
    fun getCachedInfo(): RealNameInfo? = AGV2UserUtils.getLoginParams()?.real_name_masked?.let { RealNameInfo(it) }

    fun isVerifiedFor(user: AGV2UserInfo?): Boolean = !user?.real_name_masked.isNullOrEmpty()

    /** Opens the verification page; the account page refreshes its user when it resumes. */
    fun openRealName(activity: Activity) {
        activity.startActivity(Intent(activity, AGRealNameActivity::class.java))
    }

    /** Sends the name and ID number to be verified; [onVerified] runs once the server keeps them. */
    fun submit(name: String, idNumber: String, onVerified: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            runCatching { JustOneNet.post<AGV2UserInfo>("/v2/user/realname", mapOf("name" to name, "id_number" to idNumber)) }
                .onSuccess { resp ->
                    val info = resp.data
                    if (resp.isSuccess && info != null) {
                        AGV2UserUtils.saveLoginParams(info)
                        showToast(R.string.ag_real_name_status_verified)
                        onVerified()
                    } else showToast(resp.message)
                }
                .onFailure { showToast(it.message.orEmpty()) }
        }
    }
}
