/*
 * Lets a user change their email in two steps: request a verification code for a new address, then
 * submit that address with the code. Remembered local state holds the typed email, the typed code
 * and whether the code section is shown. The view model supplies the modification state, user info
 * and a resend countdown as flows collected into Compose state. An effect keyed on the
 * modification state turns each change into a toast. On errors it asks the view model to reset the
 * state; on success it reloads user info through the second view model and only then finishes.
 */
package com.norbelia.total.activity.ui.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.total.R
import com.norbelia.total.ui.compose.AGBack
import com.norbelia.total.utils.showToast
import com.norbelia.total.viewmodel.AGModifyEmailViewModel
import com.norbelia.total.viewmodel.AGUserViewModel
import com.norbelia.total.viewmodel.ModificationState

@Composable
fun AGModifyEmailScreen(
    viewModel: AGModifyEmailViewModel,
    userInfoViewModel: AGUserViewModel,
    onFinish: () -> Unit
) {
    val emailState = remember { mutableStateOf("") }
    val codeState = remember { mutableStateOf("") }
    // Only set to true in the shown code, so once a code has been sent the code section stays
    // visible even if the email is edited afterwards.
    val codeSentState = remember { mutableStateOf(false) }
    val modificationState by viewModel.modificationState.collectAsState()
    val userInfo by viewModel.userInfo.collectAsState()
    val countdown by viewModel.countdown.collectAsState()

    // The effect restarts only when modificationState changes to a value that is not equal to the
    // previous one, so each distinct state gets handled once.
    LaunchedEffect(modificationState) {
        when (val state = modificationState) {
            is ModificationState.Success -> {
                showToast(R.string.email_modified_successfully)
                // Reload the user info before leaving the screen
                userInfoViewModel.getUserInfo {
                    // onFinish runs inside the getUserInfo callback, so the screen closes only
                    // after the reload reports back, not right after the success toast.
                    onFinish()
                }
            }

            is ModificationState.Error -> {
                showToast(state.messageId)
                // Resetting after the toast lets a later error of the same kind count as a new
                // change and show its toast again.
                viewModel.resetModificationState()
            }

            is ModificationState.ErrorStrMsg -> {
                showToast(state.message)
                viewModel.resetModificationState()
            }

            is ModificationState.CodeSent -> {
                // Reveals the code field and submit button below; the email field stays editable.
                codeSentState.value = true
                showToast(R.string.verification_code_sent)
            }

            else -> {}
        }
    }

    AGBack(
        title = R.string.modify_email,
        content = {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Nothing is shown here until userInfo is non-null, and a null email is shown as
                // empty text.
                userInfo?.let {
                    Text(
                        text = stringResource(R.string.current_email),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        text = it.email ?: "",
                        fontSize = 20.sp,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                TextField(
                    value = emailState.value,
                    onValueChange = { emailState.value = it },
                    label = { Text("新邮箱") },
                    modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The send button stays hidden while the email field is empty or holds only
                // whitespace.
                AnimatedVisibility(
                    visible = !emailState.value.isBlank(),
                ) {
                    Button(
                        onClick = { viewModel.sendEmailCode(emailState.value) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = countdown == 0 && modificationState !is ModificationState.Loading
                    ) {
                        Text(
                            if (countdown > 0) {
                                stringResource(R.string.resend_in_seconds, countdown)
                            } else {
                                stringResource(R.string.send_code)
                            }
                        )
                    }
                }

                AnimatedVisibility(
                    visible = codeSentState.value,
                ) {

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Spacer(modifier = Modifier.height(8.dp))
                        TextField(
                            value = codeState.value,
                            onValueChange = { codeState.value = it },
                            label = { Text("验证码") },
                            modifier = Modifier.fillMaxWidth(),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            singleLine = true,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        Button(
                            onClick = { viewModel.modifyEmail(emailState.value, codeState.value) },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = modificationState !is ModificationState.Loading
                        ) {
                            Text(stringResource(R.string.email_modify))
                        }
                    }
                }

                // While loading, the spinner appears under the form, and both buttons above are
                // disabled by the same check.
                if (modificationState is ModificationState.Loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.padding(top = 16.dp)
                    )
                }
            }
        }
    )
}
