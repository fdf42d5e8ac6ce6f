/*
 * The VIP gate: a VIP runs the guarded action at once; anyone else gets the unlock popup, and the
 * action runs only after an unlock the popup allows.
 */
package com.norbelia.total.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.R
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.dialog.AGVipDialog
import com.norbelia.total.interfacee.OpenVipTipsDialogListener
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.pay.AGPayUtils

object AGVipUtils {

    private const val DEFAULT_COST_INTEGRAL = 100

    fun isVip(): Boolean = AGV2UserUtils.getLoginParams()?.isVip == true

    /** The action runs at once for a VIP, unless the mode makes even a VIP pay in points. */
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
            override fun onOpenVipClick() = payVip(activity, false, block)
            override fun costIntegral(): Int = costIntegral
            override fun onDoSomething() = block()
            override fun costIntegralMode(): UnLockFunctionMode = mode
        }).show()
    }

    /** Buys VIP (or its try-out); once paid the user is fetched again and onPaid runs. */
    fun payVip(activity: FragmentActivity, tryOut: Boolean, onPaid: () -> Unit) {
        AGPayUtils.pay(activity, tryOut) { paid ->
            if (paid) JustOneNet.initUserInfo(onPaid) else showToast(R.string.vip_pay_unpaid)
        }
    }

    /** One line per privilege, or "" when there are none. */
    fun formatVipPrivileges(context: Context, privileges: List<String>?): String =
        privileges.orEmpty().joinToString("\n") { context.getString(R.string.vip_privilege_item, it) }
}
