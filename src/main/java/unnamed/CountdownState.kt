/*
 * Everything the countdown screens show, held by CountdownViewModel in one StateFlow. The defaults
 * are a first launch before anything is loaded: no events or exports, default settings, and
 * today's date in every calculator field.
 */
package unnamed

import com.norbelia.countdown.day.model.CountdownEvent
import com.norbelia.countdown.day.model.CountdownSettings
import com.norbelia.countdown.day.model.ExportHistoryItem
import com.norbelia.countdown.day.model.FilterCategory
import com.norbelia.countdown.day.model.SolarDateValue
import com.norbelia.countdown.day.model.SortMode

data class CountdownState(
    val events: List<CountdownEvent> = emptyList(),
    val settings: CountdownSettings = CountdownSettings(),
    val exportHistory: List<ExportHistoryItem> = emptyList(),
    val selectedDate: SolarDateValue = CalendarConverter.today(),
    val lunarYear: Int = selectedDate.year,
    val lunarMonth: Int = 1,
    val lunarDay: Int = 1,
    val isLeap: Boolean = false,
    val searchQuery: String = "",
    val filterCategory: FilterCategory = FilterCategory.ALL,
    val previewDate: SolarDateValue = selectedDate,
    val startDate: SolarDateValue = selectedDate,
    val endDate: SolarDateValue = selectedDate,
    val sortMode: SortMode = SortMode.URGENCY,
    val displayOffsetDays: Int = 0,
    val isExporting: Boolean = false,
    /** Free users see the ad slot on the detail page. */
    val showAd: Boolean = true
)
