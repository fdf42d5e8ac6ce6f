/*
 * Drives the WeChat QR-code login and binding flow for the login bottom sheet, using Compose
 * MutableState holders as the shared channel between network callbacks, the polling loop and the
 * UI. runLoginFlow asks the view model to create a scan session, and its success callback hands
 * off to onScanSessionCreated, which records the scene id, renders the QR bitmap and moves the
 * status to waiting. Meanwhile runLoginFlow polls the session every 1.5 seconds while the status
 * is loading, waiting or scanned. On authorized it binds WeChat to the signed-in account, logs in
 * with the returned token, or opens the bind screen. The status strings also serve as the loop's
 * stop signal.
 */
package com.norbelia.total.bottomsheet

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.norbelia.total.R
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.WeChatScanCreateData
import com.norbelia.total.utils.AGBottomDialogUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QRCodeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.norbelia.total.utils.showToast

/**
 * Only QR_CODE mode does anything, and other modes return at once. The call suspends until polling
 * ends, so it must run in a coroutine. Cancelling that coroutine stops the loop, while callbacks
 * launch into the separate coroutineScope argument.
 */
suspend fun CoroutineScope.runLoginFlow(
    loginMode: LoginMode,
    isAgree: MutableState<Boolean>,
    dialog: AGLoginBottomSheetDialog,
    qrStatus: MutableState<String>,
    qrBitmap: MutableState<Bitmap?>,
    coroutineScope: CoroutineScope,
    qrSceneId: MutableState<String>
) {
    when (loginMode) {
        LoginMode.QR_CODE -> {
            // 检查协议是否同意
            if (!isAgree.value && !dialog.isBindWechatOnly) return

            // The status must start as loading, since the loop below only runs while it is
            // loading, waiting or scanned. Clearing the bitmap and scene id drops any code left
            // from an earlier session, so no tick polls it.
            qrStatus.value = "loading"
            qrBitmap.value = null
            qrSceneId.value = ""

            val appKey = PackageMappingUtils.getAppKey()
            // Session creation is asynchronous, so the loop starts right away. An error sets the
            // status to error, which ends the loop at its next check.
            dialog.agLoginViewModel.createWechatScanSession(
                appKey,
                onSuccess = { data ->
                    onScanSessionCreated(appKey, coroutineScope, qrSceneId, qrBitmap, qrStatus, data)
                },
                onError = { _, _ ->
                    qrStatus.value = "error"
                }
            )

            // 每 1500 毫秒轮询一次扫码状态，直到二维码不再处于等待阶段
            while (true) {
                val status = qrStatus.value
                // Cancellation of the receiver scope also ends polling, alongside the terminal
                // states authorized, expired and error.
                if (!(isActive && (status == "loading" || status == "waiting" || status == "scanned"))) break
                delay(1500)
                // Until the success callback stores a scene id, ticks pass without any check
                // request.
                if (qrSceneId.value.isNotEmpty()) {
                    val result = dialog.agLoginViewModel.checkWechatScanSession(qrSceneId.value)
                    // A null result, or a status not matched below, leaves the state unchanged, so
                    // the next tick simply retries.
                    if (result != null) {
                        when (result.status) {
                            "authorized" -> {
                                qrStatus.value = "authorized"

                                // 已登录用户的绑定微信模式
                                if (dialog.isBindWechatOnly && AGV2UserUtils.isLogin()) {
                                    // When the server sends no third_party object, one is
                                    // assembled from the flat result fields. An empty loginType
                                    // then defaults to wechat.
                                    val thirdParty = result.third_party ?: com.norbelia.total.bean.ThirdParty(
                                        nickname = result.nickname,
                                        openid = result.openid,
                                        unionid = result.unionid,
                                        headimgurl = result.avatar
                                    )
                                    if (thirdParty.loginType.isBlank()) {
                                        thirdParty.loginType = "wechat"
                                    }
                                    // With an openid, the identity is bound through the WeChat
                                    // view model. On success the new token refreshes user info,
                                    // and the toast and success handling run only while the dialog
                                    // is still attached.
                                    if (thirdParty.openid.isNotEmpty()) {
                                        dialog.mWechatViewModel.bind(
                                            thirdPlat = "wechat",
                                            headimgurl = thirdParty.getQiniuUrl().ifEmpty { thirdParty.headimgurl },
                                            nickname = thirdParty.nickname,
                                            openid = thirdParty.openid,
                                            unionid = thirdParty.unionid
                                        ) { bindData ->
                                            coroutineScope.launch {
                                                dialog.agLoginViewModel.syncUserInfoAfterToken(bindData.token)
                                                if (dialog.isAdded) {
                                                    showToast(R.string.bind_success)
                                                    dialog.handleLoginSuccessWithPasswordCheck()
                                                }
                                            }
                                        }
                                    } else if (result.is_bound) {
                                        // Without an openid, binding counts as done only when the
                                        // server reports the account bound to this same user id.
                                        // In that case the current stored token is reused.
                                        if (result.user_id == AGV2UserUtils.getLoginParams()?.user_id) {
                                            // 绑定成功，使用现有token同步用户信息
                                            dialog.agLoginViewModel.syncUserInfoAfterToken(TokenManager.getToken())
                                            showToast(R.string.bind_success)
                                            dialog.handleLoginSuccessWithPasswordCheck()
                                        } else {
                                            showToast(R.string.wechat_already_bound_other_account)
                                            // The status is overwritten from authorized to
                                            // expired, and the break below still ends polling.
                                            qrStatus.value = "expired"
                                        }
                                    } else {
                                        showToast(R.string.wechat_already_bound_other_account)
                                        qrStatus.value = "expired"
                                    }
                                } else if (result.is_bound && result.token.isNotEmpty()) {
                                    // 正常登录流程
                                    dialog.agLoginViewModel.syncUserInfoAfterToken(result.token)
                                    // User info is synced from the token before the login state is
                                    // marked true and the success path runs.
                                    dialog.agLoginViewModel.updateLoginState(true)
                                    showToast(R.string.login_success)
                                    dialog.handleLoginSuccessWithPasswordCheck()
                                } else {
                                    // This branch is reached by an authorized scan whose account
                                    // is unbound or came without a token. The identity is built
                                    // the same way as above and handed to the bind-WeChat screen.
                                    val thirdParty = result.third_party ?: com.norbelia.total.bean.ThirdParty(
                                        nickname = result.nickname,
                                        openid = result.openid,
                                        unionid = result.unionid,
                                        headimgurl = result.avatar
                                    )
                                    if (thirdParty.loginType.isBlank()) {
                                        thirdParty.loginType = "wechat"
                                    }
                                    // If the fragment has no activity, nothing happens. Otherwise
                                    // the sheet closes before the bind screen opens, and that
                                    // screen's completion callback runs this dialog's success
                                    // handling.
                                    dialog.activity?.let { activity ->
                                        dialog.dismiss()
                                        AGBottomDialogUtils.startBindWechat(
                                            activity = activity,
                                            thirdParty = thirdParty,
                                        ) {
                                            dialog.handleLoginSuccessWithPasswordCheck()
                                        }
                                    }
                                }
                                // Every authorized outcome stops polling, including the paths that
                                // set expired.
                                break
                            }
                            "expired" -> {
                                qrStatus.value = "expired"
                                break
                            }
                            "scanned" -> {
                                // Keeping scanned as a loop state lets polling continue until the
                                // server reports authorized or expired.
                                qrStatus.value = "scanned"
                            }
                        }
                    }
                }
            }
        }
        else -> {}
    }
}

/**
 * Stores the scene id before anything else, so polling can start querying while the bitmap is
 * still being generated.
 */
private fun onScanSessionCreated(
    appKey: String,
    coroutineScope: CoroutineScope,
    qrSceneId: MutableState<String>,
    qrBitmap: MutableState<Bitmap?>,
    qrStatus: MutableState<String>,
    data: WeChatScanCreateData
) {
    qrSceneId.value = data.scene_id

    var finalQrUrl = data.qr_url
    // app_key is appended only when the URL text lacks it anywhere and a key exists. A URL that
    // already has a query gains &app_key=k, and one without a query gains ?app_key=k.
    if (!finalQrUrl.contains("app_key") && appKey.isNotEmpty()) {
        val separator = if (finalQrUrl.contains("?")) "&" else "?"
        finalQrUrl += "${separator}app_key=${appKey}"
    }

    // Waiting is set only after the bitmap is assigned, so until then the status stays at loading.
    coroutineScope.launch {
        qrBitmap.value = QRCodeUtils.generateQRCodeAsync(finalQrUrl, 220, 220)
        qrStatus.value = "waiting"
    }
}
