/*
 * The VIP gate: a VIP runs the guarded action at once; anyone else gets the unlock popup, and the
 * action runs only after an unlock the popup allows.
 */
package com.norbelia.total.utils

import androidx.fragment.app.FragmentActivity
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.dialog.AGVipDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

object AGVipUtils {

    private const val DEFAULT_COST_INTEGRAL = 100

    fun isVip(): Boolean = false

    fun vipFunction(
        activity: FragmentActivity,
        costIntegral: Int = DEFAULT_COST_INTEGRAL,
        desc: String = "",
        mode: UnLockFunctionMode = UnLockFunctionMode.Default,
        block: () -> Unit,
    ) {
        if (isVip() && mode != UnLockFunctionMode.OnlyIntegral) {
            block()
            return
        }
        AGVipDialog(activity, desc, object : OpenVipTipsDialogListener {
            override fun onOpenVipClick() {}
            override fun costIntegral(): Int = costIntegral
            override fun onDoSomething() = block()
            override fun costIntegralMode(): UnLockFunctionMode = mode
        }).show()
    }
}
