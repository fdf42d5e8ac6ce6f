/*
 * Tab 1, the date calculator: days between two dates (with swap), a base date shifted by a number
 * of days (saved as an event on request), solar-to-lunar and lunar-to-solar conversion, and a
 * button that copies the report.
 */
@file:JvmName("CalculatorScreenKt")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.norbelia.countdown.day.model.SolarDateValue
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * A stateless screen: every value shown comes from state, and every edit leaves through a
 * callback. A field moves only after the caller writes the new value back into state. The save and
 * copy buttons run onCount before their own action.
 */
@Composable
fun CalculatorScreen(
    activity: FragmentActivity,
    state: CountdownState,
    onDiffStart: (SolarDateValue) -> Unit,
    onDiffEnd: (SolarDateValue) -> Unit,
    onSwap: () -> Unit,
    onOffsetBase: (SolarDateValue) -> Unit,
    onOffsetDays: (Int) -> Unit,
    onSave: () -> Unit,
    onCopyReport: () -> Unit,
    onConvSolar: (SolarDateValue) -> Unit,
    onConvLunar: (Int, Int, Int, Boolean) -> Unit,
    onCount: () -> Unit,
) {
    // Padding comes after verticalScroll, so it is applied inside the scrolling area and scrolls
    // with the cards.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CalcCard(stringResource(R.string.calc_diff_title)) {
            DateFields(stringResource(R.string.calc_start), state.startDate, onDiffStart)
            DateFields(stringResource(R.string.calc_end), state.endDate, onDiffEnd)
            OutlinedButton(onClick = onSwap) { Text(stringResource(R.string.calc_swap)) }
            // Recomputed from startDate and endDate on every recomposition; diffDates orders the
            // two dates itself. Example: 2024-01-31 to 2024-03-01 gives 30 days, 1 month and 1 day
            // (two months would reach 03-31, past the end), 4 weeks and 2 days, and 8 weekend days
            // (Wednesday and Thursday are the extra days).
            val diff = CalendarConverter.diffDates(state.startDate, state.endDate)
            Text(stringResource(R.string.calc_diff_result, diff.totalDays), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.calc_diff_detail, diff.approxYears, diff.approxMonths, diff.remDaysAfterMonth, diff.weeks, diff.remDays))
            Text(stringResource(R.string.calc_diff_work, diff.workdays, diff.weekendDays))
        }
        // The base field and the solar-to-lunar field both edit state.selectedDate, so changing
        // either one moves both cards.
        CalcCard(stringResource(R.string.calc_offset_title)) {
            DateFields(stringResource(R.string.calc_base), state.selectedDate, onOffsetBase)
            Text(stringResource(R.string.calc_offset_days, state.displayOffsetDays))
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each button passes its step, not a new total. Negative steps already print their
                // minus sign, so only positive steps get a "+".
                listOf(-10, -1, 1, 10).forEach { step ->
                    OutlinedButton(onClick = { onOffsetDays(step) }) { Text(if (step > 0) "+$step" else "$step") }
                }
            }
            // Adds days on UTC epoch days, so month and year ends roll over exactly. For example,
            // 2024-02-25 plus 10 gives 2024-03-06.
            val target = CalendarConverter.addDays(state.selectedDate, state.displayOffsetDays)
            Text(
                stringResource(
                    R.string.calc_offset_result,
                    CalendarConverter.formatSolarDate(target.year, target.month, target.day),
                    CalendarConverter.weekdayName(activity, CalendarConverter.weekdayIndex(target.year, target.month, target.day)),
                ),
                style = MaterialTheme.typography.titleMedium,
            )
            Button(onClick = { onCount(); onSave() }) { Text(stringResource(R.string.calc_save_event)) }
        }
        CalcCard(stringResource(R.string.calc_solar_to_lunar)) {
            DateFields(stringResource(R.string.calendar_solar), state.selectedDate, onConvSolar)
            val date = state.selectedDate
            // DateFields only passes years 1900..2100, the same range that
            // CalendarConverter.clampYear allows for the lunar maths.
            Text(stringResource(R.string.calc_lunar_result, CalendarConverter.solarToLunar(activity, date.year, date.month, date.day).fullLunarText))
        }
        CalcCard(stringResource(R.string.calc_lunar_to_solar)) {
            // Keying remember on the state value keeps half-typed text between recompositions. The
            // text resets only when the state's own value changes.
            var year by remember(state.lunarYear) { mutableStateOf(state.lunarYear.toString()) }
            var month by remember(state.lunarMonth) { mutableStateOf(state.lunarMonth.toString()) }
            var day by remember(state.lunarDay) { mutableStateOf(state.lunarDay.toString()) }
            var leap by remember(state.isLeap) { mutableStateOf(state.isLeap) }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                NumberField(year, { year = it }, R.string.field_year, Modifier.weight(1.4f))
                NumberField(month, { month = it }, R.string.field_month, Modifier.weight(1f))
                NumberField(day, { day = it }, R.string.field_day, Modifier.weight(1f))
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked = leap, onCheckedChange = { leap = it })
                Text(stringResource(R.string.edit_leap_month), modifier = Modifier.weight(1f))
                // Nothing is sent unless all three fields parse as integers. The values are passed
                // on without any range check.
                Button(onClick = {
                    val y = year.toIntOrNull()
                    val m = month.toIntOrNull()
                    val d = day.toIntOrNull()
                    if (y != null && m != null && d != null) onConvLunar(y, m, d, leap)
                }) { Text(stringResource(R.string.calc_convert)) }
            }
            // Shows state.selectedDate, the same date the base and solar fields use. It changes
            // only if the caller stores the converted date there after onConvLunar.
            val solar = state.selectedDate
            Text(stringResource(R.string.calc_solar_result, CalendarConverter.formatSolarDate(solar.year, solar.month, solar.day)))
        }
        Button(onClick = { onCount(); onCopyReport() }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.calc_copy_report)) }
    }
}

/**
 * The shared frame for each calculator section: a bold title above the section's own rows.
 */
@Composable
private fun CalcCard(title: String, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/** Year, month and day fields; each edit that makes a real date is passed on. */
@Composable
private fun DateFields(label: String, value: SolarDateValue, onChange: (SolarDateValue) -> Unit) {
    // Keyed on value: a swap or any outside change rebuilds the text from the new date. When the
    // caller stores a committed date, a typed "02" comes back as "2".
    var year by remember(value) { mutableStateOf(value.year.toString()) }
    var month by remember(value) { mutableStateOf(value.month.toString()) }
    var day by remember(value) { mutableStateOf(value.day.toString()) }
    // Runs after every keystroke and returns silently until the three fields form a real date. For
    // example, 2023-2-29 is dropped because February 2023 has 28 days, while 2024-2-29 is
    // committed.
    fun commit() {
        val y = year.toIntOrNull() ?: return
        val m = month.toIntOrNull() ?: return
        val d = day.toIntOrNull() ?: return
        // The month is checked before building the calendar, because the month index is zero-based
        // (m - 1) and a month of 13 would roll into the next year.
        if (y !in 1900..2100 || m !in 1..12) return
        if (d !in 1..GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) return
        onChange(SolarDateValue(y, m, d))
    }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, modifier = Modifier.weight(0.8f))
        // Each field assigns its text first, so that commit reads the new value rather than the
        // old one.
        NumberField(year, { year = it; commit() }, R.string.field_year, Modifier.weight(1.4f))
        NumberField(month, { month = it; commit() }, R.string.field_month, Modifier.weight(1f))
        NumberField(day, { day = it; commit() }, R.string.field_day, Modifier.weight(1f))
    }
}
