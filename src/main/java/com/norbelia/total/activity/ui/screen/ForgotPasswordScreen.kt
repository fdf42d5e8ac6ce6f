/*
 * Renders the reset-password form for a signed-in user and drives it from local Compose state.
 * When the user asks for a code, the send button checks the phone number, asks
 * ForgotPasswordViewModel to deliver a "reset" code, and starts a 60-step countdown that keeps the
 * button disabled. How the code was delivered is stored and shown in a banner. The reset button
 * checks that the two passwords match and meet minimum lengths before calling forgetPassword, and
 * its success callback closes the hosting activity.
 */
package com.norbelia.total.activity.ui.screen

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_579647
import com.norbelia.total.ui.COLOR_WHITE
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.ui.compose.components.AGVerifyCodeDeliveryBanner
import com.norbelia.total.utils.showToast
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ForgotPasswordViewModel

@Composable
fun ForgotPasswordScreen(
    viewModel: ForgotPasswordViewModel,
    userViewModel: AGUserViewModel,
    activity: Activity
) {
    // All form values live in remember-ed state, so they survive recomposition but are lost when
    // the screen leaves composition.
    val verificationCode = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // One flag serves both password fields, so toggling the eye icon on either field reveals or
    // hides both together.
    val passwordVisible = remember { mutableStateOf(false) }
    // An empty string means no delivery has been reported yet; the banner further down shows only
    // once this becomes non-empty.
    val deliveryChannel = remember { mutableStateOf("") }
    // Destructuring the int state yields the current value and a setter; zero means no countdown
    // is running, and both the button's enabled state and its label depend on that.
    val (countdown, onCountdownChange) = remember { mutableIntStateOf(0) }

    val context = LocalContext.current
    // This reads the LiveData's current value once per composition rather than observing it, so a
    // null here simply hides the account row.
    val userInfo = userViewModel.userLiveData.value
    // The code goes to the account's own phone, the number shown in the row below.
    val phoneNumber = remember(userInfo?.phone_number) { mutableStateOf(userInfo?.phone_number.orEmpty()) }

    AGBack(R.string.forget_password, content = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // The row shows the account's area code and phone number, with the number emphasised
            // in the primary colour.
            if (userInfo != null) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = userInfo.area_code,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = userInfo.phone_number,
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                OutlinedTextField(
                    value = verificationCode.value,
                    onValueChange = { verificationCode.value = it },
                    modifier = Modifier.weight(1f),
                    label = { Text(stringResource(R.string.verification_code)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
                // The send button applies its checks in order: a phone value that does not parse
                // as a Long shows phone_error, one specific number shows super_phone, and anything
                // else requests a code.
                Button(
                    onClick = {
                        when {
                            phoneNumber.value.toLongOrNull() == null -> {
                                showToast(context.getString(R.string.phone_error))
                            }
                            phoneNumber.value == "13900000000" -> {
                                showToast(context.getString(R.string.super_phone))
                            }
                            else -> {
                                // The viewmodel's current area code goes with the phone number and
                                // the "reset" purpose, and the callback receives a delivery
                                // channel string.
                                viewModel.sendCodePriorityWeChat(
                                    phoneNumber.value,
                                    viewModel.areaCode.value,
                                    "reset"
                                ) { channel ->
                                    deliveryChannel.value = channel
                                    // The toast depends on the channel: "wechat_mp" gets the
                                    // WeChat notice, and any other value gets the generic SMS-sent
                                    // message.
                                    val notice = if (channel == "wechat_mp")
                                        context.getString(R.string.wechat_code_sent_to_mp_notice)
                                    else context.getString(R.string.send_sms_success)
                                    showToast(notice)
                                    // The countdown starts only after delivery is reported, with
                                    // 60 as its starting value. Each tick writes the count into
                                    // state, and the finish callback sets it back to zero, which
                                    // re-enables the button.
                                    viewModel.countDownCoroutines(
                                        60,
                                        { onCountdownChange(it) }
                                    ) { onCountdownChange(0) }
                                }
                            }
                        }
                    },
                    modifier = Modifier.padding(start = 10.dp),
                    enabled = countdown == 0,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (countdown == 0) COLOR_579647
                        else COLOR_579647.copy(alpha = 0.5f),
                        contentColor = Color.White
                    )
                ) {
                    // While the count is positive the label shows the remaining count, for example
                    // "42 s", and the button is drawn at half opacity; at zero the label reverts
                    // to the send string.
                    Text(
                        text = if (countdown > 0) "$countdown s"
                        else context.getString(R.string.send),
                        color = COLOR_WHITE,
                        fontSize = 18.sp
                    )
                }
            }
            // The banner and its spacer appear only once a delivery channel has been recorded.
            if (deliveryChannel.value.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                AGVerifyCodeDeliveryBanner(deliveryChannel.value)
            }
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = newPassword.value,
                onValueChange = { newPassword.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.enter_password)) },
                trailingIcon = {
                    val icon = if (passwordVisible.value) Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        // The visibility icon carries an empty content description.
                        Icon(icon, contentDescription = "")
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None
                else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = confirmPassword.value,
                onValueChange = { confirmPassword.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.enter_password1)) },
                trailingIcon = {
                    val icon = if (passwordVisible.value) Icons.Filled.Visibility
                    else Icons.Filled.VisibilityOff
                    IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                        Icon(icon, contentDescription = "")
                    }
                },
                visualTransformation = if (passwordVisible.value) VisualTransformation.None
                else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )
            Spacer(Modifier.height(8.dp))
            // The hint states the six-character minimum that the reset button enforces below.
            Text(
                text = stringResource(R.string.password_min_6_char),
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(16.dp))
            // Checks run in a fixed order: a mismatch between the two password fields is reported
            // first and stops the handler, and only then are the lengths checked.
            Button(
                onClick = {
                    if (newPassword.value != confirmPassword.value) {
                        showToast(R.string.passwords_do_not_match)
                        return@Button
                    }
                    if (verificationCode.value.length >= 4 &&
                        newPassword.value.length >= 6
                    ) {
                        // The request needs a code of at least 4 characters and a password of at
                        // least 6. For example, code "123" with password "abcdef" fails the code
                        // check and still shows the password_too_short message.
                        viewModel.forgetPassword(
                            verificationCode.value,
                            newPassword.value
                        ) {
                            // On success the user sees a confirmation toast, then the hosting
                            // activity is finished and this screen closes.
                            showToast(R.string.password_reset_success)
                            activity.finish()
                        }
                    } else {
                        // This single message covers both a short verification code and a short
                        // password.
                        showToast(R.string.password_too_short)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text(text = stringResource(R.string.forget_password)) }
        }
    })
}
