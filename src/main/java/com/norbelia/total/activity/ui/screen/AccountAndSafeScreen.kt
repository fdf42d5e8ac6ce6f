/*
 * Renders the account-and-security settings list as a Compose screen and wires each row to a flow
 * in another activity, a dialog or a view-model call. The screen keeps one mutable copy of the
 * login parameters. It seeds that copy from local storage, refreshes it on every resume, and
 * overwrites it after each bind, unbind or network refresh. Every row is rebuilt from that copy,
 * so a change to it decides which rows appear and what status text they show. Account deletion
 * sits in a separate block at the bottom, outside the generated row list.
 */
package com.norbelia.total.activity.ui.screen

import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norbelia.total.AnGuo
import com.norbelia.total.R
import com.norbelia.total.activity.AGModifyEmailActivity
import com.norbelia.total.activity.AGModifyPhoneActivity
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.activity.ui.item.AGSettingsItem
import com.norbelia.total.bean.AGAboutBean
import com.norbelia.total.dialog.AGDialogUtils
import com.norbelia.total.dialog.AGWeChatMPBindDialog
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.AGLoginUtils
import com.norbelia.total.utils.AGRealNameManager
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGSettingPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.showToast
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.AccountAndSafeViewModel
import com.kongzue.dialogx.dialogs.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 账号与安全页面
 */
@Composable
fun AccountAndSafeScreen(
    model: AccountAndSafeViewModel,
    userModel: AGUserViewModel,
    activity: AGBaseActivity,
) {
    // Seeded with the locally stored login parameters so the first frame already has data. It is
    // replaced later by the network refresh. All the row conditions below read this state, so
    // writing it makes the list content re-run with the new values.
    val userInfo = remember { mutableStateOf(AGV2UserUtils.getLoginParams()) }

    // 在 ON_RESUME 时刷新用户信息
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the observer is re-registered only if the owner changes.
    // onDispose removes it, which keeps a stale screen from writing into this state.
    DisposableEffect(lifecycleOwner) {
        // LifecycleRegistry replays events to a newly added observer up to the current state. So
        // ON_RESUME also fires when the effect first runs on a resumed screen, not only when the
        // user returns from a sub-activity such as phone or email editing.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Two-step refresh: the local copy is shown at once, and then the network callback
                // below overwrites it with the server's user info.
                userInfo.value = AGV2UserUtils.getLoginParams()
                userModel.getUserInfo { info -> userInfo.value = info }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Wraps the list in the shared back-navigation scaffold titled with the account-and-safe
    // string.
    AGBack(
        title = R.string.account_and_safe,
        content = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background),
        ) {
            // Recreated every time the list content runs, so a row never carries over from an
            // earlier build. Row order is fixed by the order of the appends below.
            val items = mutableListOf<AGAboutBean>()

            // ── 条件1: 实名认证 ──
            // Needs both the app-level real-name switch and a logged-in user. If either is false
            // the row is omitted, and nothing else in the list shifts meaning.
            if (AnGuo.isShowRealName() && AGV2UserUtils.isLogin()) {
                val realNameInfo = AGRealNameManager.getCachedInfo()
                // Verification is judged against the current user info held in state, while the
                // cached real-name info is only a fallback source for the masked name.
                val verified = AGRealNameManager.isVerifiedFor(userInfo.value)
                // Prefers the user record's masked name. A null or blank value falls through to
                // the cached info, and if both are missing the result is the empty string.
                // Example: real_name_masked is blank and the cache has no info, so maskedName is
                // "", and a verified user gets the plain verified text.
                val maskedName = (userInfo.value?.real_name_masked ?: "").ifBlank {
                    realNameInfo?.maskedName ?: ""
                }
                // Three possible outcomes: verified with a non-blank name shows the name in the
                // formatted string, verified without a name shows the generic status, and anything
                // else shows the unverified tip.
                val value = if (verified) {
                    if (maskedName.isNotBlank()) {
                        activity.getString(R.string.ag_real_name_verified_with_name, maskedName)
                    } else {
                        activity.getString(R.string.ag_real_name_status_verified)
                    }
                } else {
                    activity.getString(R.string.ag_real_name_status_unverified_tip)
                }
                items += AGAboutBean(
                    title = activity.getString(R.string.ag_real_name_title),
                    icon = R.drawable.ic_real_name_verified,
                    value = value,
                    onClick = { AGRealNameManager.openRealName(activity) },
                )
            }

            // ── 条件2: 扫码(仅在声明了相机权限时展示) ──
            if (AGV2UserUtils.isLogin()) {
                // The scanner row depends on the camera permission being declared by the app,
                // checked through the activity. The my-QR-code row below needs only a login.
                if (AGScanUtils.isCameraPermissionDeclared(activity)) {
                    items += AGAboutBean(
                        title = activity.getString(R.string.ag_scan_entry_title),
                        icon = R.drawable.ic_scan_white,
                        onClick = { AGScanUtils.startScan(activity) },
                    )
                }
                items += AGAboutBean(
                    title = activity.getString(R.string.ag_scan_my_qrcode),
                    icon = R.drawable.ic_my_qrcode,
                    onClick = { AGScanUtils.showAccountQRCode(activity) },
                )
            }

            // ── 条件3: 修改手机号 ──
            if (userInfo.value?.phone_number.orEmpty().isNotEmpty()) {
                // Shown only when a phone number exists. A null user or null number becomes ""
                // through orEmpty and hides the row.
                items += AGAboutBean(
                    title = activity.getString(R.string.modify_phone),
                    icon = R.mipmap.change_phone,
                    onClick = {
                        activity.startActivity(
                            Intent(
                                activity,
                                AGModifyPhoneActivity::class.java,
                            ),
                        )
                    },
                )
            }

            // ── 条件4: 修改邮箱 ──
            if (userInfo.value?.email.orEmpty().isNotEmpty()) {
                // Same rule as the phone row: an email that is missing or empty hides the
                // email-editing entry.
                items += AGAboutBean(
                    title = activity.getString(R.string.modify_email),
                    icon = R.mipmap.change_email,
                    onClick = {
                        activity.startActivity(
                            Intent(
                                activity,
                                AGModifyEmailActivity::class.java,
                            ),
                        )
                    },
                )
            }

            // ── 条件5: 修改密码(有密码才显示) ──
            if (!TextUtils.isEmpty(userInfo.value?.password.orEmpty())) {
                // Appears only when the stored password is non-empty. Tapping it opens
                // ForgotPasswordActivity.
                items += AGAboutBean(
                    title = activity.getString(R.string.forget_password),
                    icon = R.mipmap.forget,
                    onClick = {
                        activity.startActivity(
                            Intent(
                                activity,
                                ForgotPasswordActivity::class.java,
                            ),
                        )
                    },
                )
            }

            // ── 条件6: 微信绑定 ──
            val isWeChatBound = userInfo.value?.isWechatBound == true
            // Always added, logged in or not. isWeChatBound is captured when the list is built, so
            // a tap acts on the bound state the row was displaying.
            items += AGAboutBean(
                title = activity.getString(R.string.wechat_account),
                icon = R.mipmap.wechat,
                value = activity.getString(if (isWeChatBound) R.string.bound else R.string.unbound),
                onClick = {
                    if (isWeChatBound) {
                        // 检查解绑安全性
                        val canUnbind = userInfo.value?.hasOtherLoginMethod() != false
                        // canUnbind is false only when hasOtherLoginMethod() returns false. A null
                        // user makes the comparison null != false, which is true, and leads to the
                        // confirm path. In the false case the user only gets an OK-only notice,
                        // and no request is sent.
                        if (!canUnbind) {
                            // 唯一登录凭证，仅提示不允许解绑
                            MessageDialog.build()
                                .setTitle(activity.getString(R.string.unbind_wechat_title))
                                .setMessage(activity.getString(R.string.unbind_sole_credential_warning))
                                .setOkButton(activity.getString(R.string.ok))
                                .show()
                        } else {
                            // 非唯一凭证，正常弹窗确认
                            MessageDialog.build()
                                .setTitle(activity.getString(R.string.unbind_wechat_title))
                                .setMessage(activity.getString(R.string.unbind_wechat_confirm_msg))
                                .setOkButton(activity.getString(R.string.confirm_unbind)) { dialog, _ ->
                                    activity.showLoading()
                                    // Each callback dismisses the loading shown just before. On
                                    // success the user info is refetched so the row flips to
                                    // unbound. On failure a toast appears only when the message is
                                    // non-empty.
                                    model.unbindWechat(succ = {
                                        activity.dismissLoading()
                                        showToast(R.string.unbind_wechat_success)
                                        // 刷新用户信息
                                        userModel.getUserInfo { info -> userInfo.value = info }
                                    }, failed = { msg ->
                                        activity.dismissLoading()
                                        if (msg.isNotEmpty()) {
                                            showToast(msg)
                                        }
                                    })
                                    // The dialog is closed right after the request starts and does
                                    // not wait for its result. The loading indicator covers the
                                    // wait instead.
                                    dialog.dismiss()
                                    true
                                }
                                .setCancelButton(activity.getString(R.string.cancel))
                                .show()
                        }
                    } else {
                        // 绑定微信
                        AGLoginUtils.bindWechat(activity) {
                            // Passed as the completion callback of the bind flow, so the row's
                            // status updates after a bind.
                            userModel.getUserInfo { info -> userInfo.value = info }
                        }
                    }
                },
            )

            // ── 条件7: 微信公众号绑定/解绑 ──
            val isWeChatMPBound = userInfo.value?.isWechatMPBound == true
            // Always added. The value text switches between the bound status and the unbound text
            // with reward wording, based on the bound state captured at build time.
            items += AGAboutBean(
                title = activity.getString(R.string.wechat_mp_account),
                icon = R.mipmap.wechat,
                value = if (isWeChatMPBound) {
                    activity.getString(R.string.wechat_mp_bound_status)
                } else {
                    activity.getString(R.string.wechat_mp_unbound_with_reward)
                },
                onClick = {
                    if (isWeChatMPBound) {
                        // 解绑确认弹窗
                        MessageDialog.build()
                            .setTitle(activity.getString(R.string.wechat_mp_unbind_confirm_title))
                            .setMessage(activity.getString(R.string.wechat_mp_unbind_confirm_msg))
                            .setOkButton(activity.getString(R.string.confirm_unbind)) { dialog, _ ->
                                activity.showLoading()
                                // 调用解绑 API
                                CoroutineScope(Dispatchers.Main).launch {
                                    // The request runs on the IO dispatcher and the code resumes
                                    // on Main. Every path dismisses the loading first, whether it
                                    // is a success, a failed response or a thrown exception.
                                    try {
                                        val response = withContext(Dispatchers.IO) {
                                            BaseApi.v2UserAPi.unbindWeChatMP()
                                        }
                                        activity.dismissLoading()
                                        // A failed response shows the server's message as is. Only
                                        // on success is the user info refreshed to update the
                                        // bound state.
                                        if (response.isSuccess) {
                                            showToast(R.string.wechat_mp_unbind_success)
                                            userModel.getUserInfo { info -> userInfo.value = info }
                                        } else {
                                            showToast(response.message)
                                        }
                                    } catch (e: Exception) {
                                        activity.dismissLoading()
                                        // Falls back to the literal "error" when the exception
                                        // carries no message.
                                        showToast(e.message ?: "error")
                                    }
                                }
                                // Runs at once while the coroutine is still pending. The
                                // coroutine's scope is created here on the Main dispatcher rather
                                // than taken from the composition.
                                dialog.dismiss()
                                true
                            }
                            .setCancelButton(activity.getString(R.string.cancel))
                            .show()
                    } else {
                        // 显示绑定引导弹窗（传入绑定成功回调）
                        AGWeChatMPBindDialog.show(activity) {
                            // The bind dialog calls this on a successful bind, which refreshes
                            // state so the row shows the bound status.
                            userModel.getUserInfo { info -> userInfo.value = info }
                        }
                    }
                },
            )

            // ── 条件8: 未成年人模式 ──
            items += AGAboutBean(
                title = activity.getString(R.string.youth_mode),
                icon = R.drawable.youth_mode,
                onClick = { activity.startActivity(Intent(activity, YouthModActivity::class.java)) },
            )

            // ── 个性化设置 ──
            items += AGAboutBean(
                title = activity.getString(R.string.personalized_settings),
                icon = R.mipmap.setting_1,
                onClick = { AGSettingPageUtils.openPersonalizedSetting(activity) },
            )

            // ── 元素渲染 ──
            item { Spacer(Modifier.height(12.dp)) }

            // Renders the fully built list by index, after a fixed 12dp top spacer item.
            items(items.size) { idx ->
                AGSettingsItem(item = items[idx])
            }

            // ── 底部: 危险操作(删除账号) ──
            item {
                // The danger-zone header and delete row form one item placed after all generated
                // rows, so they always come last whatever conditions held above.
                Text(
                    text = stringResource(R.string.danger_zone),
                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 6.dp),
                    color = androidx.compose.material3.MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.SemiBold,
                    style = androidx.compose.material3.MaterialTheme.typography.titleSmall,
                )
                // Deletion runs only after AGDialogUtils confirms it. On success the activity
                // finishes, and on failure only the loading is dismissed, with no message.
                AGSettingsItem(
                    AGAboutBean(
                        title = activity.getString(R.string.delete_account),
                        icon = R.drawable.delete_account,
                        onClick = {
                            AGDialogUtils.deleteAccount(activity) {
                                activity.showLoading()
                                model.deleteAccount(
                                    succ = {
                                        activity.dismissLoading()
                                        showToast(R.string.delete_success)
                                        activity.finish()
                                    },
                                    failed = { activity.dismissLoading() },
                                )
                            }
                        },
                    ),
                )
                // Bottom padding so the delete row does not sit flush against the end of the list.
                Spacer(Modifier.height(28.dp))
            }
        }
        },
    )
}
