/*
 * Posts to two coupon endpoints through the shared request helper; a success without data hands an
 * empty default object, so onSuccess never gets null.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.JutuikeActivityList
import com.norbelia.total.bean.JutuikeLinkData
import com.norbelia.total.net.JustOneNet

/** The coupon page's requests: a category's coupon list and one coupon's links. */
class AGJutuikeViewModel : ViewModel() {

    /**
     * code selects the category and is the only body field.
     */
    fun getActivities(code: String, onSuccess: (JutuikeActivityList) -> Unit, onError: (String) -> Unit) =
        request(
            { JustOneNet.post<JutuikeActivityList>("/v2/jutuike/activities", mapOf("code" to code)) },
            { onSuccess(it ?: JutuikeActivityList()) },
            onError,
        )

    /**
     * actId, uid and phone are sent as given, with no check here; blank values reach the server.
     */
    fun getLink(actId: Int, uid: String, phone: String, onSuccess: (JutuikeLinkData) -> Unit, onError: (String) -> Unit) =
        request(
            { JustOneNet.post<JutuikeLinkData>("/v2/jutuike/link", mapOf("act_id" to actId, "uid" to uid, "phone" to phone)) },
            { onSuccess(it ?: JutuikeLinkData()) },
            onError,
        )
}
