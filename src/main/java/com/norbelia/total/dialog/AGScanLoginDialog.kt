/*
 * Shows a bottom-sheet dialog that logs the user in by scanning a QR code. Each time the
 * composable starts, or the user retries, it asks the repository for a scan session, draws the
 * returned URL as a QR bitmap, then checks the session every 1.5 s until it is authorized, expired
 * or canceled, or the effect is cancelled. Compose state values choose one of three views in the
 * QR box: a loading spinner, the QR image or a tap-to-retry panel. A check icon appears once the
 * code has been scanned. On authorization the dialog stores the token and user, broadcasts the
 * user, calls the callback and dismisses itself.
 */
package com.norbelia.total.dialog

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import com.norbelia.total.R
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.repository.AGBottomRepository
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AppUtils
import com.norbelia.total.utils.PackageMappingUtils
import com.norbelia.total.utils.QRCodeUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus

/**
 * 通用扫码登录弹窗（Compose Bottom Sheet）。
 *
 * 英雄区含扫码说明副标题与 Crossfade 状态机（加载/内容/过期），
 * 按钮区为全宽关闭按钮。
 */
class AGScanLoginDialog(
    private val onLoginSuccess: (() -> Unit)? = null,
    /** 客户端类型：可选参数，默认值为 "app"，无需传参即可使用。 */
    private val clientType: String = "app",
) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * One repository per dialog instance; it serves both the session-creation call and the
     * status-check call used in the polling loop.
     */
    private val repository = AGBottomRepository()
    /**
     * Holds the latest ticket returned by a successful session call. It is a class field, so it
     * outlives recompositions, unlike the remembered ticket state.
     */
    private var activeTicket: String? = null

    /**
     * The getter returns a lambda that calls renderBottomContent; the base class runs it inside
     * its ColumnScope.
     */
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = { renderBottomContent() }

    @Composable
    private fun ColumnScope.renderBottomContent() {
        val context = LocalContext.current

        // 应用名称：从系统动态获取，为空时回退到字符串资源默认值
        val defaultAppName = stringResource(R.string.ag_app_default_name)
        // Keyed on defaultAppName, so the system lookup runs again only when the resource string
        // changes.
        val currentAppName = remember(defaultAppName) {
            AppUtils.getAppName(context).ifEmpty { defaultAppName }
        }
        // Without a key this runs once and keeps its value for as long as the composable stays in
        // composition.
        val currentAppKey = remember { PackageMappingUtils.getAppKey() }

        // retryCount is the LaunchedEffect key, so incrementing it from the expired panel cancels
        // any running session flow and starts a fresh one. The other state values below are reset
        // at the start of every run.
        var retryCount by remember { mutableStateOf(0) }
        var qrBitmap by remember { mutableStateOf<Bitmap?>(null) }
        var ticket by remember { mutableStateOf<String?>(null) }
        var qrLoading by remember { mutableStateOf(true) }
        var isScanned by remember { mutableStateOf(false) }
        var isExpired by remember { mutableStateOf(false) }

        LaunchedEffect(retryCount) {
            // Resetting everything first makes a retry begin from the spinner, with the check icon
            // hidden and no ticket from the previous attempt.
            qrLoading = true
            isScanned = false
            isExpired = false
            qrBitmap = null
            ticket = null

            try {
                val beginResponse = repository.createAppScanSession(
                    clientType = clientType,
                    appKey = currentAppKey,
                    appName = currentAppName,
                )
                // Only these two response codes count as success; anything else shows the retry
                // panel and ends this run without polling.
                if (beginResponse.code != 200 && beginResponse.code != 20000) {
                    isExpired = true; qrLoading = false; return@LaunchedEffect
                }
                val ticketData = beginResponse.data
                // A missing payload or an empty ticket is handled the same way as a failed
                // response.
                if (ticketData == null || ticketData.ticket.isEmpty()) {
                    isExpired = true; qrLoading = false; return@LaunchedEffect
                }

                // The ticket state also gates the polling loop, while activeTicket copies it onto
                // the dialog instance.
                ticket = ticketData.ticket
                activeTicket = ticketData.ticket

                // Builds a 220 by 220 pixel bitmap from qrUrl. If the result is null, qrState
                // below treats it as expired, so the user sees the retry panel instead of an empty
                // box.
                qrBitmap = QRCodeUtils.generateQRCodeAsync(ticketData.qrUrl, 220, 220)
                // The spinner is cleared only after the bitmap exists, so it covers both the
                // network call and QR generation.
                qrLoading = false

                // 轮询扫码状态，直到授权、过期或取消
                while (isActive && ticket != null) {
                    // Each pass waits first, so the first status check comes 1.5 s after the QR
                    // code appears. The loop ends only through the returns below or when the
                    // coroutine is cancelled.
                    delay(1500L)
                    // Polls with the ticket captured from this run's response, not the ticket
                    // state.
                    val checkResponse = repository.checkAppScanSession(ticketData.ticket)
                    // Responses without a success code, and success responses with null data, are
                    // ignored, and the loop simply polls again. A status string not matched below
                    // also leaves the state unchanged.
                    if (checkResponse.code == 200 || checkResponse.code == 20000) {
                        checkResponse.data?.let { data ->
                            when (data.status) {
                                "expired", "canceled" -> { isExpired = true; return@LaunchedEffect }
                                "authorized" -> {
                                    // The token is stored only if present. The user info is saved,
                                    // posted on EventBus and passed to AGLoginManager only when
                                    // the response carries it.
                                    data.token?.let { TokenManager.setToken(it) }
                                    data.user?.let { userInfo ->
                                        AGV2UserUtils.saveLoginParams(userInfo)
                                        EventBus.getDefault().post(userInfo)
                                        AGLoginManager.notifyLoginSuccess(userInfo)
                                    }
                                    // The callback and dismiss run even when the token or user is
                                    // absent, as long as the status is authorized.
                                    onLoginSuccess?.invoke()
                                    // Dismissing removes the sheet, and the return stops polling
                                    // in this run.
                                    dismiss()
                                    return@LaunchedEffect
                                }
                                "scanned" -> isScanned = true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from session creation, QR generation or polling shows the retry
                // panel and clears the spinner; a cancelled run (retry, dismiss) leaves the state
                // to the run that follows.
                if (e is CancellationException) throw e
                isExpired = true
                qrLoading = false
            }
        }

        DisposableEffect(Unit) {
            onDispose {
            }
        }

        // ── 主体布局 ────────────────────────────────────────────────────
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 440.dp)
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // 标题
            Text(
                text = stringResource(R.string.ag_scan_login_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(6.dp))

            // 副标题
            Text(
                text = stringResource(R.string.scan_login_unified_tip),
                color = Color.Gray,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // 二维码框
            Box(
                modifier = Modifier
                    .size(230.dp)
                    .background(COLOR_WHITE, RoundedCornerShape(18.dp))
                    .padding(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Crossfade 状态机：加载 -> 内容展示(QR码) -> 过期
                val qrState = when {
                    // The order matters: loading wins over everything else. Once loading ends, a
                    // null bitmap counts as expired, so the content state always has a bitmap to
                    // draw.
                    qrLoading -> "loading"
                    isExpired || qrBitmap == null -> "expired"
                    else -> "content"
                }

                // Crossfade animates between the three string keys, and only a change in the key
                // starts a transition.
                Crossfade(targetState = qrState) { state ->
                    when (state) {
                        "loading" -> {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(36.dp),
                                    color = COLOR_579647,
                                    strokeWidth = 3.dp,
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(stringResource(R.string.loading_qrcode), color = COLOR_333333, fontSize = 12.sp)
                            }
                        }
                        "expired" -> {
                            // Tapping anywhere in this panel increments retryCount, which
                            // relaunches the whole session flow above.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable { retryCount++ }
                                    .padding(16.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Refresh,
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                    tint = Color.Gray,
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Text(
                                    text = stringResource(R.string.qrcode_expired_click_retry),
                                    color = COLOR_333333,
                                    fontSize = 13.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        "content" -> {
                            // 210 dp is the 230 dp box minus 10 dp of padding on each side. The
                            // 220-pixel bitmap is scaled to fill that area.
                            qrBitmap?.let { bitmap ->
                                Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = stringResource(R.string.ag_scan_login_title),
                                    modifier = Modifier.size(210.dp),
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 扫码状态动画
            Box(
                modifier = Modifier
                    .height(36.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The fixed 36 dp box reserves space, so the check icon appearing does not move
                // the button below. The icon stays until the next retry resets isScanned.
                AnimatedContent(targetState = isScanned, label = "ScanStatusAnim") { scanned ->
                    if (scanned) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null,
                            tint = COLOR_579647,
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 操作按钮
            Button(
                onClick = { dismiss() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.LightGray.copy(alpha = 0.3f),
                    contentColor = MaterialTheme.colorScheme.onSurface,
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                ),
            ) {
                // This button only dismisses the sheet; onLoginSuccess is called only on the
                // authorized path.
                Text(stringResource(R.string.ag_scan_login_close), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    companion object {
        /** 注入监听回调和额外的业务类型参数 */
        fun show(
            fragmentManager: FragmentManager,
            clientType: String = "app",
            onLoginSuccess: (() -> Unit)? = null,
        ) {
            // show takes clientType before the callback, but the constructor expects them in the
            // opposite order, so they are passed positionally in constructor order here.
            val dialog = AGScanLoginDialog(onLoginSuccess, clientType)
            dialog.showSafely(fragmentManager, "AGScanLoginDialog")
        }
    }
}
