/*
 * Draws one export row: the file name and a type-and-size line on the left, then share and delete
 * icon buttons. The buttons' click handlers are ExportItemAction and ExportDialogAction objects
 * that hold the item and its callbacks. Delete goes through a dialog, and only that dialog's OK
 * button calls onDelete. The caller works out title and sizeKb beforehand.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norbelia.countdown.day.model.ExportHistoryItem

@Composable
fun ExportItemContent(
    onItemClick: (ExportHistoryItem) -> Unit,
    item: ExportHistoryItem,
    context: Context,
    onDelete: (ExportHistoryItem) -> Unit,
    title: String,
    sizeKb: Long,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left over after the two fixed icon
        // buttons.
        Column(modifier = Modifier.weight(1f)) {
            // Clipped to one line with an ellipsis, so a long file name cannot push the buttons
            // out of the row.
            Text(
                text = item.fileName,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // Joins the type label and size with a middle dot; a 2 KB backup, for example, shows
            // the backup label followed by · 2 KB.
            Text(
                text = "$title · $sizeKb KB",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall
            )
        }

        // Remembered with the callback and item as keys, so a new action object is built only when
        // one of them changes.
        val clickAction = remember(onItemClick, item) { ExportItemAction(onItemClick, item) }
        IconButton(onClick = clickAction) {
            Icon(imageVector = Icons.Default.Share, contentDescription = null)
        }

        // Deletion asks for confirmation first
        val confirmAction = remember(context, item, onDelete) {
            ExportDialogAction(context, item, onDelete)
        }
        IconButton(onClick = confirmAction) {
            Icon(imageVector = Icons.Default.Delete, contentDescription = null)
        }
    }
}
