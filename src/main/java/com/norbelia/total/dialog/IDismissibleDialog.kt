/*
 * A popup host that its content can close, whatever kind of dialog it is.
 */
package com.norbelia.total.dialog

interface IDismissibleDialog {
    fun dismiss()
}
