package com.norbelia.total.net.api

import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.CodeSentData
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.NetResponse
import com.norbelia.total.bean.TokenData
import com.norbelia.total.bean.WeChatScanCheckData
import com.norbelia.total.bean.WeChatScanCreateData
import com.norbelia.total.interfacee.net.AGWeChatMPBindStatusData
import com.norbelia.total.interfacee.net.AGWeChatMPQRCodeData
import com.norbelia.total.net.JustOneNet

/** The user, login and binding routes of the server. */
object V2UserApi {
    suspend fun getUserInfo(): NetDataResponse<AGV2UserInfo> =
        JustOneNet.post("/v2/user/info")

    suspend fun createWechatScanSession(appKey: String): NetDataResponse<WeChatScanCreateData> =
        JustOneNet.post("/v2/login/wechat/scan/create", mapOf("app_key" to appKey))

    suspend fun checkWechatScanSession(sceneId: String): NetDataResponse<WeChatScanCheckData> =
        JustOneNet.post("/v2/login/wechat/scan/check", mapOf("scene_id" to sceneId))

    /** Binds a third-party identity to the logged-in user. */
    suspend fun bindThirdParty(
        thirdPlat: String,
        headimgurl: String,
        nickname: String,
        openid: String,
        unionid: String,
    ): NetDataResponse<TokenData> = JustOneNet.post(
        "/v2/user/third/bind",
        mapOf("thirdPlat" to thirdPlat, "headimgurl" to headimgurl, "nickname" to nickname, "openid" to openid, "unionid" to unionid),
    )

    /** Sends a verification code to a phone or an email for purpose ("bind", "reset", ...). */
    suspend fun sendCode(to: String, purpose: String, areaCode: String = "86"): NetDataResponse<CodeSentData> =
        JustOneNet.post("/v2/code/send", mapOf("to" to to, "purpose" to purpose, "area_code" to areaCode))

    /** Logs in a WeChat identity no account holds yet by binding it to a phone checked by code. */
    suspend fun bindWechatPhone(
        phone: String,
        code: String,
        openid: String,
        unionid: String,
        nickname: String,
        headimgurl: String,
    ): NetDataResponse<TokenData> = JustOneNet.post(
        "/v2/login/wechat/bind-phone",
        mapOf("phone" to phone, "code" to code, "openid" to openid, "unionid" to unionid, "nickname" to nickname, "headimgurl" to headimgurl),
    )

    suspend fun getWeChatMPBindQRCode(): NetDataResponse<AGWeChatMPQRCodeData> =
        JustOneNet.post("/v2/user/wechat-mp/qrcode")

    suspend fun getWeChatMPBindStatus(): NetDataResponse<AGWeChatMPBindStatusData> =
        JustOneNet.post("/v2/user/wechat-mp/status")

    suspend fun unbindWeChatMP(): NetDataResponse<Any> =
        JustOneNet.post("/v2/user/wechat-mp/unbind")

    /** Spends the user's one free unlock that binding the official account gave. */
    suspend fun consumeWeChatMPFreeUnlock(): NetResponse =
        JustOneNet.request("/v2/user/wechat-mp/free-unlock", emptyMap(), NetResponse::class.java)
}
