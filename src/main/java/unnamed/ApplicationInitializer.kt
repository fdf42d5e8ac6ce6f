/*
 * Process-wide library setup that AGBase.init runs first: the MMKV store, DialogX's dialogs and
 * the utilcode helpers all need the application before their first use.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV

object ApplicationInitializer {

    fun initialize(app: Application) {
        MMKV.initialize(app)
        DialogX.init(app)
        Utils.init(app)
    }
}
