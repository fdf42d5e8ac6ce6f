/*
 * Base of the SDK's and the host app's activities: an AppCompat activity, so each has the support
 * action bar and fragment support.
 */
package com.norbelia.total.activity.base

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.dialogs.WaitDialog

abstract class AGBaseActivity : AppCompatActivity() {
    /** Shows the SDK's waiting dialog while a request runs. */
    fun showLoading() {
        WaitDialog.show("")
    }

    fun dismissLoading() {
        WaitDialog.dismiss()
    }

    fun showToast(@StringRes resId: Int) = com.norbelia.total.utils.showToast(resId)

    fun showToast(text: String) = com.norbelia.total.utils.showToast(text)
}
