/*
 * The app's one toast helper: a short system toast over the application context, for a string
 * resource or for text. Java calls it as ToastUtilKt.showToast.
 */
package unnamed

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

fun showToast(@StringRes resId: Int) {
    Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show()
}

fun showToast(text: String) {
    Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show()
}
