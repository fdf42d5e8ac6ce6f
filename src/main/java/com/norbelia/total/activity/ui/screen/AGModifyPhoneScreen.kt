/*
 * Renders the screen for changing the account's phone number and drives it from
 * AGModifyPhoneViewModel's state flows. The user types a country code and number, then taps send,
 * which calls sendVerificationCode. When the view model reports CodeSent, the code field and
 * modify button appear, and tapping modify calls modifyPhoneNumber. On Success the screen
 * refreshes the user through userInfoViewModel and only then calls onFinish. Error states show a
 * toast and are reset through the view model, so the screen can react to the next request.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner
import com.norbelia.total.viewmodel.AGModifyPhoneViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState
import com.norbelia.total.utils.showToast
import com.norbelia.total.utils.toastMessage

/**
 * 修改手机号界面组件
 *
 * 完整的手机号修改界面，用户可通过此界面更换手机号：
 * - 显示当前手机号
 * - 支持国家区号输入
 * - 发送短信验证码
 * - 验证码防刷倒计时显示
 * - 输入新手机号和验证码
 * - 修改成功后自动刷新用户信息
 *
 * @param viewModel 修改手机号 ViewModel
 * @param userInfoViewModel 用户信息 ViewModel，用于刷新用户信息
 * @param onFinish 修改成功后导航回调
 */
@Composable
fun AGModifyPhoneScreen(
    viewModel: AGModifyPhoneViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit
) {
    // StateFlow 订阅
    val modificationState by viewModel.modificationState.collectAsState()
    // Nullable, so the current-number block is drawn only once a user value is present.
    val userInfo by viewModel.userInfo.collectAsState()
    // Seconds left before another code may be requested; 0 means sending is allowed again.
    val countdown by viewModel.countdown.collectAsState()
    // Drives both the toast text after a send and whether the delivery banner is shown; an empty
    // value hides the banner.
    val lastDeliveryChannel by viewModel.lastDeliveryChannel.collectAsState()

    // UI 状态管理
    var phone by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    // Pre-filled with "86" but editable. It is passed only to sendVerificationCode, not to
    // modifyPhoneNumber.
    var countryCode by remember { mutableStateOf("86") }
    // This screen only ever sets it to true, so the code input stays visible after later errors or
    // resends.
    var codeSent by remember { mutableStateOf(false) }

    // Keyed on modificationState alone, so the effect reruns only when that state changes to a
    // different value. lastDeliveryChannel is read as it stands at that moment, and a later change
    // to it does not show another toast.
    LaunchedEffect(modificationState) {
        when (modificationState) {
            is ModificationState.CodeSent -> {
                codeSent = true
                // The "wechat_mp" channel gets its own notice. Any other channel, including an
                // empty one, gets the SMS success toast.
                if (lastDeliveryChannel == "wechat_mp") {
                    showToast(R.string.wechat_code_sent_to_mp_notice)
                } else {
                    showToast(R.string.send_sms_success)
                }
            }
            is ModificationState.Success -> {
                showToast(R.string.phone_modified_successfully)
                // onFinish is passed as the completion callback, so navigation waits until the
                // user refresh has finished rather than firing right after the toast.
                userInfoViewModel.getUserInfo {
                    onFinish()
                }
            }
            is ModificationState.Error -> {
                // The state is read through a delegated property, which Kotlin cannot smart-cast,
                // so an explicit cast is needed to reach messageId.
                showToast((modificationState as ModificationState.Error).messageId)
                // Resetting after the toast moves the state off Error. That way the same error
                // arriving again is a change the effect can react to.
                viewModel.resetModificationState()
            }
            is ModificationState.ErrorStrMsg -> {
                (modificationState as ModificationState.ErrorStrMsg).message.toastMessage()
                viewModel.resetModificationState()
            }
            else -> {}
        }
    }

    AGBack(title = R.string.modify_phone, content = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 当前手机号信息
            userInfo?.let { user ->
                Text(
                    stringResource(R.string.current_phone_number),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    user.formatPhone,
                    fontSize = 20.sp,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // 国家/地区区号与手机号
            Row(modifier = Modifier.fillMaxWidth()) {
                // Weights 1f and 2f split the row, giving the country code one third of the width
                // and the number two thirds.
                TextField(
                    value = countryCode,
                    onValueChange = { countryCode = it },
                    modifier = Modifier.weight(1f),
                    label = { Text("区号") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                Spacer(modifier = Modifier.width(8.dp))
                TextField(
                    value = phone,
                    onValueChange = { phone = it },
                    modifier = Modifier.weight(2f),
                    label = { Text("手机号") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // 发送验证码按钮
            AnimatedVisibility(visible = phone.isNotBlank()) {
                // Enabled only when countdown is 0 and no request is loading. For example, with
                // countdown at 30 the button is disabled and shows the resend text formatted with
                // 30.
                Button(
                    onClick = {
                        viewModel.sendVerificationCode(phone, countryCode)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = countdown == 0 && modificationState !is ModificationState.Loading
                ) {
                    val sendCodeText = if (countdown > 0) {
                        stringResource(R.string.resend_in_seconds, countdown)
                    } else {
                        stringResource(R.string.send_code)
                    }
                    Text(text = sendCodeText)
                }
            }

            AnimatedVisibility(visible = codeSent) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The banner and its spacer are skipped when no channel has been reported.
                    if (lastDeliveryChannel.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(8.dp))
                        AGVerifyCodeDeliveryBanner(lastDeliveryChannel)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    // 验证码输入
                    TextField(
                        value = code,
                        onValueChange = { code = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("验证码") },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )

                    // The modify button below sends phone and code exactly as they are currently
                    // typed.
                    Spacer(modifier = Modifier.height(16.dp))

                    // 更改手机号按钮
                    Button(
                        onClick = {
                            viewModel.modifyPhoneNumber(phone, code)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = modificationState !is ModificationState.Loading
                    ) {
                        Text(text = stringResource(R.string.modify_phone))
                    }
                }
            }

            // 加载指示器
            if (modificationState is ModificationState.Loading) {
                // Shown under the same Loading condition that disables both buttons, so the
                // spinner appears exactly while input is blocked.
                CircularProgressIndicator(
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
        }
    })
}
