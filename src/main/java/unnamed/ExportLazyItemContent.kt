/*
 * Turns an export history item into display values, a localized type label and a size in
 * kilobytes. It then draws the row inside a rounded, outlined surface.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norbelia.countdown.day.model.ExportFileType
import com.norbelia.countdown.day.model.ExportHistoryItem

@Composable
fun ExportLazyItemContent(
    item: ExportHistoryItem,
    onItemClick: (ExportHistoryItem) -> Unit,
    context: Context,
    onDelete: (ExportHistoryItem) -> Unit,
) {
    // The when lists ICS, POSTER and BACKUP with no else branch; as an expression over an enum it
    // must stay exhaustive, so a new file type will not compile here until it gets a label.
    val title = when (item.fileType) {
        ExportFileType.ICS -> stringResource(R.string.export_type_ics)
        ExportFileType.POSTER -> stringResource(R.string.export_type_poster)
        ExportFileType.BACKUP -> stringResource(R.string.export_type_backup)
    }
    // Rounded up to whole kilobytes, at least 1 KB
    val sizeKb = ((item.sizeBytes + 1023L) / 1024L).coerceAtLeast(1L)

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))
    ) {
        ExportItemContent(onItemClick, item, context, onDelete, title, sizeKb)
    }
}
