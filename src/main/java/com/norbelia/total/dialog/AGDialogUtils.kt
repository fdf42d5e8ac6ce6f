package com.norbelia.total.dialog

import android.app.Activity
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norbelia.total.R

/** The SDK's confirmation dialogs. */
object AGDialogUtils {
    /** Asks before deleting the account; [onConfirm] runs only on the delete button. */
    fun deleteAccount(activity: Activity, onConfirm: () -> Unit) {
        MessageDialog.build()
            .setTitle(activity.getString(R.string.delete_account_title))
            .setMessage(activity.getString(R.string.delete_account_msg))
            .setOkButton(activity.getString(R.string.delete_account)) { _, _ ->
                onConfirm()
                false
            }
            .setCancelButton(activity.getString(R.string.cancel))
            .show()
    }
}
