/*
 * The withdraw composables under the names and parameters their Kotlin caller (WithDrawScreen.kt)
 * uses, each calling the Java composable of the same name with the current composer.
 */
package com.norbelia.total.activity.integral.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.norbelia.total.bean.WithDrawMethod

/** A title/value row; hasArrow shows the arrow. */
@Composable
fun BindingWithdrawItems(title: String, text: String, hasArrow: Boolean = true, click: () -> Unit) =
    BindingWithdrawItemsKt.BindingWithdrawItems(title, text, hasArrow, click, currentComposer, 0, 0)

@Composable
fun BindingWithdrawCommon(method: WithDrawMethod) = BindingWithdrawCommonKt.BindingWithdrawCommon(method, currentComposer, 0)

/** The form hands over (account, real name); the caller takes (name, account). */
@Composable
fun BindingAlipayScreen(onBindAccount: (name: String, account: String) -> Unit) =
    BindingAlipayScreenKt.BindingAlipayScreen({ account: Any?, name: Any? -> onBindAccount(name as String, account as String) }, currentComposer, 0)
