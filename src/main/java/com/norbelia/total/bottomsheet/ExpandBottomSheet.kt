/*
 * Reaches the sheet's underlying BottomSheetBehavior through the hosted dialog to change how far
 * the sheet is open.
 */
package com.norbelia.total.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 展开底部抽屉到完全展开状态
 *
 * 通过访问底层的BottomSheetDialog对象，设置其行为状态为完全展开（STATE_EXPANDED）
 * 此状态通常用于显示底部抽屉的完整内容，而不是部分展开状态
 */
fun expandBottomSheet(dialog: AGLoginBottomSheetDialog) {
    // The non-nullable cast fails if the dialog has not been created yet or is another dialog
    // type.
    val bottomSheetDialog = dialog.dialog as BottomSheetDialog
    bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
