/*
 * Adapts a key function over (index, item) into a lookup by index alone; an out-of-range index
 * throws.
 */
package com.norbelia.total.activity

internal class IndexedItemKey(
    private val key: (Int, Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
