/*
 * A bottom sheet that binds a WeChat identity to a phone. The user types a phone, asks for a code
 * with purpose "bind", then submits phone, code and the identity's openid, unionid, nickname and
 * avatar. When the answer succeeds and carries data, its token goes to the activity's login view
 * model, the login state is set, the sheet closes and the caller's onSuccess runs. Errors from
 * either request become toasts. Closing while still logged out reports a cancelled login.
 */
package com.norbelia.total.bottomsheet

import android.content.DialogInterface
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelLazy
import com.norbelia.total.R
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.ThirdParty
import com.norbelia.total.bottomsheet.base.AGComposeBottomRightCloseSheetDialog
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.showToast
import com.norbelia.total.viewmodel.AGLoginViewModel
import kotlinx.coroutines.launch

/** The bind step of a WeChat login: a WeChat identity no account holds yet is bound to a phone. */
class AGBindWechatPhoneDialog(
    private val thirdParty: ThirdParty? = null,
    private val onSuccess: (() -> Unit)? = null,
) : AGComposeBottomRightCloseSheetDialog() {

    /**
     * Built lazily on first access, with the host activity's default factory; it must not be read
     * before the dialog is attached, since requireActivity throws until then.
     */
    private val agLoginViewModel: AGLoginViewModel by ViewModelLazy(
        AGLoginViewModel::class, ActivityViewModelStoreProvider(this), { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Each read yields a new lambda that only calls renderBottomContent inside the base sheet's
     * column.
     */
    override val bottomContent: @Composable ColumnScope.() -> Unit
        get() = { renderBottomContent() }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A successful bind also ends here through dismissAllowingStateLoss, so the cancel is sent
        // only if isLogin is still false at that moment.
        if (!AGV2UserUtils.isLogin()) AGLoginManager.notifyLoginFailed(LoginFailedStatus.CANCEL)
    }

    @Composable
    private fun ColumnScope.renderBottomContent() {
        // A null identity becomes an all-empty ThirdParty, so the bind request is still sent, with
        // empty ids and nickname.
        val identity = thirdParty ?: ThirdParty()
        // remember keeps the typed phone and code across recompositions only; a recreated dialog
        // starts them empty again.
        var phone by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        // Requests run in the composition's scope, so they are cancelled when this content leaves
        // the composition.
        val scope = rememberCoroutineScope()

        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
            Text(stringResource(R.string.ag_bind_phone_title), fontSize = 20.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSurface)
            Spacer(modifier = Modifier.height(6.dp))
            Text(stringResource(R.string.ag_bind_phone_tip, identity.nickname), fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(modifier = Modifier.height(12.dp))
            OutlinedTextField(
                value = phone,
                onValueChange = { phone = it.trim() },
                label = { Text(stringResource(R.string.ag_phone)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it.trim() },
                    label = { Text(stringResource(R.string.ag_verification_code)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.weight(1f),
                )
                Spacer(modifier = Modifier.width(8.dp))
                OutlinedButton(
                    onClick = {
                        scope.launch {
                            try {
                                // Enabled as soon as the phone is non-empty, with no format check;
                                // each tap launches a new request.
                                val resp = BaseApi.v2UserAPi.sendCode(phone, "bind")
                                if (resp.isSuccess) showToast(R.string.ag_code_sent) else showToast(resp.message)
                            } catch (e: Exception) {
                                // Any exception, such as a network failure, becomes a toast with
                                // its message, or with an empty string when the message is null.
                                showToast(e.message.orEmpty())
                            }
                        }
                    },
                    enabled = phone.isNotEmpty(),
                    modifier = Modifier.padding(top = 8.dp),
                ) { Text(stringResource(R.string.ag_send_code)) }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = {
                    scope.launch {
                        try {
                            val resp = BaseApi.v2UserAPi.bindWechatPhone(
                                phone, code, identity.openid, identity.unionid, identity.nickname,
                                identity.getQiniuUrl().ifEmpty { identity.headimgurl },
                            )
                            val data = resp.data
                            // Both a success code and non-null data are needed; a 200 without data
                            // shows the server's message instead.
                            if (resp.isSuccess && data != null) {
                                // This runs before dismissAllowingStateLoss, so by the time
                                // onDismiss checks isLogin the view model already has the token
                                // and the logged-in flag.
                                agLoginViewModel.syncUserInfoAfterToken(data.token)
                                agLoginViewModel.updateLoginState(true)
                                showToast(R.string.login_success)
                                dismissAllowingStateLoss()
                                // The caller's action runs after the sheet has been asked to
                                // close.
                                onSuccess?.invoke()
                            } else {
                                showToast(resp.message)
                            }
                        } catch (e: Exception) {
                            showToast(e.message.orEmpty())
                        }
                    }
                },
                enabled = phone.isNotEmpty() && code.isNotEmpty(),
                modifier = Modifier.fillMaxWidth().height(46.dp),
            ) { Text(stringResource(R.string.ag_bind_phone_confirm)) }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
