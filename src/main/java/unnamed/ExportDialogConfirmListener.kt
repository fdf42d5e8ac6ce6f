/*
 * OK-button listener for the delete dialog: it passes its stored item to onConfirm and returns
 * false, which under DialogX lets the dialog close as usual.
 */
package unnamed

import android.view.View
import com.norbelia.countdown.day.model.ExportHistoryItem
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

internal class ExportDialogConfirmListener(
    private val onConfirm: (ExportHistoryItem) -> Unit,
    private val item: ExportHistoryItem,
) : OnDialogButtonClickListener<MessageDialog> {

    override fun onClick(dialog: MessageDialog, v: View): Boolean {
        onConfirm(item)
        return false
    }
}
