/*
 * Supplies the content type for each position of an indexed list; an out-of-range index throws
 * from the list access.
 */
package com.norbelia.total.activity

internal class IndexedItemContentType(
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Only validates the index; every item shares the same content type
        items[index]
        return null
    }
}
