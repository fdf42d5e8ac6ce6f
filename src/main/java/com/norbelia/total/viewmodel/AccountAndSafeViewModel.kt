package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGV2UserUtils

/** The account page's own requests: unbinding WeChat and deleting the account. */
class AccountAndSafeViewModel : ViewModel() {
    fun unbindWechat(succ: () -> Unit, failed: (String) -> Unit) =
        request({ JustOneNet.post<Any>("/v2/user/wechat/unbind") }, { succ() }, failed)

    /** Deletes the account on the server, then forgets the token and the user here. */
    fun deleteAccount(succ: () -> Unit, failed: (String) -> Unit) =
        request({ JustOneNet.post<Any>("/v2/user/delete") }, { AGV2UserUtils.logout(); succ() }, failed)
}
