/*
 * Gives every role-dialog list item the same null content type.
 */
package com.norbelia.total.activity

internal object RoleEditDialogContentType : (Any) -> Any? {
    override fun invoke(item: Any): Any? = null
}
