/*
 * Holds the countdown screen's state in one MutableStateFlow of CountdownState, and this class is
 * the only writer to it. Every public action copies the current state with some fields changed.
 * Event changes also write the whole event list to CountdownRepository before the new state is
 * published. Calendar maths and per-event insights come from CalendarConverter, which is called
 * with the ViewModel's context. Backup, ICS and poster exports run in viewModelScope with file
 * work on Dispatchers.IO, then refresh exportHistory from listExports and report through showToast
 * and optional callbacks.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.utils.showToast
import com.norbelia.countdown.day.data.CountdownRepository
import com.norbelia.countdown.day.model.CalendarMode
import com.norbelia.countdown.day.model.CardThemeId
import com.norbelia.countdown.day.model.CountdownEvent
import com.norbelia.countdown.day.model.CountdownInsight
import com.norbelia.countdown.day.model.CountdownSettings
import com.norbelia.countdown.day.model.EventCategory
import com.norbelia.countdown.day.model.ExportFileResult
import com.norbelia.countdown.day.model.ExportFileType
import com.norbelia.countdown.day.model.ExportHistoryItem
import com.norbelia.countdown.day.model.FilterCategory
import com.norbelia.countdown.day.model.PosterLayoutStyle
import com.norbelia.countdown.day.model.QuickPreset
import com.norbelia.countdown.day.model.RepeatMode
import com.norbelia.countdown.day.model.SolarDateValue
import com.norbelia.countdown.day.model.SortMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

/**
 * Takes a Context, used for string lookups, clipboard access and CalendarConverter calls, and the
 * repository that stores events, settings and export files.
 */
class CountdownViewModel(
    private val context: Context,
    private val repository: CountdownRepository
) : ViewModel() {
    /**
     * Private mutable state; uiState exposes it read-only, so only this class's methods change it.
     */
    private val _uiState = MutableStateFlow(CountdownState())
    val uiState: StateFlow<CountdownState> = _uiState.asStateFlow()

    init {
        // Loading runs during construction, so the first collector of uiState already sees stored
        // data instead of the CountdownState() defaults.
        loadInitialState()
    }

    /**
     * Reads events, settings and the export list synchronously on the calling thread. It then sets
     * selectedDate to today and fills the lunar fields by converting that same date, so the solar
     * and lunar selections describe one day. Calling it again replaces events, settings, history
     * and the selected date, but leaves search, filter, sort and offset fields as they were.
     */
    fun loadInitialState() {
        val events = repository.loadEvents()
        val settings = repository.loadSettings()
        val exports = repository.listExports()
        val today = CalendarConverter.today()
        val lunar = CalendarConverter.solarToLunar(context, today.year, today.month, today.day)

        _uiState.update {
            it.copy(
                events = events,
                settings = settings,
                exportHistory = exports,
                selectedDate = today,
                lunarYear = lunar.lunarYear,
                lunarMonth = lunar.lunarMonth,
                lunarDay = lunar.lunarDay,
                isLeap = lunar.isLeap
            )
        }
    }

    /**
     * Only stores the raw query; filterAndSortEvents trims and lowercases it when the visible list
     * is computed.
     */
    fun setSearchQuery(query: String) = _uiState.update { it.copy(searchQuery = query) }

    fun setFilterCategory(category: FilterCategory) = _uiState.update { it.copy(filterCategory = category) }

    /**
     * Hands the in-memory settings to transform, stores the result first and only then publishes
     * it. Callers change just the fields they copy, e.g. { it.copy(includeStartDay = true) }.
     */
    fun updateSettings(transform: (CountdownSettings) -> CountdownSettings) {
        val updated = transform(_uiState.value.settings)
        repository.saveSettings(updated)
        _uiState.update { it.copy(settings = updated) }
    }

    /**
     * Converts every new solar date to lunar so the lunar fields stay in step; previewDate,
     * startDate and endDate are left untouched.
     */
    fun setSelectedSolarDate(value: SolarDateValue) {
        val lunar = CalendarConverter.solarToLunar(context, value.year, value.month, value.day)
        _uiState.update {
            it.copy(
                selectedDate = value,
                lunarYear = lunar.lunarYear,
                lunarMonth = lunar.lunarMonth,
                lunarDay = lunar.lunarDay,
                isLeap = lunar.isLeap
            )
        }
    }

    /**
     * Stores a preview date only; unlike setSelectedSolarDate it does no lunar conversion.
     */
    fun setPreviewDate(value: SolarDateValue) {
        _uiState.update { it.copy(previewDate = value) }
    }

    /**
     * Start and end feed the diffDates call in copyDateSummary; no order between them is enforced
     * here.
     */
    fun setStartDateValue(value: SolarDateValue) {
        _uiState.update { it.copy(startDate = value) }
    }

    fun setEndDateValue(value: SolarDateValue) {
        _uiState.update { it.copy(endDate = value) }
    }

    fun swapDateRange() {
        // Both values are read from the same snapshot inside update, so the exchange happens as
        // one state change.
        _uiState.update { state ->
            state.copy(
                startDate = state.endDate,
                endDate = state.startDate
            )
        }
    }

    /**
     * Toggles between the two sort modes; because the when is an exhaustive expression, a new
     * SortMode value needs a branch here.
     */
    fun cycleSortMode() {
        _uiState.update {
            val next = when (it.sortMode) {
                SortMode.URGENCY -> SortMode.RECENT
                SortMode.RECENT -> SortMode.URGENCY
            }
            it.copy(sortMode = next)
        }
    }

    fun applyDisplayOffset(deltaDays: Int) {
        _uiState.update {
            // Clamps the running offset to ±36500 days, e.g. 36400 plus 200 gives 36500, not
            // 36600. The offset drives createDefaultEvent and copyDateSummary.
            val newOffset = (it.displayOffsetDays + deltaDays).coerceIn(-36500, 36500)
            it.copy(displayOffsetDays = newOffset)
        }
    }

    /**
     * 按当前偏移天数生成默认事件并保存，完成后回调。
     */
    fun createDefaultEvent(onCreated: () -> Unit) {
        val state = _uiState.value
        // The target date is selectedDate shifted by the offset. The sign picks the future or past
        // label, and the count passed is never negative, e.g. offset -5 gives the past label with
        // 5, and offset 0 uses the future label.
        val targetDate = CalendarConverter.addDays(state.selectedDate, state.displayOffsetDays)
        val label = if (state.displayOffsetDays >= 0) {
            context.getString(R.string.future_day_suffix, state.displayOffsetDays)
        } else {
            context.getString(R.string.past_day_suffix, abs(state.displayOffsetDays))
        }
        // Passes a null id so saveEvent builds a new id. The note records the base date and the
        // signed offset, and onCreated fires only after saveEvent's coroutine has stored the
        // event.
        saveEvent(
            id = null,
            title = label,
            category = EventCategory.LIFE,
            calendarMode = CalendarMode.SOLAR,
            year = targetDate.year,
            month = targetDate.month,
            day = targetDate.day,
            isLeapMonth = false,
            repeatMode = RepeatMode.NONE,
            isPinned = false,
            themeId = CardThemeId.NAVY_GOLD,
            coverUri = null,
            coverPath = "",
            note = context.getString(
                R.string.auto_note,
                CalendarConverter.formatSolarDate(state.selectedDate.year, state.selectedDate.month, state.selectedDate.day),
                state.displayOffsetDays
            ),
            onSaved = { _ -> onCreated() }
        )
    }

    /**
     * Normalises a lunar pick before converting it. The month is clamped to 1..12, and the leap
     * flag survives only if leapMonthOf reports that same month for the stored year. The day is
     * clamped to the length of the leap or regular month, e.g. day 30 in a month whose monthDays
     * is 29 becomes 29. The converted solar date and the normalised lunar values are published
     * together.
     */
    fun setLunarSelection(year: Int, month: Int, day: Int, isLeapMonth: Boolean) {
        val storedYear = CalendarConverter.clampYear(year)
        val clampedMonth = month.coerceIn(1, 12)
        val safeLeap = isLeapMonth && CalendarConverter.leapMonthOf(storedYear) == clampedMonth
        val maxDay = if (safeLeap) CalendarConverter.leapMonthDays(storedYear)
        else CalendarConverter.monthDays(storedYear, clampedMonth)
        val safeDay = day.coerceIn(1, maxDay)
        val solar = CalendarConverter.lunarToSolar(storedYear, clampedMonth, safeDay, safeLeap)
        _uiState.update {
            it.copy(
                selectedDate = solar,
                lunarYear = storedYear,
                lunarMonth = clampedMonth,
                lunarDay = safeDay,
                isLeap = safeLeap
            )
        }
    }

    /**
     * Creates or updates one event, then stores the whole list. A null or blank id means create:
     * an id is built from the timestamp plus a random 100..999 suffix, and the event goes to the
     * front. Otherwise the event with that id is replaced in place, keeping its archived flag,
     * reminder days and creation time. Year goes through clampYear, month is clamped to 1..12 and
     * day to 1..31 in both calendar modes, and the leap flag is kept only for lunar events.
     */
    fun saveEvent(
        id: String?,
        title: String,
        category: EventCategory,
        calendarMode: CalendarMode,
        year: Int,
        month: Int,
        day: Int,
        isLeapMonth: Boolean,
        repeatMode: RepeatMode,
        isPinned: Boolean,
        themeId: CardThemeId,
        coverUri: Uri?,
        coverPath: String,
        note: String,
        onSaved: (CountdownEvent) -> Unit
    ) {
        viewModelScope.launch {
            // One timestamp serves as the id part, createdAt and updatedAt, so a new event has
            // equal creation and update times.
            val now = System.currentTimeMillis()
            // A new cover Uri is copied through saveCoverImage off the main thread. If that
            // returns null, the passed coverPath is kept; with no Uri, the passed path is used as
            // is.
            val resolvedCoverPath = withContext(Dispatchers.IO) {
                if (coverUri != null) repository.saveCoverImage(coverUri) ?: coverPath else coverPath
            }
            // The list is read after the IO step, so it includes any changes made while the cover
            // was being cached.
            var workingEvents = _uiState.value.events.toMutableList()
            val savedEvent = if (id.isNullOrBlank()) {
                val newId = "ev_${now}_${(100..999).random()}"
                CountdownEvent(
                    id = newId,
                    title = title.trim(),
                    category = category.key,
                    calendarMode = calendarMode.key,
                    year = CalendarConverter.clampYear(year),
                    month = month.coerceIn(1, 12),
                    day = day.coerceIn(1, 31),
                    isLeapMonth = (calendarMode == CalendarMode.LUNAR && isLeapMonth),
                    repeatMode = repeatMode.key,
                    isPinned = isPinned,
                    isArchived = false,
                    themeId = themeId.key,
                    coverPath = resolvedCoverPath,
                    note = note.trim(),
                    remindAdvanceDays = _uiState.value.settings.defaultRemindDays,
                    createdAt = now,
                    updatedAt = now
                )
            } else {
                // existing is null when the id is not in the list; the fallbacks then give
                // unarchived, the default reminder days, and now as the creation time.
                val index = workingEvents.indexOfFirst { it.id == id }
                val existing = workingEvents.getOrNull(index)
                CountdownEvent(
                    id = id,
                    title = title.trim(),
                    category = category.key,
                    calendarMode = calendarMode.key,
                    year = CalendarConverter.clampYear(year),
                    month = month.coerceIn(1, 12),
                    day = day.coerceIn(1, 31),
                    isLeapMonth = (calendarMode == CalendarMode.LUNAR && isLeapMonth),
                    repeatMode = repeatMode.key,
                    isPinned = isPinned,
                    isArchived = existing?.isArchived ?: false,
                    themeId = themeId.key,
                    coverPath = resolvedCoverPath,
                    note = note.trim(),
                    remindAdvanceDays = existing?.remindAdvanceDays ?: _uiState.value.settings.defaultRemindDays,
                    createdAt = existing?.createdAt ?: now,
                    updatedAt = now
                )
            }

            if (id.isNullOrBlank()) {
                workingEvents.add(0, savedEvent)
            } else {
                // The index is looked up again to choose between replacing in place and
                // prepending, so an unknown id is added like a new event.
                val index = workingEvents.indexOfFirst { it.id == id }
                if (index >= 0) {
                    workingEvents[index] = savedEvent
                } else {
                    workingEvents.add(0, savedEvent)
                }
            }

            // Keeps at most one pinned event: saving a pinned event unpins every other one, while
            // saving an unpinned event leaves the others as they were.
            if (isPinned) {
                workingEvents = workingEvents.map { item ->
                    if (item.id == savedEvent.id) item else item.copy(isPinned = false)
                }.toMutableList()
            }

            // Stores before publishing so the saved list matches what the UI shows; onSaved runs
            // last, after the toast.
            repository.saveEvents(workingEvents)

            _uiState.update { it.copy(events = workingEvents) }
            showToast(R.string.saved)
            onSaved(savedEvent)
        }
    }

    /**
     * Unknown ids return with no change. Pinning unpins every other event, keeping the single-pin
     * rule of saveEvent, while unpinning touches only this event. Only the toggled event gets a
     * new updatedAt, which RECENT sorting reads.
     */
    fun togglePinned(id: String) {
        val current = _uiState.value.events.find { it.id == id } ?: return
        val targetPinned = !current.isPinned
        val updated = _uiState.value.events.map { event ->
            when {
                event.id == id -> event.copy(isPinned = targetPinned, updatedAt = System.currentTimeMillis())
                targetPinned -> event.copy(isPinned = false)
                else -> event
            }
        }
        repository.saveEvents(updated)
        _uiState.update { it.copy(events = updated) }
        showToast(if (targetPinned) R.string.pinned else R.string.unpinned)
    }

    /**
     * Archiving also clears the pin, so an archived event is never left pinned; unarchiving keeps
     * the current pin value, which is false after archiving here.
     */
    fun toggleArchived(id: String) {
        val current = _uiState.value.events.find { it.id == id } ?: return
        val nextArchived = !current.isArchived
        val updated = _uiState.value.events.map {
            if (it.id == id) {
                it.copy(
                    isArchived = nextArchived,
                    isPinned = if (nextArchived) false else it.isPinned,
                    updatedAt = System.currentTimeMillis()
                )
            } else {
                it
            }
        }
        repository.saveEvents(updated)
        _uiState.update { it.copy(events = updated) }
        showToast(if (nextArchived) R.string.archived else R.string.unarchived)
    }

    /**
     * Removes every event with this id, then stores and publishes the list. An unknown id still
     * stores the unchanged list, shows the deleted toast and calls onDeleted.
     */
    fun deleteEvent(id: String, onDeleted: () -> Unit) {
        val updated = _uiState.value.events.filterNot { it.id == id }
        repository.saveEvents(updated)
        _uiState.update { it.copy(events = updated) }
        showToast(R.string.deleted)
        onDeleted()
    }

    /**
     * An empty list returns at once with a toast and onExported(null), without launching work.
     * Otherwise the backup file and the refreshed export list are built on Dispatchers.IO, and
     * history is published whether or not the export succeeded. A good file is shared through the
     * caller's context, while messages use the ViewModel's own context, hence the this@ qualifier.
     * events is captured before launch, so edits made during the export are not included.
     */
    @JvmOverloads
    fun exportBackup(context: Context, onExported: (ExportFileResult?) -> Unit = {}) {
        val events = _uiState.value.events
        if (events.isEmpty()) {
            showToast(R.string.no_events_to_export)
            onExported(null)
            return
        }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.exportBackup(events)
            }
            val exports = withContext(Dispatchers.IO) { repository.listExports() }
            _uiState.update { it.copy(exportHistory = exports) }
            if (result != null) {
                showToast(this@CountdownViewModel.context.getString(R.string.export_done_backup, result.itemCount))
                repository.shareExport(context, result.filePath, ExportFileType.BACKUP)
            } else {
                showToast(R.string.export_failed)
            }
            onExported(result)
        }
    }

    /**
     * Exports only unarchived events, and the empty check runs on that filtered list, so a store
     * holding only archived events gets the no-active-events toast. The false flag to
     * exportCalendar marks this bulk export; the single-event export below passes true.
     */
    @JvmOverloads
    fun exportIcsFile(context: Context, onExported: (ExportFileResult?) -> Unit = {}) {
        val activeEvents = _uiState.value.events.filterNot { it.isArchived }
        if (activeEvents.isEmpty()) {
            showToast(R.string.no_active_events_to_export)
            onExported(null)
            return
        }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.exportCalendar(activeEvents, _uiState.value.settings, false)
            }
            val exports = withContext(Dispatchers.IO) { repository.listExports() }
            _uiState.update { it.copy(exportHistory = exports) }
            if (result != null) {
                showToast(this@CountdownViewModel.context.getString(R.string.export_done_ics, result.itemCount))
                repository.shareExport(context, result.filePath, ExportFileType.ICS)
            } else {
                showToast(R.string.export_failed)
            }
            onExported(result)
        }
    }

    /**
     * Same flow as exportIcsFile but for one event, with no empty check and no completion
     * callback.
     */
    fun exportEventIcs(event: CountdownEvent, context: Context) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.exportCalendar(listOf(event), _uiState.value.settings, true)
            }
            val exports = withContext(Dispatchers.IO) { repository.listExports() }
            _uiState.update { it.copy(exportHistory = exports) }
            if (result != null) {
                showToast(this@CountdownViewModel.context.getString(R.string.export_done_ics, result.itemCount))
                repository.shareExport(context, result.filePath, ExportFileType.ICS)
            } else {
                showToast(R.string.export_failed)
            }
        }
    }

    /**
     * isExporting is set before launch and cleared in the same update that publishes history, so a
     * second call made during an export returns at once. Insight, rendering and saving all run on
     * Dispatchers.IO. The bitmap is recycled in finally, so it is released whether savePoster
     * returns or throws. The toast shows the file name with either the gallery-and-private or the
     * private-only message, chosen by savedToGallery.
     */
    fun exportPoster(
        event: CountdownEvent,
        themeId: CardThemeId,
        layoutStyle: PosterLayoutStyle,
        caption: String,
        onExported: (ExportFileResult?) -> Unit
    ) {
        if (_uiState.value.isExporting) return
        _uiState.update { it.copy(isExporting = true) }
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Uses the current includeStartDay setting so poster day counts match the list.
                val insight = CalendarConverter.insightFor(context, event, _uiState.value.settings.includeStartDay)
                val bitmap = PosterRenderer.INSTANCE.createPoster(context, event, insight, themeId, layoutStyle, caption)
                try {
                    repository.savePoster(bitmap)
                } finally {
                    bitmap.recycle()
                }
            }
            val exports = withContext(Dispatchers.IO) { repository.listExports() }
            _uiState.update { it.copy(exportHistory = exports, isExporting = false) }
            if (result != null) {
                val message = if (result.savedToGallery) {
                    context.getString(R.string.saved_to_gallery_and_private, result.fileName)
                } else {
                    context.getString(R.string.saved_to_private_only, result.fileName)
                }
                showToast(message)
            } else {
                showToast(R.string.export_failed)
            }
            onExported(result)
        }
    }

    /**
     * Runs on the caller's thread; only a false result from shareExport shows a toast, and success
     * shows nothing.
     */
    fun shareExportedFile(context: Context, item: ExportHistoryItem) {
        val shared = repository.shareExport(context, item.filePath, item.fileType)
        if (!shared) {
            showToast(R.string.share_failed)
        }
    }

    /**
     * Deletes on Dispatchers.IO, then rebuilds history from listExports instead of removing the
     * item from the in-memory list.
     */
    fun deleteExportFile(item: ExportHistoryItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repository.deleteExport(item.filePath)
            }
            val exports = withContext(Dispatchers.IO) { repository.listExports() }
            _uiState.update { it.copy(exportHistory = exports) }
            showToast(R.string.export_deleted)
        }
    }

    /**
     * Turns up to three upcoming, not-yet-added milestones of baseEvent into standalone solar,
     * non-repeating events. Ids take the form ms_<base id>_<milestone id>, and the existing-id
     * check uses that form. Repeated calls therefore add only new milestones, until none remain
     * and 0 is returned. Titles add either the anniversary years or the day count.
     */
    fun addMilestoneEvents(baseEvent: CountdownEvent): Int {
        val insight = buildInsight(baseEvent)
        val existing = _uiState.value.events.map { it.id }.toHashSet()

        // 最多生成 3 个尚未到达且未添加过的里程碑
        val preferred = insight.milestones
            .filterNot { it.isPassed }
            .filterNot { candidate -> "ms_${baseEvent.id}_${candidate.id}" in existing }
            .take(3)
        if (preferred.isEmpty()) {
            showToast(R.string.no_milestone_available)
            return 0
        }

        val now = System.currentTimeMillis()
        // createdAt and updatedAt are offset by the index, e.g. now, now+1, now+2, so the
        // generated events have distinct timestamps.
        val generated = preferred.mapIndexed { index, milestone ->
            val achieved = if (milestone.isAnniversary) {
                context.getString(R.string.anniversary_years, milestone.anniversaryYears)
            } else {
                context.getString(R.string.day_unit, milestone.daysNumber)
            }
            CountdownEvent(
                id = "ms_${baseEvent.id}_${milestone.id}",
                title = "${baseEvent.title} · $achieved",
                category = baseEvent.category,
                calendarMode = CalendarMode.SOLAR.key,
                year = milestone.solarYear,
                month = milestone.solarMonth,
                day = milestone.solarDay,
                isLeapMonth = false,
                repeatMode = RepeatMode.NONE.key,
                isPinned = false,
                isArchived = false,
                themeId = baseEvent.themeId,
                coverPath = baseEvent.coverPath,
                note = context.getString(R.string.milestone_note, baseEvent.title),
                remindAdvanceDays = 1,
                createdAt = now + index,
                updatedAt = now + index
            )
        }

        // Generated events go in front of the existing ones, then the whole list is stored and
        // published; the return value is the number added.
        val updated = generated + _uiState.value.events
        repository.saveEvents(updated)
        _uiState.update { it.copy(events = updated) }
        showToast(context.getString(R.string.milestone_added, generated.size))
        return generated.size
    }

    /**
     * importBackup gets the current events and the text, and returns null on failure or a pair of
     * imported count and merged list. The merged list replaces events in state as returned.
     */
    fun restoreBackup(backupText: String): Boolean {
        val restore = repository.importBackup(_uiState.value.events, backupText)
        if (restore == null) {
            showToast(R.string.backup_import_failed)
            return false
        }

        val (importedCount, mergedEvents) = restore
        _uiState.update { it.copy(events = mergedEvents) }
        showToast(context.getString(R.string.restored_events, importedCount))
        return true
    }

    /**
     * Builds an unsaved template whose id is empty, which saveEvent treats as blank and so as a
     * new event. A lunar preset takes today's lunar year, a solar one today's solar year. Month
     * and day come from the preset unclamped; saveEvent clamps them if the template is saved
     * through it.
     */
    fun createEventFromPreset(preset: QuickPreset): CountdownEvent {
        val today = CalendarConverter.today()
        val year = if (preset.calendarMode == CalendarMode.LUNAR) {
            CalendarConverter.solarToLunar(context, today.year, today.month, today.day).lunarYear
        } else today.year
        return CountdownEvent(
            id = "",
            title = context.getString(preset.titleRes),
            category = preset.category.key,
            calendarMode = preset.calendarMode.key,
            year = year,
            month = preset.month,
            day = preset.day,
            isLeapMonth = false,
            repeatMode = preset.repeatMode.key,
            isPinned = false,
            isArchived = false,
            themeId = preset.themeId.key,
            note = ""
        )
    }

    /**
     * Reads the current includeStartDay setting on each call, so insights follow changes to that
     * setting.
     */
    fun buildInsight(event: CountdownEvent): CountdownInsight {
        return CalendarConverter.insightFor(context, event, _uiState.value.settings.includeStartDay)
    }

    /**
     * 计算当前可见事件列表：按分类与关键字筛选后排序。
     */
    fun filterAndSortEvents(state: CountdownState): List<Pair<CountdownEvent, CountdownInsight>> {
        // The query is trimmed and lowercased once. Title, note and full lunar text are lowercased
        // below, so matching is a case-insensitive substring test, and an empty query keeps every
        // event in the category.
        val query = state.searchQuery.trim().lowercase()
        // Insights are computed for every event before filtering because the search also checks
        // the lunar text.
        val source = state.events.map {
            it to CalendarConverter.insightFor(context, it, state.settings.includeStartDay)
        }

        val filtered = source.filter { (event, insight) ->
            val matchedCategory = when (state.filterCategory) {
                // ALL shows only unarchived events; ARCHIVED is the only filter that shows
                // archived ones, and each category filter also leaves out archived events.
                FilterCategory.ALL -> !event.isArchived
                FilterCategory.ARCHIVED -> event.isArchived
                FilterCategory.ANNIVERSARY -> !event.isArchived && event.categoryEnum() == EventCategory.ANNIVERSARY
                FilterCategory.LIFE -> !event.isArchived && event.categoryEnum() == EventCategory.LIFE
                FilterCategory.WORK -> !event.isArchived && event.categoryEnum() == EventCategory.WORK
                FilterCategory.STUDY -> !event.isArchived && event.categoryEnum() == EventCategory.STUDY
                FilterCategory.BIRTHDAY -> !event.isArchived && event.categoryEnum() == EventCategory.BIRTHDAY
                FilterCategory.FESTIVAL -> !event.isArchived && event.categoryEnum() == EventCategory.FESTIVAL
            }
            matchedCategory && (query.isEmpty() || event.title.lowercase().contains(query) || event.note.lowercase().contains(query) || insight.displayLunar.fullLunarText.lowercase().contains(query))
        }

        return when (state.sortMode) {
            // Urgency order puts pinned first (false sorts before true), then today, future, past,
            // then the smallest absolute day count. For example, unpinned events 3 days ahead,
            // today and 1 day ago sort as today, 3 days ahead, then 1 day ago.
            SortMode.URGENCY -> filtered.sortedWith(
                compareBy<Pair<CountdownEvent, CountdownInsight>>(
                    { !it.first.isPinned },
                    { (when {
                        it.second.isToday -> 0
                        it.second.isFuture -> 1
                        else -> 2
                    }) },
                    { abs(it.second.daysValue) }
                )
            )

            // Recent order puts pinned first, then sorts by updatedAt descending through the
            // negated value.
            SortMode.RECENT -> filtered.sortedWith(
                compareBy<Pair<CountdownEvent, CountdownInsight>>(
                    { !it.first.isPinned },
                    { -it.first.updatedAt }
                )
            )
        }
    }

    /**
     * 复制全部事件的备份文本。
     */
    fun copyEventList(): Boolean {
        val events = _uiState.value.events
        if (events.isEmpty()) {
            showToast(R.string.no_events_to_export)
            return false
        }

        // The copied text is the repository's backup encoding of all events, archived ones
        // included; the toast reports their count.
        val text = repository.buildBackupText(events)
        copyToClipboard(context.getString(R.string.copy_label_backup), text)
        showToast(context.getString(R.string.copy_backup_done, events.size))
        return true
    }

    /**
     * 复制当前日期差计算摘要。
     */
    fun copyDateSummary() {
        val state = _uiState.value
        // The day difference uses the start/end range, while the last summary line describes
        // selectedDate shifted by displayOffsetDays; the two parts are independent.
        val diff = CalendarConverter.diffDates(state.startDate, state.endDate)
        val shiftedDate = CalendarConverter.addDays(state.selectedDate, state.displayOffsetDays)
        val lunar = CalendarConverter.solarToLunar(context, shiftedDate.year, shiftedDate.month, shiftedDate.day)
        // Weekday name and lunar text describe the shifted date, not selectedDate itself.
        val weekday = CalendarConverter.weekdayName(context, CalendarConverter.weekdayIndex(shiftedDate.year, shiftedDate.month, shiftedDate.day))

        val output = buildString {
            appendLine(context.getString(R.string.summary_date_diff))
            appendLine(
                context.getString(
                    R.string.summary_range_result,
                    CalendarConverter.formatSolarDate(state.startDate.year, state.startDate.month, state.startDate.day),
                    CalendarConverter.formatSolarDate(state.endDate.year, state.endDate.month, state.endDate.day),
                    diff.totalDays
                )
            )
            appendLine(
                context.getString(
                    R.string.summary_range_humanized,
                    diff.approxYears,
                    diff.approxMonths,
                    diff.remDaysAfterMonth,
                    diff.weeks,
                    diff.remDays
                )
            )
            appendLine(context.getString(R.string.summary_range_work_rest, diff.workdays, diff.weekendDays))
            // append instead of appendLine leaves no trailing newline in the copied text.
            append(
                context.getString(
                    R.string.summary_last_selected,
                    CalendarConverter.formatSolarDate(state.selectedDate.year, state.selectedDate.month, state.selectedDate.day),
                    state.displayOffsetDays,
                    CalendarConverter.formatSolarDate(shiftedDate.year, shiftedDate.month, shiftedDate.day),
                    weekday,
                    lunar.fullLunarText
                )
            )
        }

        copyToClipboard(context.getString(R.string.summary_date_diff), output)
        showToast(R.string.copy_summary_done)
    }

    /**
     * 复制单个事件的卡片摘要。
     */
    fun copyEventSummary(event: CountdownEvent) {
        // The headline string is chosen by checking today first, then future, else past; daysValue
        // is passed unchanged to the future and past strings.
        val insight = buildInsight(event)
        val solarStatusText = CalendarConverter.formatSolarDate(insight.displaySolar.year, insight.displaySolar.month, insight.displaySolar.day)
        val weekday = CalendarConverter.weekdayName(context, insight.weekdayIndex)
        val title = when {
            insight.isToday -> context.getString(R.string.days_away_today)
            insight.isFuture -> context.getString(R.string.days_away_future, insight.daysValue)
            else -> context.getString(R.string.days_away_past, insight.daysValue)
        }
        val summary = buildString {
            append(event.title)
            append(" — ")
            append(title)
            appendLine()
            append(context.getString(R.string.event_meta_solar_weekday, solarStatusText, weekday))
            appendLine()
            append(context.getString(R.string.event_meta_lunar, insight.displayLunar.fullLunarText))
            // The note line is added only when the note has non-blank text.
            if (!event.note.isBlank()) {
                appendLine()
                append(event.note)
            }
        }

        copyToClipboard(context.getString(R.string.copy_label_event), summary)
        showToast(R.string.copy_event_done)
    }

    private fun copyToClipboard(label: String, text: String) {
        // If the service is not a ClipboardManager, the safe cast gives null and nothing is
        // copied, while callers still show their success toast.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
