package com.norbelia.total.bean

/** The logged-in user as the server's /v2/user/info sends it. */
class AGV2UserInfo(
    val user_id: Long = 0,
    val nickname: String = "",
    val avatar: String = "",
    val phone_number: String = "",
    val area_code: String = "",
    val email: String? = null,
    /** A mask when a password is set, else empty; the server never sends the password. */
    val password: String? = null,
    val real_name_masked: String? = null,
    val isWechatBound: Boolean = false,
    val isWechatMPBound: Boolean = false,
    val can_wechat_mp_free_unlock: Boolean = false,
    val isVip: Boolean = false,
) {
    /** The phone with its middle digits masked, e.g. 138****8000. */
    val formatPhone: String
        get() = if (phone_number.length >= 7) {
            phone_number.substring(0, 3) + "****" + phone_number.substring(phone_number.length - 4)
        } else phone_number

    /** Whether the user can still log in without WeChat: by phone or by email. */
    fun hasOtherLoginMethod(): Boolean = phone_number.isNotEmpty() || !email.isNullOrEmpty()
}
