/*
 * Tab 0, the event list: a search field, category and archive filter chips, the sort toggle, quick
 * presets that start a new event, and one card per visible event (days, dates, lunar subtitle when
 * the settings ask for it) with pin and archive actions; tapping a card opens its detail page.
 */
@file:JvmName("EventListScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norbelia.countdown.day.model.CountdownEvent
import com.norbelia.countdown.day.model.CountdownInsight
import com.norbelia.countdown.day.model.EventCategory
import com.norbelia.countdown.day.model.FilterCategory
import com.norbelia.countdown.day.model.QuickPreset
import com.norbelia.countdown.day.model.QuickPresetsCatalog
import com.norbelia.countdown.day.model.SortMode

@Composable
fun EventListScreen(
    state: CountdownState,
    events: List<Pair<CountdownEvent, CountdownInsight>>,
    monetization: MonetizationState,
    onSearch: (String) -> Unit,
    onFilter: (FilterCategory) -> Unit,
    onToggleSort: () -> Unit,
    onPreset: (QuickPreset) -> Unit,
    onOpenEvent: (String) -> Unit,
    onTogglePin: (String) -> Unit,
    onToggleArchive: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        item(key = "search") {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = onSearch,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                placeholder = { Text(stringResource(R.string.list_search_hint)) },
            )
        }
        item(key = "filters") {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FilterCategory.entries.forEach { filter ->
                    FilterChip(
                        selected = state.filterCategory == filter,
                        onClick = { onFilter(filter) },
                        label = { Text(filterLabel(filter)) },
                    )
                }
            }
        }
        item(key = "presets") {
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = onToggleSort) {
                    Text(stringResource(if (state.sortMode == SortMode.URGENCY) R.string.sort_urgency else R.string.sort_recent))
                }
                Text(stringResource(R.string.quick_presets), style = MaterialTheme.typography.labelLarge)
                QuickPresetsCatalog.INSTANCE.presets.forEach { preset ->
                    AssistChip(onClick = { onPreset(preset) }, label = { Text(stringResource(preset.titleRes)) })
                }
            }
        }
        if (events.isEmpty()) {
            item(key = "empty") {
                Text(
                    stringResource(R.string.list_empty),
                    modifier = Modifier.padding(vertical = 32.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        items(events, key = { it.first.id }) { (event, insight) ->
            EventCard(event, insight, state.settings.showLunarSubtitle, onOpenEvent, onTogglePin, onToggleArchive)
        }
    }
}

@Composable
private fun filterLabel(filter: FilterCategory): String = when (filter) {
    FilterCategory.ALL -> stringResource(R.string.filter_all)
    FilterCategory.ARCHIVED -> stringResource(R.string.filter_archived)
    else -> stringResource(EventCategory.valueOf(filter.name).labelRes)
}

/** The headline of a count: "Today", "N days to go" or "N days since". */
@Composable
internal fun daysHeadline(insight: CountdownInsight): String = when {
    insight.isToday -> stringResource(R.string.days_away_today)
    insight.isFuture -> stringResource(R.string.days_away_future, insight.daysValue)
    else -> stringResource(R.string.days_away_past, insight.daysValue)
}

@Composable
private fun EventCard(
    event: CountdownEvent,
    insight: CountdownInsight,
    showLunar: Boolean,
    onOpenEvent: (String) -> Unit,
    onTogglePin: (String) -> Unit,
    onToggleArchive: (String) -> Unit,
) {
    val theme = event.themeEnum()
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onOpenEvent(event.id) },
        colors = CardDefaults.cardColors(containerColor = Color(theme.gradientStartArgb), contentColor = Color(theme.textPrimaryArgb)),
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(event.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(daysHeadline(insight), fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color(theme.accentArgb))
                val solar = insight.displaySolar
                Text(
                    CalendarConverter.formatSolarDate(solar.year, solar.month, solar.day),
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(theme.textSecondaryArgb),
                )
                if (showLunar) {
                    Text(insight.displayLunar.fullLunarText, style = MaterialTheme.typography.bodySmall, color = Color(theme.textSecondaryArgb))
                }
            }
            IconButton(onClick = { onTogglePin(event.id) }) {
                Icon(
                    if (event.isPinned) Icons.Filled.PushPin else Icons.Outlined.PushPin,
                    contentDescription = stringResource(if (event.isPinned) R.string.unpin else R.string.pin),
                )
            }
            IconButton(onClick = { onToggleArchive(event.id) }) {
                Icon(
                    if (event.isArchived) Icons.Default.Unarchive else Icons.Default.Archive,
                    contentDescription = stringResource(if (event.isArchived) R.string.unarchive else R.string.archive),
                )
            }
        }
    }
}
