/*
 * Hosts the VIP unlock popup (VipPopupContent) in a dialog at the bottom of the screen.
 */
package com.norbelia.total.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import com.norbelia.total.interfacee.OpenVipTipsDialogListener

class AGVipDialog(
    private val activity: FragmentActivity,
    private val desc: String,
    private val listener: OpenVipTipsDialogListener,
) : ComponentDialog(activity), IDismissibleDialog {

    init {
        setContentView(ComposeView(activity).apply { setContent { } })
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
