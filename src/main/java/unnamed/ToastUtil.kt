/*
 * The toast names the decompiled files use, each pointing at com.norbelia.total.utils.showToast.
 */
package unnamed

import androidx.annotation.StringRes

fun showToast(@StringRes resId: Int) = com.norbelia.total.utils.showToast(resId)

fun showToast(text: String) = com.norbelia.total.utils.showToast(text)

fun showToastText(text: String) = com.norbelia.total.utils.showToast(text)

object ToastUtil {
    @JvmStatic fun showRes(@StringRes resId: Int) = showToast(resId)
    @JvmStatic fun showText(text: String) = showToast(text)
    @JvmStatic fun show(@StringRes resId: Int) = showToast(resId)
}

object ToastUtils {
    @JvmStatic fun show(text: String) = showToast(text)
    @JvmStatic fun show(@StringRes resId: Int) = showToast(resId)
}

object ToastHelper {
    @JvmStatic fun show(@StringRes resId: Int) = showToast(resId)
}

object AppToast {
    @JvmStatic fun showError(@StringRes resId: Int) = showToast(resId)
    @JvmStatic fun showError(text: String) = showToast(text)
}
