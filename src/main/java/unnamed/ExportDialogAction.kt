/*
 * As a no-argument function, shows a DialogX MessageDialog with the delete string as its title,
 * the item's file name as its message, and delete and cancel buttons. Only the OK button gets
 * ExportDialogConfirmListener, so cancelling removes nothing.
 */
package unnamed

import android.content.Context
import com.norbelia.countdown.day.model.ExportHistoryItem
import com.kongzue.dialogx.dialogs.MessageDialog

class ExportDialogAction(
    private val context: Context,
    private val item: ExportHistoryItem,
    private val onConfirm: (ExportHistoryItem) -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        MessageDialog
            .show(
                context.getString(R.string.delete),
                item.fileName,
                context.getString(R.string.delete),
                context.getString(R.string.cancel)
            )
            .setOkButton(ExportDialogConfirmListener(onConfirm, item))
    }
}
