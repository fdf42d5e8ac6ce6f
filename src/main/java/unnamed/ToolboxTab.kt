/*
 * Builds the toolbox screen as one lazy list with an ICS export card, a backup card and a list of
 * past exports. The ICS card has notify-hour and reminder controls. The backup card has export and
 * copy buttons for the backup plus a multi-line input, followed by a header showing the export count
 * and one row per past export. Only the input text is held here; everything else comes from
 * CountdownState and the callbacks. Every settings change is sent through updateSettings as a
 * transform of the current CountdownSettings. Each export button first checks the events, then
 * hands off to AGVipUtils.vipFunction, whose block runs the matching action and then onExportDone.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.norbelia.countdown.day.model.CountdownSettings
import com.norbelia.countdown.day.model.ExportHistoryItem
import com.norbelia.total.ui.compose.AGPrivacySafeTextFieldContainer
import com.norbelia.total.utils.AGVipUtils
import com.norbelia.total.utils.showToast

/**
 * Reads the context and creates the input-text state once at this level, then forwards them with
 * the state, the callbacks and the current settings to toolboxItems. Apart from that text,
 * everything this list shows changes only when a new CountdownState arrives.
 */
@Composable
fun ToolboxTab(
    activity: FragmentActivity?,
    state: CountdownState,
    updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit,
    onExport: () -> Unit,
    onBackup: () -> Unit,
    onCopyBackup: () -> Unit,
    onRestore: (String) -> Boolean,
    onItemClick: (ExportHistoryItem) -> Unit,
    onDelete: (ExportHistoryItem) -> Unit,
    onExportDone: () -> Unit,
) {
    // Read here because toolboxItems is a plain LazyListScope builder, not a composable, so it
    // cannot read composition locals; each export row later uses this context to build its delete
    // dialog.
    val context = LocalContext.current
    // The one MutableState for the backup input text; the text field writes it and the submit
    // button reads it, so both always see the same value.
    val backupText = rememberBackupTextState()
    val settings = state.settings

    // The 16 dp spacing applies between every item, the cards and each export row alike, and the
    // content padding surrounds the whole list.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        toolboxItems(
            state = state,
            activity = activity,
            onExport = onExport,
            onExportDone = onExportDone,
            updateSettings = updateSettings,
            settings = settings,
            onRestore = onRestore,
            backupText = backupText,
            onBackup = onBackup,
            onCopyBackup = onCopyBackup,
            onItemClick = onItemClick,
            context = context,
            onDelete = onDelete
        )
    }
}

/**
 * A String can be saved without a custom saver, so the text survives configuration changes; it
 * starts empty, which keeps the submit button disabled.
 */
@Composable
private fun rememberBackupTextState(): MutableState<String> = rememberSaveable { mutableStateOf("") }

/**
 * Reading value inside a composable subscribes that composable to later changes of the text.
 */
private fun readBackupText(state: MutableState<String>): String = state.value

/**
 * The only writer of the input text, used both for each keystroke and for clearing after an
 * accepted submit.
 */
private fun writeBackupText(state: MutableState<String>, text: String) {
    state.value = text
}

/**
 * Registers items in a fixed order: ICS card, backup card, exports header, then either the export
 * rows or one empty placeholder, and a bottom spacer. The fixed string keys keep the cards'
 * identity stable while the export rows change.
 */
private fun LazyListScope.toolboxItems(
    state: CountdownState,
    activity: FragmentActivity?,
    onExport: () -> Unit,
    onExportDone: () -> Unit,
    updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit,
    settings: CountdownSettings,
    onRestore: (String) -> Boolean,
    backupText: MutableState<String>,
    onBackup: () -> Unit,
    onCopyBackup: () -> Unit,
    onItemClick: (ExportHistoryItem) -> Unit,
    context: Context,
    onDelete: (ExportHistoryItem) -> Unit,
) {
    item(key = "toolbox_ics") {
        IcsCardContainer(
            state = state,
            activity = activity,
            onExport = onExport,
            onExportDone = onExportDone,
            updateSettings = updateSettings,
            settings = settings
        )
    }

    item(key = "toolbox_backup") {
        BackupCardContent(
            onRestore = onRestore,
            backupText = backupText,
            state = state,
            activity = activity,
            onBackup = onBackup,
            onExportDone = onExportDone,
            onCopyBackup = onCopyBackup
        )
    }

    item(key = "toolbox_exports_header") {
        ExportsHeaderContent(state)
    }

    // With no exports a single placeholder item is emitted in place of rows, so the header above
    // it still shows a count of zero.
    if (state.exportHistory.isEmpty()) {
        item(key = "toolbox_exports_empty") { Text(text = "") }
    } else {
        // Rows are keyed by filePath through exportItemKey, so each row keeps its identity when
        // others are added or removed; LazyColumn requires keys to be unique, so two exports may
        // not share a filePath.
        items(state.exportHistory, key = exportItemKey) { item ->
            ExportLazyItemContent(
                item = item,
                onItemClick = onItemClick,
                context = context,
                onDelete = onDelete
            )
        }
    }

    // Adds 8 dp after the last item, on top of the 16 dp item spacing and the list's 12 dp bottom
    // padding.
    item(key = "toolbox_bottom") { Spacer(modifier = Modifier.height(8.dp)) }
}

/**
 * Gives the ICS card the same rounded, outlined surface as the backup card, with the border drawn
 * in outlineVariant at 45% alpha.
 */
@Composable
private fun IcsCardContainer(
    state: CountdownState,
    activity: FragmentActivity?,
    onExport: () -> Unit,
    onExportDone: () -> Unit,
    updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit,
    settings: CountdownSettings,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
    ) {
        ToolboxCardDetails(
            state = state,
            activity = activity,
            onExport = onExport,
            onExportDone = onExportDone,
            updateSettings = updateSettings,
            settings = settings
        )
    }
}

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in. The card shows, top to bottom, a title row with
 * a VIP badge, a description, the notify-time stepper, the reminder chips and the export button.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ToolboxCardDetails(
    state: CountdownState,
    activity: FragmentActivity?,
    onExport: () -> Unit,
    onExportDone: () -> Unit,
    updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit,
    settings: CountdownSettings,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Event,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Text(
                text = stringResource(R.string.toolbox_ics_title),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            VipBadge()
        }

        Text(
            text = stringResource(R.string.toolbox_ics_desc),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.toolbox_notify_time),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The minus button moves the hour back by one with wrap-around; neither button
                // ever changes the minute.
                IconButton(
                    onClick = { dispatchDecrementHour(updateSettings) },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(imageVector = Icons.Default.Remove, contentDescription = null)
                }
                // Shows the hour and minute of the rendered settings, each passed through
                // CalendarConverter.pad2 and joined with a colon; it changes only when new
                // settings reach this composable.
                Text(
                    text = CalendarConverter.pad2(settings.notifyHour) + ":" +
                        CalendarConverter.pad2(settings.notifyMinute),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                IconButton(
                    onClick = { dispatchIncrementHour(updateSettings) },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            }
        }

        // Lets the four chips wrap onto further lines on narrow screens, with 8 dp between chips
        // and 4 dp between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ReminderToggles(settings, updateSettings)
        }

        // The button is always enabled; whether anything is exported is decided in
        // exportWithVipCheck.
        Button(
            onClick = { exportWithVipCheck(state, activity, onExport, onExportDone) },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(14.dp)
        ) {
            Text(text = stringResource(R.string.toolbox_export_ics))
        }
    }
}

/**
 * Sends a transform instead of a finished value, so the change is applied to the settings the
 * caller passes in as current, not to the copy this card rendered.
 */
private fun dispatchDecrementHour(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> decrementNotifyHour(current) }
}

private fun decrementNotifyHour(settings: CountdownSettings): CountdownSettings {
    // Adding 23 and taking the remainder by 24 subtracts one hour without a negative intermediate.
    // For example, 5 becomes 4 and 0 becomes 23.
    return settings.copy(notifyHour = (settings.notifyHour + 23) % 24)
}

private fun dispatchIncrementHour(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> incrementNotifyHour(current) }
}

private fun incrementNotifyHour(settings: CountdownSettings): CountdownSettings {
    // Wraps past the last hour: 22 becomes 23 and 23 becomes 0.
    return settings.copy(notifyHour = (settings.notifyHour + 1) % 24)
}

/**
 * Emits four chips into the caller's FlowRow. Each chip shows one reminder flag as selected and
 * flips only that flag when clicked, leaving the other flags and the notify time untouched.
 */
@Composable
private fun ReminderToggles(
    settings: CountdownSettings,
    updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit,
) {
    FilterChip(
        selected = settings.remindOnDay,
        onClick = { dispatchRemindOnDay(updateSettings) },
        label = { Text(text = stringResource(R.string.remind_on_day)) }
    )

    FilterChip(
        selected = settings.remindDayBefore,
        onClick = { dispatchRemindDayBeforeToggle(updateSettings) },
        label = { Text(text = stringResource(R.string.remind_day_before)) }
    )

    FilterChip(
        selected = settings.remindThreeDaysBefore,
        onClick = { dispatchRemindThreeDaysToggle(updateSettings) },
        label = { Text(text = stringResource(R.string.remind_three_days_before)) }
    )

    FilterChip(
        selected = settings.remindWeekBefore,
        onClick = { dispatchRemindWeekToggle(updateSettings) },
        label = { Text(text = stringResource(R.string.remind_week_before)) }
    )
}

private fun dispatchRemindOnDay(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> toggleRemindOnDay(current) }
}

/**
 * Each toggle copies the settings with one Boolean negated, so two clicks applied in turn return
 * the flag to where it started.
 */
private fun toggleRemindOnDay(settings: CountdownSettings): CountdownSettings {
    return settings.copy(remindOnDay = !settings.remindOnDay)
}

private fun dispatchRemindDayBeforeToggle(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> toggleRemindDayBefore(current) }
}

private fun toggleRemindDayBefore(settings: CountdownSettings): CountdownSettings {
    return settings.copy(remindDayBefore = !settings.remindDayBefore)
}

private fun dispatchRemindThreeDaysToggle(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> toggleRemindThreeDaysBefore(current) }
}

private fun toggleRemindThreeDaysBefore(settings: CountdownSettings): CountdownSettings {
    return settings.copy(remindThreeDaysBefore = !settings.remindThreeDaysBefore)
}

private fun dispatchRemindWeekToggle(updateSettings: (transform: (CountdownSettings) -> CountdownSettings) -> Unit) {
    updateSettings { current -> toggleRemindWeekBefore(current) }
}

private fun toggleRemindWeekBefore(settings: CountdownSettings): CountdownSettings {
    return settings.copy(remindWeekBefore = !settings.remindWeekBefore)
}

/**
 * With no non-archived event it shows a toast and stops. Otherwise, with a non-null activity, it
 * passes the activity, the number 600 and the ICS feature label to AGVipUtils.vipFunction together
 * with a block that runs the export. With a null activity nothing happens and no toast is shown.
 */
private fun exportWithVipCheck(
    state: CountdownState,
    activity: FragmentActivity?,
    onExport: () -> Unit,
    onExportDone: () -> Unit,
) {
    // Only non-archived events can be exported
    val hasExportableEvents = state.events.any { !it.isArchived }
    if (!hasExportableEvents) {
        showToast(R.string.toolbox_no_active_events)
    } else activity?.let { currentActivity ->
        AGVipUtils.vipFunction(currentActivity, 600, currentActivity.getString(R.string.toolbox_ics_vip_feature)) {
            runVipActions(onExport, onExportDone)
        }
    }
}

/**
 * onExportDone runs right after onExport returns, inside the same block, so the done callback
 * never runs without the export having been started.
 */
private fun runVipActions(onExport: () -> Unit, onExportDone: () -> Unit) {
    onExport()
    onExportDone()
}

/**
 * Draws the backup card: two equal-width buttons that export and copy the backup, then a labelled
 * multi-line input whose text lives in backupText, and a submit button that is enabled only for
 * non-blank text.
 */
@Composable
private fun BackupCardContent(
    onRestore: (String) -> Boolean,
    backupText: MutableState<String>,
    state: CountdownState,
    activity: FragmentActivity?,
    onBackup: () -> Unit,
    onExportDone: () -> Unit,
    onCopyBackup: () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f))
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Backup,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    text = stringResource(R.string.toolbox_backup_title),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                VipBadge()
            }

            Text(
                text = stringResource(R.string.toolbox_backup_desc),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Export and copy both test only whether any event exists, archived or not, and
                // both report completion through the same onExportDone callback the ICS export
                // uses.
                Button(
                    onClick = { backupExportVipCheck(state, activity, onBackup, onExportDone) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp)
                ) {
                    Text(text = stringResource(R.string.toolbox_export_backup))
                }
                OutlinedButton(
                    onClick = { copyBackupVipCheck(state, activity, onCopyBackup, onExportDone) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(14.dp),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp)
                ) {
                    Text(text = stringResource(R.string.toolbox_export_poster))
                }
            }

            Text(
                text = stringResource(R.string.toolbox_backup_input_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge
            )

            // Passes the label, a full-width modifier and the current text to
            // AGPrivacySafeTextFieldContainer; its content lambda, BackupTextField, draws the
            // editable field.
            AGPrivacySafeTextFieldContainer(
                stringResource(R.string.toolbox_backup_input_label),
                Modifier.fillMaxWidth(),
                readBackupText(backupText)
            ) {
                BackupTextField(backupText)
            }

            // Computed during composition from the shared text, so each keystroke recomposes the
            // card and updates the enabled state; text made only of whitespace counts as blank and
            // keeps the button disabled.
            val canSubmit = readBackupText(backupText).isNotBlank()
            OutlinedButton(
                onClick = { submitBackupText(onRestore, backupText) },
                modifier = Modifier.fillMaxWidth(),
                enabled = canSubmit,
                shape = RoundedCornerShape(14.dp)
            ) {
                Text(text = stringResource(R.string.toolbox_backup_submit))
            }
        }
    }
}

/**
 * Follows the same steps as backupExportVipCheck. No events gives a toast, and a null activity
 * does nothing. Otherwise vipFunction receives 500 and the backup feature label, and its block
 * runs onCopyBackup and then onCopyDone.
 */
private fun copyBackupVipCheck(
    state: CountdownState,
    activity: FragmentActivity?,
    onCopyBackup: () -> Unit,
    onCopyDone: () -> Unit,
) {
    if (state.events.isEmpty()) {
        showToast(R.string.toolbox_no_events)
    } else activity?.let { currentActivity ->
        AGVipUtils.vipFunction(currentActivity, 500, currentActivity.getString(R.string.toolbox_backup_vip_feature)) {
            runCopyBackupVipActions(onCopyBackup, onCopyDone)
        }
    }
}

private fun runCopyBackupVipActions(onCopyBackup: () -> Unit, onCopyDone: () -> Unit) {
    onCopyBackup()
    onCopyDone()
}

/**
 * Only emptiness is tested, so a list holding nothing but archived events passes here even though
 * it would fail the ICS check.
 */
private fun backupExportVipCheck(
    state: CountdownState,
    activity: FragmentActivity?,
    onBackup: () -> Unit,
    onBackupDone: () -> Unit,
) {
    if (state.events.isEmpty()) {
        showToast(R.string.toolbox_no_events)
    } else activity?.let { currentActivity ->
        AGVipUtils.vipFunction(currentActivity, 500, currentActivity.getString(R.string.toolbox_backup_vip_feature)) {
            runBackupVipActions(onBackup, onBackupDone)
        }
    }
}

private fun runBackupVipActions(onBackup: () -> Unit, onBackupDone: () -> Unit) {
    onBackup()
    onBackupDone()
}

/**
 * The editable field reads and writes the same MutableState that the submit button reads; it shows
 * at least three lines and grows to at most five.
 */
@Composable
private fun BackupTextField(backupText: MutableState<String>) {
    OutlinedTextField(
        value = readBackupText(backupText),
        onValueChange = { newValue -> onBackupTextChanged(backupText, newValue) },
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(text = stringResource(R.string.toolbox_backup_input_placeholder)) },
        maxLines = 5,
        minLines = 3,
        shape = RoundedCornerShape(14.dp)
    )
}

private fun onBackupTextChanged(backupText: MutableState<String>, text: String) {
    writeBackupText(backupText, text)
}

// The field is cleared only when the callback accepts the text
private fun submitBackupText(onRestore: (String) -> Boolean, backupText: MutableState<String>) {
    // The text is sent exactly as typed, surrounding whitespace included; a false result leaves it
    // in the field so it can be edited and sent again.
    if (onRestore(readBackupText(backupText))) {
        writeBackupText(backupText, "")
    }
}

@Composable
private fun ExportsHeaderContent(state: CountdownState) {
    // The export count is the format argument of the string resource, so the header reads with 0
    // when there are no exports.
    Text(
        text = stringResource(R.string.toolbox_exports_header, state.exportHistory.size),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * Defined once at file level so the same key function is reused on every composition; an export's
 * filePath serves as its row identity.
 */
private val exportItemKey: (ExportHistoryItem) -> Any = { it.filePath }
