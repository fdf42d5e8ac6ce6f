/*
 * The QR login runs in a LaunchedEffect keyed on the agreement tick and a retry counter, and hands
 * runLoginFlow this sheet together with the state holders it writes: status, bitmap and scene id.
 * The QR box reads that state by priority: agreement prompt, then retry on expired or error, then
 * a spinner until a bitmap arrives, then the code itself. handleLoginSuccessWithPasswordCheck is
 * the success path, and onDismiss is the cancel path. show registers the caller's callback and
 * opens at most one sheet per fragment manager.
 */
package com.norbelia.total.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.norbelia.total.R
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.dialog.AGScanLoginDialog
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGWeChatViewModel

/**
 * The login sheet: a WeChat QR code (runLoginFlow) behind the agreement tick, and a way to the
 * scan-login dialog. In bind-only mode a logged-in user binds WeChat with the same QR code.
 */
class AGLoginBottomSheetDialog : AGComposeBottomRightCloseSheetDialog() {

    /**
     * A plain field set by show before the sheet is shown; it is not saved, so a sheet the system
     * recreates falls back to false.
     */
    var isBindWechatOnly: Boolean = false

    /**
     * Both view models are created lazily with the activity's default factory and need the sheet
     * to be attached first.
     */
    val agLoginViewModel: AGLoginViewModel by ViewModelLazy(
        AGLoginViewModel::class, ActivityViewModelStoreProvider(this), { requireActivity().defaultViewModelProviderFactory },
    )
    val mWechatViewModel: AGWeChatViewModel by ViewModelLazy(
        AGWeChatViewModel::class, ActivityViewModelStoreProvider(this), { requireActivity().defaultViewModelProviderFactory },
    )

    /** The QR session's state; "authorized" once WeChat has authorised it. */
    private val qrStatus = mutableStateOf("loading")

    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = { renderBottomContent() }

    override fun onStart() {
        super.onStart()
        // Expands the sheet on every start, not only the first.
        expandBottomSheet(this)
    }

    /** The activity the sheet opened over, kept for the steps after the sheet has closed. */
    private var host: FragmentActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Captured at attach so that handleLoginSuccessWithPasswordCheck can still start an
        // activity after the sheet has been dismissed and detached.
        host = requireActivity()
    }

    /**
     * Closes the sheet, sends a user who logged in without a password yet to set one, and reports
     * the stored user to those waiting for the login.
     */
    fun handleLoginSuccessWithPasswordCheck() {
        val user = AGV2UserUtils.getLoginParams()
        // Listeners hear of the success before the sheet closes; when no stored user exists,
        // nothing is reported here.
        if (user != null) AGLoginManager.notifyLoginSuccess(user)
        if (isAdded) dismissAllowingStateLoss()
        val activity = host
        // For example, a stored password of "" or null opens SetPasswordActivity, while a mask
        // does not; bind-only mode and a lost host both skip it.
        if (!isBindWechatOnly && user != null && user.password.isNullOrEmpty() && activity != null) {
            activity.startActivity(Intent(activity, SetPasswordActivity::class.java))
        }
    }

    /** Closing reports a failure, unless an authorised WeChat went on to the bind step, which reports itself. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // With status "authorized" and nobody logged in yet, no cancel is sent, because the bind
        // step reports the outcome; a close at "loading" or "scanned" sends the cancel.
        if (qrStatus.value != "authorized" || AGV2UserUtils.isLogin()) AGLoginManager.notifyLoginFailed(LoginFailedStatus.CANCEL)
    }

    @Composable
    private fun ColumnScope.renderBottomContent() {
        val isAgree = remember { mutableStateOf(false) }
        val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
        val qrSceneId = remember { mutableStateOf("") }
        var retryKey by remember { mutableStateOf(0) }
        val scope = rememberCoroutineScope()

        // Toggling the agreement or bumping retryKey cancels the running flow and starts a new
        // one, including when the tick is removed.
        LaunchedEffect(isAgree.value, retryKey) {
            // qrStatus is a field, not remembered state, so onDismiss can read what the flow last
            // wrote.
            runLoginFlow(LoginMode.QR_CODE, isAgree, this@AGLoginBottomSheetDialog, qrStatus, qrBitmap, scope, qrSceneId)
        }

        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(if (isBindWechatOnly) R.string.ag_bind_wechat_title else R.string.login),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(stringResource(R.string.ag_login_qr_tip), color = Color.Gray, fontSize = 13.sp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier.size(230.dp).background(COLOR_WHITE, RoundedCornerShape(18.dp)).padding(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                val status = qrStatus.value
                val bitmap = qrBitmap.value
                // Order matters: an expired or failed session shows the retry even if an old
                // bitmap is still held, and bind-only mode skips the agreement prompt because it
                // shows no checkbox.
                when {
                    !isAgree.value && !isBindWechatOnly ->
                        Text(stringResource(R.string.ag_login_agree_first), color = COLOR_333333, fontSize = 13.sp, textAlign = TextAlign.Center)
                    status == "expired" || status == "error" -> Column(
                        modifier = Modifier.fillMaxSize().clickable { retryKey++ },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Icon(Icons.Default.Refresh, contentDescription = null, modifier = Modifier.size(40.dp), tint = Color.Gray)
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(stringResource(R.string.qrcode_expired_click_retry), color = COLOR_333333, fontSize = 13.sp, textAlign = TextAlign.Center)
                    }
                    bitmap == null -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(modifier = Modifier.size(36.dp), color = COLOR_579647, strokeWidth = 3.dp)
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(stringResource(R.string.loading_qrcode), color = COLOR_333333, fontSize = 12.sp)
                    }
                    else -> Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.ag_login_qr_tip), modifier = Modifier.size(210.dp))
                }
            }
            if (qrStatus.value == "scanned") {
                Spacer(modifier = Modifier.height(8.dp))
                Text(stringResource(R.string.ag_login_scanned), color = COLOR_579647, fontSize = 13.sp)
            }
            // In bind-only mode isAgree never changes from false, and the first branch of the QR
            // box ignores it there.
            if (!isBindWechatOnly) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier.clickable { isAgree.value = !isAgree.value },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = isAgree.value, onCheckedChange = { isAgree.value = it })
                    Text(stringResource(R.string.ag_login_agreement), fontSize = 12.sp, color = COLOR_333333)
                }
                // The scan-login dialog is opened on the parent fragment manager, and its callback
                // closes this sheet.
                TextButton(onClick = { AGScanLoginDialog.show(parentFragmentManager) { dismissAllowingStateLoss() } }) {
                    Text(stringResource(R.string.ag_scan_login_title), color = COLOR_579647)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    companion object {
        private const val TAG = "AGLoginBottomSheetDialog"

        /** Opens the sheet, unless it is already open; callback waits for how the login ends. */
        fun show(activity: FragmentActivity, isBindWechatOnly: Boolean = false, callback: LoginCallback? = null): Boolean {
            // The callback is added even when a sheet is already open, so a second caller waits on
            // the same login.
            callback?.let { AGLoginManager.addCallback(it) }
            val fm = activity.supportFragmentManager
            // A fragment already under TAG counts as shown, and no second sheet is opened.
            if (fm.findFragmentByTag(TAG) != null) return true
            // The mode is set before showSafely runs, and its result is returned as is.
            return AGLoginBottomSheetDialog().also { it.isBindWechatOnly = isBindWechatOnly }.showSafely(fm, TAG)
        }
    }
}
