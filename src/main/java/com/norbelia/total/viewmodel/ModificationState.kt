/*
 * AGModifyViewModel moves Idle to Loading, then CodeSent or Success, or one of two errors.
 */
package com.norbelia.total.viewmodel

import androidx.annotation.StringRes

/** Where a phone or email change stands. */
sealed class ModificationState {
    object Idle : ModificationState()
    object Loading : ModificationState()
    object CodeSent : ModificationState()
    object Success : ModificationState()
    /**
     * Error carries a string resource for local checks; ErrorStrMsg carries server text.
     */
    data class Error(@StringRes val messageId: Int) : ModificationState()
    data class ErrorStrMsg(val message: String) : ModificationState()
}
