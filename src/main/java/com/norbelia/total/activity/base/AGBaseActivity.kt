/*
 * Base of the SDK's and the host app's activities: an AppCompat activity, so each has the support
 * action bar and fragment support. A subclass that answers FullScreen from getActionBarAndStatusBar
 * has the system bars hidden.
 */
package com.norbelia.total.activity.base

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.kongzue.dialogx.dialogs.WaitDialog
import com.norbelia.total.bean.ActionBarAndStatusBar

abstract class AGBaseActivity : AppCompatActivity() {

    open fun getActionBarAndStatusBar(): ActionBarAndStatusBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getActionBarAndStatusBar() == ActionBarAndStatusBar.FullScreen) {
            WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        }
    }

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
