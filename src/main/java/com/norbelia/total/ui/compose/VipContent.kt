/*
 * Builds the Compose content of a VIP unlock popup: a tab row over a list of VipTableBean entries,
 * with a body that switches by the selected entry's type between a VIP purchase panel, a watch-ad
 * panel and a points-exchange panel, plus an optional WeChat MP free-unlock entry below.
 * VipPopupContent drives the flow; the caller owns the selected tab, the try-out flag, the login
 * flag and the points balance as state, and receives user actions through callbacks and
 * OpenVipTipsDialogListener. The popup closes itself through IDismissibleDialog. GradientButton is
 * the shared pill button used by every panel. The free-unlock path calls the network on
 * Dispatchers.IO, refreshes user info, then completes the unlock.
 */
package com.norbelia.total.ui.compose

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import coil3.compose.rememberAsyncImagePainter
import com.norbelia.total.R
import com.norbelia.total.bean.VipTableBean
import com.norbelia.total.bean.VipType
import com.norbelia.total.dialog.AGWeChatMPBindDialog
import com.norbelia.total.dialog.IDismissibleDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.tracker.AppTracker
import com.norbelia.total.ui.getAGViewThemePalette
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGPageUtils
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.AnGuoParams
import com.norbelia.total.utils.AppIconUtils
import com.norbelia.total.utils.UmUtils
import com.norbelia.total.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * GradientButton compares its brush against this instance by identity (===) to pick dark text, so
 * a separately built Brush with the same colors still gets white text.
 */
private val DefaultGradientBrush = Brush.horizontalGradient(
    colors = listOf(Color(0xFFFFCA28), Color(0xFFFFA000))
)

private val PurpleGradientBrush = Brush.horizontalGradient(
    colors = listOf(Color(0xFF8E24AA), Color(0xFFAB47BC))
)

private val AdGradientBrush = Brush.horizontalGradient(
    colors = listOf(Color(0xFF00BCD4), Color(0xFF4DD0E1))
)

private val WeChatGreenGradientBrush = Brush.horizontalGradient(
    colors = listOf(
        Color(0xFF07C160),  // 微信官方主绿色
        Color(0xFF2AAE67)   // 渐变点缀
    )
)

/**
 * Panel for the AD tab; it holds no state and only forwards the button click to onWatchAd.
 */
@Composable
fun AdComposeUi(
    onWatchAd: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "🎬",
            fontSize = 48.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The label is an emoji prefix joined to the localized string, and AdGradientBrush is not
        // the default brush, so the text is white.
        GradientButton(text = "🎬 ${stringResource(R.string.watch_ad_unlock)}", onClick = onWatchAd, brush = AdGradientBrush)
    }
}


/**
 * Pill-shaped Material Button whose container is transparent and whose content padding is zero, so
 * the inner Box's brush fills the whole button area; fillMaxWidth and a 50dp height are appended
 * after the caller's modifier.
 */
@Composable
fun GradientButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    brush: Brush = DefaultGradientBrush,
    // 默认渐变使用深色文字，其余渐变使用白色文字
    textColor: Color = if (brush === DefaultGradientBrush) Color(0xFF1E293B) else Color.White,
    enabled: Boolean = true
) {

    // The shadow drops to 0dp when disabled. A CircleShape shadow and RoundedCornerShape(50) both
    // give a full pill at this height, so the shadow matches the button outline.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .shadow(
                elevation = if (enabled) 6.dp else 0.dp,
                shape = CircleShape
            ),
        enabled = enabled,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        ),
        contentPadding = PaddingValues()
    ) {
        // The brush is painted whether or not the button is enabled, because
        // disabledContainerColor is also transparent; the disabled look comes only from the lost
        // shadow and the text alpha.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(brush),
            contentAlignment = Alignment.Center
        ) {
            // When disabled the chosen text color keeps its hue at alpha 0.6, e.g. white becomes
            // 60% opaque white.
            Text(
                text = text,
                color = if (enabled) textColor else textColor.copy(alpha = 0.6f),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}


/**
 * Shows the current points and one button whose label and action depend on current >= cost.
 * Example: current 30, cost 50 gives the go-to-get-points label and opens the integral page;
 * current 50, cost 50 counts as enough and calls onExchange(50).
 */
@Composable
fun IntegralComposeUi(
    current: Int,
    cost: Int,
    onExchange: (Int) -> Unit
) {
    val context = LocalContext.current
    val palette = getAGViewThemePalette(context)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            "${stringResource(R.string.integral_current)}: $current",
            color = palette.accent,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(modifier = Modifier.height(24.dp))
        val btnText = if (current >= cost) {
            "${stringResource(R.string.cost_integral)} $cost"
        } else {
            stringResource(R.string.go_to_get_integral)
        }
        GradientButton(
            text = btnText,
            onClick = {
                if (current >= cost) {
                    // Passes cost rather than current, so the caller learns how many points the
                    // exchange takes.
                    onExchange(cost)
                } else {
                    AGPageUtils.enterIntegralActivity(context)
                }
            }
        )
    }
}

/**
 * Panel for the VIP tab. The privilege text is rebuilt from the network params on every
 * composition. The try-out button appears only while showTryOut is true, and the open-VIP button
 * always appears.
 */
@Composable
private fun VIPComposeUi(showTryOut: MutableState<Boolean>, onOpenVip: () -> Unit, onTryOut: () -> Unit) {
    val context = LocalContext.current
    // getNetWorkParams may return null, in which case the safe call hands null on to
    // formatVipPrivileges.
    val privileges = AGVipUtils.formatVipPrivileges(context, AnGuoParams.getNetWorkParams()?.vip_membership_privileges)
    val palette = getAGViewThemePalette(context)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When the formatted privilege text is empty, the header, the text and the spacers are all
        // skipped, so the buttons move to the top of the panel.
        if (privileges.isNotEmpty()) {
            Text(
                stringResource(R.string.vip_membershop_privileges),
                color = palette.accent, fontSize = 20.sp, fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                privileges,
                color = palette.textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Reading .value here during composition makes this panel recompose whenever the mirrored
        // flag changes.
        if (showTryOut.value) {
            GradientButton(
                text = stringResource(R.string.try_out),
                onClick = onTryOut,
                brush = PurpleGradientBrush
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        GradientButton(text = stringResource(R.string.open_vip_text), onClick = onOpenVip)
    }
}

/**
 * selectedTab is hoisted: this composable never changes it and only reports clicks through
 * onTabSelected, so the caller must store the new index for the content to switch. isRoundCard
 * chooses a centered card with four rounded corners, or a bottom sheet with rounded top corners
 * that pads around the navigation bar. onCompleteUnlock, when given, replaces the default action
 * that runs after a free unlock.
 */
@Composable
fun VipPopupContent(
    list: List<VipTableBean>,
    showTryOut: MutableState<Boolean>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    listener: OpenVipTipsDialogListener,
    dialog: IDismissibleDialog,
    integral: MutableState<Long>,
    isLogin: MutableState<Boolean>,
    onExchangeIntegral: (Int) -> Unit,
    onTryOut: () -> Unit,
    onWatchAd: () -> Unit,
    onLoginClick: () -> Unit,
    isRoundCard: Boolean = false,
    onCompleteUnlock: (() -> Unit)? = null
) {
    // 订阅 top-level showTryOut 的变化并镜像到本地的 MutableState，
    // 这样当外部（例如事件处理器）修改 Boolean 时，VIPComposeUi 会在下一次重组中读取到最新值。
    val internalShowTryOut = remember { mutableStateOf(showTryOut.value) }
    // Keyed on showTryOut.value, so the effect restarts and copies the value each time the outer
    // state changes.
    LaunchedEffect(showTryOut.value) {
        internalShowTryOut.value = showTryOut.value
    }

    // The Unit key makes dialog_enter fire once each time this content enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        AppTracker.trackVipEvent(
            "dialog_enter",
            params = mapOf("from" to "vip_popup_content")
        )
    }

    val context = LocalContext.current
    val palette = getAGViewThemePalette(context)

    val bgPrimary = palette.cardBg
    val bgSecondary = palette.bgSecondary

    // The vertical gradient runs from bgSecondary at the top to cardBg at the bottom and is
    // painted over the Surface's own cardBg color.
    val gradientColors = listOf(bgSecondary, palette.cardBg)

    val accentColor = palette.accent
    val textPrimary = palette.textPrimary
    val textSecondary = palette.textSecondary

    // Round card: 24dp on all corners with 16dp elevation. Bottom sheet: 28dp on the top corners
    // only with 12dp elevation.
    val cardShape = if (isRoundCard) RoundedCornerShape(24.dp) else RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
    val cardElevation = if (isRoundCard) 16.dp else 12.dp

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = cardShape,
        color = bgPrimary,
        shadowElevation = cardElevation
    ) {
        // The remembered state keeps the scroll position across recompositions. verticalScroll
        // comes after the padding and insets in the chain, so that spacing stays outside the
        // scrolling content.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(gradientColors))
                .then(
                    // 底部弹出时需要避开导航栏
                    if (isRoundCard) {
                        Modifier.padding(bottom = 20.dp)
                    } else {
                        Modifier
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(bottom = 16.dp)
                    }
                )
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 关闭按钮
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, end = 8.dp)
            ) {
                // Only this close button records dialog_cancel before dismissing. The open-VIP
                // path records dialog_click_open instead, and the default free-unlock completion
                // dismisses without a tracking event.
                IconButton(
                    onClick = {
                        AppTracker.trackVipEvent(
                            "dialog_cancel",
                            params = mapOf("from" to "vip_popup_content")
                        )
                        dialog.dismiss()
                    },
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = textSecondary
                    )
                }
            }

            // 标题
            Text(
                text = "✨ ${stringResource(R.string.unlock_premium_features)} ✨",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = accentColor,
                fontWeight = FontWeight.Bold,
                fontSize = if (isRoundCard) 22.sp else 24.sp,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(if (isRoundCard) 16.dp else 20.dp))

            // With an empty list, only the close button, the title and the spacers render: no
            // tabs, no panel and no free-unlock entry.
            if (list.isNotEmpty()) {
                // Clamping keeps list[safeSelectedTab] in range. With three entries, 5 becomes 2
                // and -1 becomes 0.
                val safeSelectedTab = selectedTab.coerceIn(0, list.lastIndex)
                // 选项卡
                VipTabs(
                    list = list,
                    selectedTab = safeSelectedTab,
                    onTabSelected = onTabSelected
                )

                Spacer(modifier = Modifier.height(24.dp))

                // 内容区
                Column(modifier = Modifier.padding(horizontal = 24.dp)) {

                    // selectedEntry 当前选中的内容
                    val selectedEntry = list[safeSelectedTab]

                    // 标题
                    Text(
                        stringResource(selectedEntry.frequency),
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        selectedEntry.desc,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = textSecondary, fontSize = 14.sp, textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // 根据当前选中内容显示对应视图
                    when (selectedEntry.type) {
                        VipType.VIP -> {
                            // Opening VIP records the event, notifies the listener, then
                            // dismisses. Try-out goes straight to onTryOut and leaves the popup
                            // open.
                            VIPComposeUi(
                                showTryOut = internalShowTryOut,
                                onOpenVip = {
                                    AppTracker.trackVipEvent(
                                        "dialog_click_open",
                                        params = mapOf("from" to "vip_popup_content")
                                    )
                                    listener.onOpenVipClick()
                                    dialog.dismiss()
                                },
                                onTryOut = onTryOut
                            )
                        }

                        VipType.AD -> {
                            AdComposeUi(onWatchAd = onWatchAd)
                        }

                        VipType.INTEGRAL -> {
                            // A logged-out user sees a login prompt instead of the exchange panel.
                            // The Long balance is narrowed with toInt, which keeps only the low 32
                            // bits of values beyond the Int range.
                            if (isLogin.value) {
                                IntegralComposeUi(
                                    current = integral.value.toInt(),
                                    cost = listener.costIntegral(),
                                    onExchange = onExchangeIntegral
                                )
                            } else {
                                // 未登录时提示登录
                                Column(
                                    modifier = Modifier.padding(20.dp),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    val iconContext = LocalContext.current
                                    // The icon is looked up once per context.
                                    val appIcon = remember(iconContext) { AppIconUtils.getAppIcon(iconContext) }
                                    Image(
                                        painter = rememberAsyncImagePainter(appIcon ?: R.mipmap.app),
                                        contentDescription = "App Icon",
                                        modifier = Modifier
                                            .size(80.dp)
                                            .clip(CircleShape)
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    Text(
                                        stringResource(R.string.please_login),
                                        color = textPrimary,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                    GradientButton(
                                        text = stringResource(R.string.login),
                                        onClick = onLoginClick
                                    )
                                }
                            }
                        }
                    }

                    // 底部微信公众号免费解锁入口
                    val shouldShowNotice = remember { !UmUtils.isOppo() }
                    // The line above fixes shouldShowNotice once for this composition, based on
                    // UmUtils.isOppo() returning false. isLoggedIn is captured here so that the
                    // remember keys below reset the state whenever login flips.
                    val isLoggedIn = isLogin.value
                    // The login params are re-read only when isLoggedIn changes, not on every
                    // recomposition.
                    val loginParams = remember(isLoggedIn) { AGV2UserUtils.getLoginParams() }
                    // This starts as true only when the user is logged in, the params exist and
                    // the flag is set; otherwise it starts as false. Because it is keyed on
                    // isLoggedIn, a login change discards local writes such as the false set after
                    // a successful unlock.
                    val canFreeUnlock = remember(isLoggedIn) {
                        mutableStateOf(isLoggedIn && loginParams != null && loginParams.can_wechat_mp_free_unlock)
                    }
                    val isWechatMPBound = remember(isLoggedIn) {
                        mutableStateOf(isLoggedIn && loginParams != null && loginParams.isWechatMPBound)
                    }
                    // This flag has no key, so it survives login changes. It blocks re-entry into
                    // consumeFreeUnlockAndProceed and disables the banner button while a request
                    // is in flight.
                    val isConsumingFreeUnlock = remember { mutableStateOf(false) }
                    val scope = rememberCoroutineScope()

                    // When the caller supplies onCompleteUnlock, it runs alone and the popup stays
                    // open unless that callback closes it. Otherwise the listener's onDoSomething
                    // runs and the popup is dismissed.
                    val completeUnlock: () -> Unit = {
                        if (onCompleteUnlock != null) {
                            onCompleteUnlock()
                        } else {
                            listener.onDoSomething()
                            dialog.dismiss()
                        }
                    }

                    // 登录状态变化时同步免费解锁与绑定状态
                    LaunchedEffect(isLoggedIn, shouldShowNotice) {
                        // The logged-in case re-reads the params, and comparing with == true maps
                        // missing params to false. When logged out, the values stay as the keyed
                        // remember set them, which is false.
                        if (shouldShowNotice && isLoggedIn) {
                            val latest = AGV2UserUtils.getLoginParams()
                            canFreeUnlock.value = latest?.can_wechat_mp_free_unlock == true
                            isWechatMPBound.value = latest?.isWechatMPBound == true
                        }
                    }

                    // Four outcomes: with the notice suppressed, nothing shows; with a free unlock
                    // available, the banner shows; when not yet bound, the outlined bind button
                    // shows; when bound without a free unlock, nothing shows.
                    if (shouldShowNotice && canFreeUnlock.value) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(
                                containerColor = Color(0xFF07C160).copy(alpha = 0.12f)
                            )
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(14.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    stringResource(R.string.wechat_mp_free_unlock_banner),
                                    color = Color(0xFF07C160),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                GradientButton(
                                    text = stringResource(R.string.wechat_mp_free_unlock_btn),
                                    onClick = {
                                        consumeFreeUnlockAndProceed(scope, isConsumingFreeUnlock, context, canFreeUnlock, isWechatMPBound, completeUnlock)
                                    },
                                    brush = WeChatGreenGradientBrush,
                                    enabled = !isConsumingFreeUnlock.value
                                )
                            }
                        }
                    } else if (shouldShowNotice && !isWechatMPBound.value) {
                        Spacer(modifier = Modifier.height(14.dp))
                        // This path needs context to be a FragmentActivity; otherwise the click
                        // does nothing. Login is checked live through AGV2UserUtils.isLogin()
                        // rather than through the isLogin state.
                        OutlinedButton(
                            onClick = {
                                val activity = context as? FragmentActivity ?: return@OutlinedButton
                                if (!AGV2UserUtils.isLogin()) {
                                    showToast(R.string.wechat_mp_please_login_first)
                                    AGLoginManager.with(activity)
                                        .callback(object : AGLoginManager.LoginCallback {
                                            override fun onLoginSuccess() {
                                                // Setting isLogin to true recomposes the popup, so
                                                // the keyed states reset and the LaunchedEffect
                                                // reloads the free-unlock flags while the bind
                                                // dialog opens.
                                                isLogin.value = true
                                                openWeChatMPBindFlow(scope, isConsumingFreeUnlock, context, canFreeUnlock, isWechatMPBound, completeUnlock, activity)
                                            }
                                        })
                                        .execute()
                                } else {
                                    openWeChatMPBindFlow(scope, isConsumingFreeUnlock, context, canFreeUnlock, isWechatMPBound, completeUnlock, activity)
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(44.dp),
                            shape = RoundedCornerShape(50),
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF07C160)),
                            border = BorderStroke(1.dp, Color(0xFF07C160).copy(alpha = 0.6f))
                        ) {
                            Text(stringResource(R.string.wechat_mp_free_unlock_btn))
                        }
                    }
                }
            }

            // This bottom spacer renders even when the list is empty.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

// 消耗一次免费解锁机会，成功后刷新用户信息再完成解锁
internal fun consumeFreeUnlockAndProceed(
    scope: CoroutineScope,
    isConsumingFreeUnlock: MutableState<Boolean>,
    context: Context,
    canFreeUnlock: MutableState<Boolean>,
    isWechatMPBound: MutableState<Boolean>,
    completeUnlock: () -> Unit,
    showRetryOnError: Boolean = true,
    justBound: Boolean = false,
) {
    // The flag is checked and set on the click's thread before launch, so a
    // second quick tap returns here instead of starting a second request.
    if (isConsumingFreeUnlock.value) return
    isConsumingFreeUnlock.value = true
    scope.launch {
        try {
            // Only the network call runs on IO. The state writes after it
            // resume in the composition's coroutine scope.
            val response = withContext(Dispatchers.IO) {
                consumeFreeUnlockResponse()
            }
            if (response.isSuccess()) {
                // justBound selects the success message: true when reached
                // from the bind dialog, false when reached from the banner
                // button.
                showToast(
                    if (justBound) R.string.wechat_mp_bind_success_toast
                    else R.string.vip_unlock_free_success
                )
                // Setting both flags hides the banner, and because the user
                // now counts as bound, the bind button stays hidden too. The
                // bottom area then renders nothing.
                canFreeUnlock.value = false
                isWechatMPBound.value = true
                // The unlock completes only inside initUserInfo's callback, so
                // it waits for the user-info refresh to report back.
                JustOneNet.initUserInfo { completeUnlock() }
            } else {
                // A blank server message is replaced by network_error_tip.
                // With showRetryOnError canFreeUnlock is left unchanged, so the
                // banner stays and the user can tap again; without it the offer
                // is withdrawn.
                showToast(response.message.ifBlank { context.getString(R.string.network_error_tip) })
                if (!showRetryOnError) canFreeUnlock.value = false
            }
        } catch (e: Exception) {
            // Any exception thrown by the call or by the success handling is
            // reported with its message, or with network_error_tip when the
            // message is null.
            showToast(e.message ?: context.getString(R.string.network_error_tip))
        } finally {
            // Runs on success, on failure and after an exception, so the
            // banner button is always re-enabled when the request ends.
            isConsumingFreeUnlock.value = false
        }
    }
}

// Opens the bind dialog. Its completion callback immediately consumes the free
// unlock with justBound = true, so binding and unlocking finish in one
// sequence.
internal fun openWeChatMPBindFlow(
    scope: CoroutineScope,
    isConsumingFreeUnlock: MutableState<Boolean>,
    context: Context,
    canFreeUnlock: MutableState<Boolean>,
    isWechatMPBound: MutableState<Boolean>,
    completeUnlock: () -> Unit,
    activity: FragmentActivity,
) {
    AGWeChatMPBindDialog.show(activity, false) {
        consumeFreeUnlockAndProceed(scope, isConsumingFreeUnlock, context, canFreeUnlock, isWechatMPBound, completeUnlock, justBound = true)
    }
}

/**
 * Uses the same empty guard and clamp as VipPopupContent, so it can be called on its own. The
 * indicator and divider are empty lambdas, so only each tab's own background marks the selection.
 */
@Composable
fun VipTabs(list: List<VipTableBean>, selectedTab: Int, onTabSelected: (Int) -> Unit) {
    if (list.isEmpty()) return
    val safeSelectedTab = selectedTab.coerceIn(0, list.lastIndex)
    val palette = getAGViewThemePalette(LocalContext.current)
    val bgSecondary = palette.bgSecondary
    val textSecondary = palette.textSecondary
    val selectedColors = listOf(palette.accent, palette.accent.copy(alpha = 0.85f))
    TabRow(
        selectedTabIndex = safeSelectedTab,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp)),
        containerColor = bgSecondary,
        indicator = {},
        divider = {}
    ) {
        list.forEachIndexed { index, tab ->
            val isSelected = safeSelectedTab == index
            Tab(
                selected = isSelected,
                onClick = { onTabSelected(index) },
                modifier = if (isSelected) {
                    Modifier
                        .padding(4.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Brush.verticalGradient(selectedColors))
                } else {
                    Modifier.padding(4.dp)
                },
                text = {
                    Text(
                        stringResource(tab.title),
                        color = if (isSelected) palette.confirmBtnText else textSecondary,
                        fontSize = 16.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                    )
                }
            )
        }
    }
}
