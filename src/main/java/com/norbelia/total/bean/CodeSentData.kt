package com.norbelia.total.bean

/** Where the server sent a verification code: "sms", "email" or "wechat_mp". */
class CodeSentData(
    val channel: String = "",
)
