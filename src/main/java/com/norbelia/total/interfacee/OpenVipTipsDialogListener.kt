/*
 * What the VIP unlock popup asks of the feature it guards: the points it costs, how it may be
 * unlocked, the action to run once unlocked, and what to do when the user chooses to open VIP.
 */
package com.norbelia.total.interfacee

import com.norbelia.total.bean.UnLockFunctionMode

interface OpenVipTipsDialogListener {
    fun onOpenVipClick()
    fun costIntegral(): Int
    fun onDoSomething()
    fun costIntegralMode(): UnLockFunctionMode
}
