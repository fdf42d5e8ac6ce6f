/*
 * Shows a bottom sheet where a signed-in user binds their account to an official account by
 * scanning a QR code, and closes it once the server reports the bind. The companion's show entry
 * requires login first, and after a successful login it calls itself again. It then creates the
 * dialog, stores the toast flag and success callback on it, and shows it. The sheet content keeps
 * all screen state in remembered Compose state: one effect fetches the QR data and draws the
 * bitmap, and another either waits for login on resume or polls the bind status. Every success
 * path ends in one onBound lambda that is guarded against running twice.
 */
package com.norbelia.total.dialog

import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norbelia.total.R
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.interfacee.net.AGWeChatMPQRCodeData
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGScanUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.QRCodeUtils
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 微信公众号绑定弹窗
class AGWeChatMPBindDialog : AGComposeBottomRightCloseSheetDialog() {
    /**
     * Invoked only after a successful bind, and only from inside the user-info refresh callback;
     * set through setOnBindSuccessListener or show.
     */
    private var onBindSuccessCallback: (() -> Unit)? = null
    /**
     * Read by onBound to decide whether to toast; show writes it before the dialog is displayed.
     */
    private var showToastOnSuccess: Boolean = true

    /**
     * Supplied to the base sheet as its content; it passes this dialog to the companion's
     * renderBottomContent so the composable can reach the callback, the toast flag and the
     * activity.
     */
    override val bottomContent: @Composable (ColumnScope.() -> Unit)
        get() = { renderBottomContent(this@AGWeChatMPBindDialog) }

    /**
     * Replaces any earlier listener; only one callback is kept.
     */
    fun setOnBindSuccessListener(callback: () -> Unit) {
        onBindSuccessCallback = callback
    }

    companion object {
        /**
         * Fragment tag passed to showSafely.
         */
        private const val TAG_DIALOG = "AGWeChatMPBindDialog"

        // 弹窗（入口）
        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            showToastOnSuccess: Boolean = true,
            onBindSuccess: (() -> Unit)? = null
        ): AGWeChatMPBindDialog? {
            // Returns null at once, so no dialog and no login flow start on an activity that is
            // finishing or destroyed.
            if (activity.isFinishing || activity.isDestroyed) return null
            // When not logged in it shows a toast, starts the login flow and returns null. On
            // login success show runs again with the same arguments, so the dialog appears only
            // then, and the caller never receives that later instance.
            if (!AGV2UserUtils.isLogin()) {
                showToast(R.string.wechat_mp_please_login_first)
                AGLoginManager.with(activity).callback(object : LoginCallback {
                    // A failed login is ignored, so no dialog is shown.
                    override fun onFailure(status: LoginFailedStatus) {}
                    override fun onSuccess(info: AGV2UserInfo) {
                        // The activity may have finished during login, so the check is repeated
                        // before show runs again.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            show(activity, showToastOnSuccess, onBindSuccess)
                        }
                    }
                }).execute()
                return null
            }

            // The listener is set only when one is given; otherwise the callback stays null.
            val dialog = AGWeChatMPBindDialog().apply {
                this.showToastOnSuccess = showToastOnSuccess
                if (onBindSuccess != null) {
                    setOnBindSuccessListener(onBindSuccess)
                }
            }
            // Gives the dialog back only if showSafely reports success, so callers get null for
            // both the not-logged-in case and a failed show.
            return if (dialog.showSafely(activity.supportFragmentManager, TAG_DIALOG)) dialog else null
        }

        // 底部内容（入口）
        @Composable
        private fun ColumnScope.renderBottomContent(dialog: AGWeChatMPBindDialog) {
            // Used for getString in the fetch effect and for saving the bitmap in the button
            // handlers.
            val context = LocalContext.current
            // Its lifecycle carries the resume observers registered in the polling effect.
            val lifecycleOwner = LocalLifecycleOwner.current

            // Starts from the current login state. It can flip to false after a 401 or 40100
            // response, and back to true on resume or after the login inside the sheet.
            var isLoggedIn by remember { mutableStateOf(AGV2UserUtils.isLogin()) }
            var qrData by remember { mutableStateOf<AGWeChatMPQRCodeData?>(null) }
            var qrBitmap by remember { mutableStateOf<Bitmap?>(null) }
            var errorMsg by remember { mutableStateOf<String?>(null) }
            // Starts true when logged in, so the first frame shows the spinner. If it started
            // false, a logged-in sheet with no bitmap yet would pick "error" until the fetch
            // effect ran.
            var isLoading by remember { mutableStateOf(isLoggedIn) }
            // Once true it stays true; it ends the polling loop, blocks the resume check and turns
            // later onBound calls into no-ops.
            var isBoundSuccess by remember { mutableStateOf(false) }
            // Bumped to rerun the fetch effect; only the change matters, for example 0 becoming 1
            // after a retry tap.
            var retryKey by remember { mutableStateOf(0) }

            // Tied to this composable, so the poll job and the resume checks launched in it are
            // cancelled when the content leaves composition.
            val scope = rememberCoroutineScope()

            // The single finish path for the initial fetch, the poll loop and the resume check;
            // the guard makes repeat calls do nothing.
            val onBound: () -> Unit = {
                if (!isBoundSuccess) {
                    isBoundSuccess = true
                    if (dialog.showToastOnSuccess) showToast(R.string.wechat_mp_bind_success_general)
                    // The success callback waits for user info to be re-initialized, but the
                    // dismiss below runs at once without waiting.
                    JustOneNet.initUserInfo { dialog.onBindSuccessCallback?.invoke() }
                    dialog.dismissAllowingStateLoss()
                }
            }

            // 获取二维码
            LaunchedEffect(retryKey, isLoggedIn) {
                // Logged out: loading, bitmap and error are cleared so the Crossfade shows the
                // login prompt.
                if (!isLoggedIn) {
                    isLoading = false
                    qrBitmap = null
                    errorMsg = null
                    return@LaunchedEffect
                }

                // Reset before every attempt so a stale bitmap or error from the last try is not
                // shown while loading.
                isLoading = true
                errorMsg = null
                qrBitmap = null
                try {
                    // The request runs on the IO dispatcher; the state writes after it happen back
                    // in the effect's own context.
                    val resp = withContext(Dispatchers.IO) { BaseApi.v2UserAPi.getWeChatMPBindQRCode() }

                    if (!resp.isSuccess || resp.data == null) {
                        // Codes 401 or 40100, or a login lost locally, count as logged out.
                        // Setting isLoggedIn to false restarts this effect into the branch above
                        // and switches the other effect to its resume observer. Any other failure
                        // shows the server message if it is not blank, else the generic retry tip.
                        if (resp.code == 401 || resp.code == 40100 || !AGV2UserUtils.isLogin()) {
                            isLoggedIn = false
                        } else {
                            errorMsg = resp.message
                                ?.takeIf { it.isNotBlank() }
                                ?: context.getString(R.string.wechat_mp_qr_retry_tip)
                        }
                    } else {
                        val data = resp.data
                        qrData = data
                        // Already bound: finish at once without drawing a QR code.
                        if (data.is_bound) {
                            onBound()
                        } else {
                            // qr_url is preferred, and show_url is used only when qr_url is blank;
                            // if the chosen string is empty, the error state is shown.
                            val url = data.qr_url.ifBlank { data.show_url }
                            if (url.isNotEmpty()) {
                                // Draws a 240×240 bitmap; a null result sets an error, so the
                                // retry state appears instead of an empty "ready" state.
                                val bmp = QRCodeUtils.generateQRCodeAsync(url, 240, 240)
                                qrBitmap = bmp
                                if (bmp == null) {
                                    errorMsg = context.getString(R.string.wechat_mp_qr_retry_tip)
                                }
                            } else {
                                errorMsg = context.getString(R.string.wechat_mp_qr_retry_tip)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from the request or from drawing the bitmap ends in the
                    // generic retry tip.
                    e.printStackTrace()
                    errorMsg = context.getString(R.string.wechat_mp_qr_retry_tip)
                } finally {
                    // Cleared on every path, so the Crossfade leaves "loading" whether the fetch
                    // succeeded, failed or threw.
                    isLoading = false
                }
            }

            // 轮询绑定状态
            DisposableEffect(lifecycleOwner, isLoggedIn) {
                // Restarted when the lifecycle owner or login state changes, and the old branch's
                // onDispose runs first, so only one mode is active at a time. Logged out: on
                // resume with a valid login, isLoggedIn flips and retryKey is bumped, which reruns
                // the fetch and switches this effect to polling.
                if (!isLoggedIn) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME && AGV2UserUtils.isLogin()) {
                            isLoggedIn = true
                            retryKey++ // 进入二维码地址获取流程
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
                } else {
                    // Set around each status request and cleared in finally; a tick that finds it
                    // set is skipped.
                    var checking = false
                    val statusJob = scope.launch {
                        // Polls until bound or cancelled. The 2000 ms delay comes first, so the
                        // first check is two seconds after polling starts, and ticks are skipped
                        // while logged out locally.
                        while (isActive && !isBoundSuccess) {
                            delay(2000)
                            if (checking || !AGV2UserUtils.isLogin()) continue
                            checking = true
                            try {
                                val statusResp = withContext(Dispatchers.IO) {
                                    BaseApi.v2UserAPi.getWeChatMPBindStatus()
                                }
                                // Only a successful response with is_bound true ends the loop; any
                                // other result, or an exception, waits for the next tick.
                                if (statusResp.isSuccess && statusResp.data?.is_bound == true) {
                                    // onBound writes Compose state and dismisses the dialog, so it
                                    // runs on the main dispatcher.
                                    withContext(Dispatchers.Main) { onBound() }
                                    break
                                }
                            } catch (e: Exception) {
                                // 忽略异常，下一轮继续轮询
                            } finally {
                                checking = false
                            }
                        }
                    }

                    // 回前台刷新一次绑定状态
                    val resumeObserver = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME && !isBoundSuccess && AGV2UserUtils.isLogin()) {
                            // On returning to the foreground, checks once right away instead of
                            // waiting up to two seconds for the next poll; errors are ignored
                            // because the poll loop keeps running.
                            scope.launch {
                                try {
                                    val statusResp = withContext(Dispatchers.IO) {
                                        BaseApi.v2UserAPi.getWeChatMPBindStatus()
                                    }
                                    if (statusResp.isSuccess && statusResp.data?.is_bound == true) onBound()
                                } catch (e: Exception) {
                                    // 忽略异常
                                }
                            }
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(resumeObserver)

                    // Cancels the poll and removes the observer, so neither outlives the logged-in
                    // mode or the composition.
                    onDispose {
                        statusJob.cancel()
                        lifecycleOwner.lifecycle.removeObserver(resumeObserver)
                    }
                }
            }

            // 文案
            val defaultMpName = stringResource(R.string.wechat_mp_account_name)
            // Falls back to the bundled name when the server omits the name or sends a blank one.
            val mpName = qrData?.mp_account_name?.takeIf { it.isNotBlank() } ?: defaultMpName
            // The phone comes from the QR response, then the stored login params, else it is
            // empty. Values of 7 or more characters keep the first 3 and last 4, so "12345678901"
            // becomes "123****8901"; shorter values are shown unchanged.
            val phoneMasked = run {
                val raw = qrData?.phone_number?.takeIf { it.isNotBlank() }
                    ?: AGV2UserUtils.getLoginParams()?.phone_number?.takeIf { it.isNotBlank() }
                    ?: ""
                if (raw.length >= 7) {
                    val prefix = raw.substring(0, 3)
                    val suffix = raw.substring(raw.length - 4)
                    "$prefix****$suffix"
                } else raw
            }
            // Logged out shows the login hint. With a phone, the tip names the account and the
            // masked phone; otherwise the simple tip names only the account.
            val subText = when {
                !isLoggedIn -> stringResource(R.string.wechat_mp_qr_login_required_tip)
                phoneMasked.isNotEmpty() -> stringResource(R.string.wechat_mp_bind_dialog_tip, mpName, phoneMasked)
                else -> stringResource(R.string.wechat_mp_bind_dialog_tip_simple, mpName)
            }

            // Stacks the title, subtitle, a 240dp QR card and two action buttons, all centered.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 6.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.wechat_mp_bind_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = subText,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )
                Spacer(modifier = Modifier.height(16.dp))

                Card(
                    modifier = Modifier.size(240.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                    )
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(240.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The state is chosen in priority order: logged out, then loading, then a
                        // present bitmap, else error. For example, logged in, not loading and no
                        // bitmap selects "error".
                        Crossfade(
                            targetState = when {
                                !isLoggedIn -> "need_login"
                                isLoading -> "loading"
                                qrBitmap != null -> "ready"
                                else -> "error"
                            },
                            label = "qr_loading"
                        ) { state ->
                            when (state) {
                                "need_login" -> {
                                    // 未登录
                                    Column(
                                        modifier = Modifier.padding(20.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = stringResource(R.string.please_login_first),
                                            color = MaterialTheme.colorScheme.onSurface,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Medium,
                                            textAlign = TextAlign.Center
                                        )
                                        Spacer(modifier = Modifier.height(14.dp))
                                        // Login inside the sheet: on success it sets isLoggedIn
                                        // and bumps retryKey directly, so the fetch reruns without
                                        // waiting for a resume event. If getActivity gives null,
                                        // the tap does nothing.
                                        Button(
                                            onClick = {
                                                dialog.getActivity()?.let { act ->
                                                    AGLoginManager.with(act).callback(object : LoginCallback {
                                                        override fun onFailure(status: LoginFailedStatus) {}
                                                        override fun onSuccess(info: AGV2UserInfo) {
                                                            isLoggedIn = true
                                                            retryKey++
                                                        }
                                                    }).execute()
                                                }
                                            },
                                            shape = RoundedCornerShape(22.dp),
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = COLOR_579647,
                                                contentColor = COLOR_WHITE
                                            )
                                        ) { Text(stringResource(R.string.wechat_mp_please_login_first)) }
                                    }
                                }

                                "loading" -> {
                                    // 加载中
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(36.dp),
                                            color = COLOR_579647
                                        )
                                        Spacer(modifier = Modifier.height(10.dp))
                                        Text(
                                            stringResource(R.string.loading_qrcode),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontSize = 12.sp
                                        )
                                    }
                                }

                                "ready" -> {
                                    // 二维码渲染
                                    qrBitmap?.let { bmp ->
                                        Image(
                                            bitmap = bmp.asImageBitmap(),
                                            contentDescription = stringResource(R.string.wechat_mp_bind_title),
                                            modifier = Modifier
                                                .size(214.dp)
                                                .clip(RoundedCornerShape(12.dp))
                                                .background(Color.White)
                                                .padding(8.dp)
                                        )
                                    }
                                }

                                else -> {
                                    // 加载失败，点击重新获取绑定二维码地址
                                    Column(
                                        modifier = Modifier
                                            .clickable { retryKey++ }
                                            .padding(16.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // The whole column around this icon is clickable and bumps
                                        // retryKey, which reruns the fetch effect.
                                        Icon(
                                            imageVector = Icons.Default.Refresh,
                                            contentDescription = stringResource(R.string.wechat_mp_qr_retry_tip),
                                            modifier = Modifier.size(38.dp),
                                            tint = COLOR_579647
                                        )
                                        Spacer(modifier = Modifier.height(10.dp))
                                        // Shows the server's message when one was stored, else the
                                        // generic retry tip.
                                        Text(
                                            text = errorMsg
                                                ?: stringResource(R.string.wechat_mp_qr_retry_tip),
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            fontSize = 12.sp,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 17.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // Both buttons need a drawn QR code, so they are off while logged out, loading or
                // in error. Save writes the bitmap to the gallery and toasts the result; the other
                // button saves it and opens the app through AGScanUtils. Each returns early if
                // qrBitmap is null.
                val buttonsEnabled = isLoggedIn && qrBitmap != null && !isLoading

                // 底部按钮
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // 保存二维码
                    OutlinedButton(
                        onClick = {
                            val bmp = qrBitmap ?: return@OutlinedButton
                            if (AGScanUtils.saveQRCodeToGallery(context, bmp)) showToast(R.string.wechat_mp_qrcode_saved)
                            else showToast(R.string.save_failed)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp),
                        enabled = buttonsEnabled,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.onSurface
                        )
                    ) { Text(stringResource(R.string.ag_save_qrcode)) }

                    // 保存并跳转微信
                    Button(
                        onClick = {
                            val bmp = qrBitmap ?: return@Button
                            AGScanUtils.saveQRCodeAndOpenWeChat(context, bmp)
                        },
                        modifier = Modifier
                            .weight(1f)
                            .height(46.dp),
                        enabled = buttonsEnabled,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = COLOR_579647,
                            contentColor = COLOR_WHITE
                        )
                    ) { Text(stringResource(R.string.wechat_mp_bind_title)) }
                }
                // Bottom gap under the buttons, inside the sheet column.
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}
