/*
 * Turns an item key function into a lookup by index over items; an out-of-range index throws.
 */
package com.norbelia.total.activity

internal class RoleEditDialogItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
