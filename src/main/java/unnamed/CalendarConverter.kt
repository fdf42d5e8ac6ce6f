/*
 * Solar (Gregorian) and Chinese lunar calendar maths for the countdown app. Lunar dates come from
 * the published lunar tables of cn.6tail:lunar (1900 to 2100 here); solar day arithmetic runs on epoch days in UTC, so
 * daylight-saving changes never shift a date. Lunar years are numbered by the solar year in which
 * they begin, months 1..12 with a separate leap flag.
 */
package unnamed

import android.content.Context
import com.norbelia.countdown.day.model.CalendarMode
import com.norbelia.countdown.day.model.CountdownEvent
import com.norbelia.countdown.day.model.CountdownInsight
import com.norbelia.countdown.day.model.DateDiffResult
import com.norbelia.countdown.day.model.LunarDateInfo
import com.norbelia.countdown.day.model.MilestoneItem
import com.norbelia.countdown.day.model.RepeatMode
import com.norbelia.countdown.day.model.SolarDateValue
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarMonth
import com.nlf.calendar.LunarYear
import com.nlf.calendar.Solar
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.abs

object CalendarConverter {
    private const val DAY_MS = 86_400_000L

    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /** Day milestones counted from an event's own date. */
    private val DAY_MILESTONES = intArrayOf(100, 200, 300, 500, 1000, 2000, 3000, 5000, 10000)

    /** First day of each month's second zodiac sign, January first (sign 0 is Aries). */
    private val SIGN_START_DAY = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    fun today(): SolarDateValue = solarFromMillis(System.currentTimeMillis())

    fun todayStartMillis(): Long {
        val today = today()
        return toMillis(today.year, today.month, today.day)
    }

    fun solarFromMillis(ms: Long): SolarDateValue {
        val cal = Calendar.getInstance()
        cal.timeInMillis = ms
        return SolarDateValue(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }

    /** Local midnight at the start of that solar date. */
    fun toMillis(year: Int, month: Int, day: Int): Long {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(year, month - 1, day)
        return cal.timeInMillis
    }

    fun addDays(date: SolarDateValue, days: Int): SolarDateValue = fromEpochDay(epochDay(date) + days)

    fun pad2(value: Int): String = if (value in 0..9) "0$value" else value.toString()

    /** The years the lunar maths covers. */
    fun clampYear(year: Int): Int = year.coerceIn(1900, 2100)

    fun formatSolarDate(year: Int, month: Int, day: Int): String = "$year-${pad2(month)}-${pad2(day)}"

    /** 0 = Sunday … 6 = Saturday. */
    fun weekdayIndex(year: Int, month: Int, day: Int): Int {
        val cal = GregorianCalendar(UTC)
        cal.clear()
        cal.set(year, month - 1, day)
        return cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
    }

    fun weekdayName(context: Context, index: Int): String =
        context.resources.getStringArray(R.array.weekday_names)[Math.floorMod(index, 7)]

    fun solarToLunar(context: Context, year: Int, month: Int, day: Int): LunarDateInfo {
        val lunar = Solar.fromYmd(year, month, day).lunar
        // A leap month comes as its month number negated
        val lunarMonth = abs(lunar.month)
        val isLeap = lunar.month < 0
        val branch = lunar.yearZhiIndex
        val res = context.resources
        val animal = res.getStringArray(R.array.lunar_animals)[branch]
        val ganZhi = context.getString(R.string.lunar_gan_zhi, res.getStringArray(R.array.lunar_stems)[lunar.yearGanIndex], res.getStringArray(R.array.lunar_branches)[branch])
        val monthDay = context.getString(if (isLeap) R.string.lunar_leap_month_day else R.string.lunar_month_day, lunarMonth, lunar.day)
        return LunarDateInfo(
            lunar.year, lunarMonth, lunar.day, isLeap, branch, ganZhi, monthDay,
            context.getString(R.string.lunar_full_text, ganZhi, animal, monthDay)
        )
    }

    /**
     * A day past the end of a 29-day month falls on its last day. A leap month that the year does
     * not have fails with IllegalArgumentException.
     */
    fun lunarToSolar(lunarYear: Int, lunarMonth: Int, lunarDay: Int, isLeap: Boolean): SolarDateValue {
        val month = if (isLeap) -lunarMonth else lunarMonth
        val length = LunarMonth.fromYm(lunarYear, month)?.dayCount ?: lunarDay
        val solar = Lunar.fromYmd(lunarYear, month, lunarDay.coerceIn(1, length)).solar
        return SolarDateValue(solar.year, solar.month, solar.day)
    }

    /** The leap month of that lunar year, or 0 when it has none. */
    fun leapMonthOf(lunarYear: Int): Int = LunarYear.fromYear(lunarYear).leapMonth

    fun leapMonthDays(lunarYear: Int): Int {
        val leapMonth = leapMonthOf(lunarYear)
        return if (leapMonth == 0) 0 else lunarMonthLength(lunarYear, leapMonth, true)
    }

    fun monthDays(lunarYear: Int, lunarMonth: Int): Int = lunarMonthLength(lunarYear, lunarMonth, false)

    /**
     * The first date on or after the day of nowMillis on which the event falls. A one-off event,
     * or one whose own date is still ahead, gives its own date. Days past a month's end fall on
     * its last day (31 → 30 or 29, lunar 30 → 29).
     */
    fun nextOccurrence(event: CountdownEvent, nowMillis: Long): SolarDateValue {
        val origin = originSolar(event)
        val today = epochDay(solarFromMillis(nowMillis))
        val repeatMode = event.repeatModeEnum()
        if (repeatMode == RepeatMode.NONE || epochDay(origin) >= today) return origin
        val lunar = event.calendarModeEnum() == CalendarMode.LUNAR
        return when (repeatMode) {
            RepeatMode.WEEKLY -> fromEpochDay(today + Math.floorMod(epochDay(origin) - today, 7L))
            RepeatMode.MONTHLY -> if (lunar) nextLunarMonthly(event.day, today) else nextSolarMonthly(event.day, today)
            RepeatMode.YEARLY -> if (lunar) nextLunarYearly(event, today) else nextSolarYearly(event.month, event.day, today)
            RepeatMode.NONE -> origin
        }
    }

    fun diffDates(start: SolarDateValue, end: SolarDateValue): DateDiffResult {
        val startDay = epochDay(start)
        val endDay = epochDay(end)
        val isForward = endDay >= startDay
        val from = if (isForward) start else end
        val to = if (isForward) end else start
        val total = abs(endDay - startDay).toInt()
        // Whole months first (a month later, clamped to that month's end), then the days left
        var months = (to.year - from.year) * 12 + (to.month - from.month)
        if (months > 0 && epochDay(addMonths(from, months)) > epochDay(to)) months--
        val days = (epochDay(to) - epochDay(addMonths(from, months))).toInt()
        // Days counted from the earlier date up to, not including, the later one
        val weekdayOfFrom = weekdayIndex(from.year, from.month, from.day)
        var weekend = total / 7 * 2
        for (i in 0 until total % 7) {
            val weekday = (weekdayOfFrom + i) % 7
            if (weekday == 0 || weekday == 6) weekend++
        }
        return DateDiffResult(total, isForward, total / 7, total % 7, months / 12, months % 12, days, total - weekend, weekend)
    }

    fun insightFor(context: Context, event: CountdownEvent, includeStartDay: Boolean): CountdownInsight {
        val todayDate = today()
        val today = epochDay(todayDate)
        val origin = originSolar(event)
        val display = nextOccurrence(event, todayStartMillis())
        val distance = (epochDay(display) - today).toInt()
        // A day counted since a past date includes that date itself when includeStartDay is set
        val startDay = if (includeStartDay) 1 else 0
        val daysValue = if (distance < 0) -distance + startDay else distance
        val range = diffDates(todayDate, display)
        val yearLength = if (GregorianCalendar().isLeapYear(todayDate.year)) 366 else 365
        val dayOfYear = (today - epochDay(todayDate.year, 1, 1) + 1).toInt()
        val signShift = if (origin.day >= SIGN_START_DAY[origin.month - 1]) 3 else 4
        return CountdownInsight(
            daysValue = daysValue,
            isFuture = distance > 0,
            isToday = distance == 0,
            isPast = distance < 0,
            displaySolar = display,
            displayLunar = solarToLunar(context, display.year, display.month, display.day),
            originSolar = origin,
            originLunar = solarToLunar(context, origin.year, origin.month, origin.day),
            weekdayIndex = weekdayIndex(display.year, display.month, display.day),
            constellationIndex = Math.floorMod(origin.month - signShift, 12),
            breakdownYears = range.approxYears,
            breakdownMonths = range.approxMonths,
            breakdownWeeks = daysValue / 7,
            breakdownRemDays = daysValue % 7,
            yearProgressPercent = dayOfYear * 100 / yearLength,
            milestones = milestonesOf(origin, today, startDay)
        )
    }

    /**
     * Day milestones (day N, counted as the day count shows it) and yearly anniversaries of the
     * origin up to three years past today, in date order.
     */
    private fun milestonesOf(origin: SolarDateValue, today: Long, startDay: Int): List<MilestoneItem> {
        val originDay = epochDay(origin)
        val items = ArrayList<MilestoneItem>()
        for (n in DAY_MILESTONES) {
            items.add(milestone("d$n", n, false, 0, fromEpochDay(originDay + n - startDay), today))
        }
        val yearsPassed = if (originDay < today) diffDates(origin, fromEpochDay(today)).approxYears else 0
        for (years in 1..yearsPassed + 3) {
            val date = addMonths(origin, years * 12)
            items.add(milestone("y$years", (epochDay(date) - originDay).toInt(), true, years, date, today))
        }
        return items.sortedBy { epochDay(it.solarYear, it.solarMonth, it.solarDay) }
    }

    private fun milestone(id: String, days: Int, isAnniversary: Boolean, years: Int, date: SolarDateValue, today: Long): MilestoneItem {
        val until = (epochDay(date) - today).toInt()
        return MilestoneItem(id, days, isAnniversary, years, date.year, date.month, date.day, abs(until), until < 0)
    }

    /** The event's own date as a solar date; a lunar leap flag counts only in a year whose leap month it is. */
    private fun originSolar(event: CountdownEvent): SolarDateValue {
        if (event.calendarModeEnum() != CalendarMode.LUNAR) return fromEpochDay(epochDay(event.year, event.month, event.day))
        return lunarToSolar(event.year, event.month, event.day, event.isLeapMonth && leapMonthOf(event.year) == event.month)
    }

    private fun nextSolarMonthly(day: Int, today: Long): SolarDateValue {
        val now = fromEpochDay(today)
        val thisMonth = addMonths(SolarDateValue(now.year, now.month, 1), 0, day)
        return if (epochDay(thisMonth) >= today) thisMonth else addMonths(SolarDateValue(now.year, now.month, 1), 1, day)
    }

    private fun nextSolarYearly(month: Int, day: Int, today: Long): SolarDateValue {
        val year = fromEpochDay(today).year
        val thisYear = addMonths(SolarDateValue(year, month, 1), 0, day)
        return if (epochDay(thisYear) >= today) thisYear else addMonths(SolarDateValue(year + 1, month, 1), 0, day)
    }

    private fun nextLunarMonthly(day: Int, today: Long): SolarDateValue {
        var start = today - lunarOf(today).day + 1
        while (true) {
            val lunar = lunarOf(start)
            val length = LunarMonth.fromYm(lunar.year, lunar.month).dayCount
            val candidate = start + day.coerceAtMost(length) - 1
            if (candidate >= today) return fromEpochDay(candidate)
            start += length
        }
    }

    private fun nextLunarYearly(event: CountdownEvent, today: Long): SolarDateValue {
        var year = epochLunarYear(today)
        while (true) {
            val date = lunarToSolar(year, event.month, event.day, event.isLeapMonth && leapMonthOf(year) == event.month)
            if (epochDay(date) >= today) return date
            year++
        }
    }

    private fun epochLunarYear(epochDay: Long): Int = lunarOf(epochDay).year

    private fun lunarOf(epochDay: Long): Lunar = fromEpochDay(epochDay).let { Solar.fromYmd(it.year, it.month, it.day).lunar }

    private fun lunarMonthLength(lunarYear: Int, lunarMonth: Int, isLeap: Boolean): Int =
        LunarMonth.fromYm(lunarYear, if (isLeap) -lunarMonth else lunarMonth).dayCount

    /** The date `months` months after the first of date's month, on `day` or that month's last day. */
    private fun addMonths(date: SolarDateValue, months: Int, day: Int = date.day): SolarDateValue {
        val cal = GregorianCalendar(UTC)
        cal.clear()
        cal.set(date.year, date.month - 1 + months, 1)
        cal.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(cal.getActualMaximum(Calendar.DAY_OF_MONTH)))
        return SolarDateValue(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }

    private fun epochDay(date: SolarDateValue): Long = epochDay(date.year, date.month, date.day)

    private fun epochDay(year: Int, month: Int, day: Int): Long {
        val cal = GregorianCalendar(UTC)
        cal.clear()
        cal.set(year, month - 1, day)
        return Math.floorDiv(cal.timeInMillis, DAY_MS)
    }

    private fun fromEpochDay(day: Long): SolarDateValue {
        val cal = GregorianCalendar(UTC)
        cal.timeInMillis = day * DAY_MS
        return SolarDateValue(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }
}
