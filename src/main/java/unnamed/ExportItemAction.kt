/*
 * Wraps one export item and its click callback as a no-argument function that calls onItemClick
 * with that item.
 */
package unnamed

import com.norbelia.countdown.day.model.ExportHistoryItem

class ExportItemAction(
    private val onItemClick: (ExportHistoryItem) -> Unit,
    private val item: ExportHistoryItem,
) : () -> Unit {

    override operator fun invoke() {
        onItemClick(item)
    }
}
