/*
 * Tests the countdown core against the real app graph. newViewModel builds CountdownViewModel
 * through the application's Hilt singleton component, so every model made in one test shares the
 * same persisted store; a second model therefore sees what the first saved. settle idles the main
 * looper until a condition holds or 20 seconds pass, and add and export use it to turn callback
 * APIs into blocking calls. The remaining tests call CalendarConverter, PosterRenderer and
 * CountdownRepository directly with fixed dates, so their expected values do not depend on today,
 * except where daysFromToday is used.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import com.norbelia.countdown.day.data.CountdownRepository
import com.norbelia.countdown.day.model.CalendarMode
import com.norbelia.countdown.day.model.CardThemeId
import com.norbelia.countdown.day.model.CountdownEvent
import com.norbelia.countdown.day.model.EventCategory
import com.norbelia.countdown.day.model.ExportFileResult
import com.norbelia.countdown.day.model.PosterLayoutStyle
import com.norbelia.countdown.day.model.RepeatMode
import com.norbelia.countdown.day.model.SolarDateValue
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO

/**
 * What CountdownUiTest's pages do not show of the countdown core (a restart, a lunar leap-month
 * event, the ICS file), then the calendar, poster and backup rules those pages rest on. The app starts as MyApp, whose AnGuo.init sets up the MMKV store.
 */
@RunWith(RobolectricTestRunner::class)
class CountdownCoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds the CalendarConverter object itself, kept short for the many calls below.
     */
    private val cc = CalendarConverter

    /** A new view model from the app's ViewModelComponent, as HiltViewModelFactory gets it. */
    private fun newViewModel(): CountdownViewModel {
        // The application is Hilt's component manager; its SingletonC is shared, so every view
        // model built here sees the same singletons, including the repository.
        val singleton = (context as GeneratedComponentManager<*>).generatedComponent() as HiltComponents.SingletonC
        // Each call builds a new ViewModelC with an empty SavedStateHandle and takes
        // CountdownViewModel's provider from its map; the !! fails the test if the model is not
        // bound there.
        return HiltComponents.ViewModelC(singleton, SavedStateHandle()).hiltViewModelMap[CountdownViewModel::class.java]!!.get() as CountdownViewModel
    }

    /** FileProvider caches each authority's roots statically, past one test's data folder. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Runs the main looper until the view model's IO work has come back. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            // Idling runs the callbacks already posted to the main thread. IO work runs on other
            // threads, so the loop sleeps 5 ms and checks done() again.
            shadowOf(Looper.getMainLooper()).idle()
            // Fails the test once 20 seconds have passed without done() holding.
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(5)
        }
    }

    private fun CountdownViewModel.add(
        title: String, mode: CalendarMode, year: Int, month: Int, day: Int, isLeap: Boolean = false,
        repeat: RepeatMode = RepeatMode.NONE, category: EventCategory = EventCategory.LIFE, id: String? = null, cover: Uri? = null, coverPath: String = ""
    ): CountdownEvent {
        var saved: CountdownEvent? = null
        // The callback hands back the stored event: with id null a new event is added, and with an
        // existing id that event is overwritten.
        saveEvent(id, title, category, mode, year, month, day, isLeap, repeat, false, CardThemeId.NAVY_GOLD, cover, coverPath, "", { saved = it })
        // Blocks until the save callback has fired; saved!! then fails only if it never delivered
        // an event.
        settle { saved != null }
        return saved!!
    }

    private fun CountdownViewModel.visible() = filterAndSortEvents(uiState.value).map { it.first.title }

    private fun date(y: Int, m: Int, d: Int) = SolarDateValue(y, m, d)

    /**
     * Positive for future dates and negative for past ones, counted from the device's current
     * date.
     */
    private fun daysFromToday(d: SolarDateValue) = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(d.year, d.month, d.day)).toInt()

    private fun export(start: ((ExportFileResult?) -> Unit) -> Unit): ExportFileResult {
        var result: ExportFileResult? = null
        var done = false
        // done is kept apart from result because the callback may deliver null; result!! then
        // fails the test instead of waiting forever.
        start { result = it; done = true }
        settle { done }
        return result!!
    }

    // ---- tests ----

    @Test
    fun eventsAndSettingsSurviveARestart() {
        val vm = newViewModel()
        // A new store holds the 4 seeded events.
        assertEquals(4, vm.uiState.value.events.size)
        val picture = File(context.cacheDir, "picked.png")
        // A 3000 by 2000 picture, wider than the 1280 px cover limit.
        ImageIO.write(BufferedImage(3000, 2000, BufferedImage.TYPE_INT_RGB), "png", picture)
        val exam = vm.add("Exam", CalendarMode.SOLAR, 2030, 6, 7, cover = Uri.fromFile(picture))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // Saving again with exam's id and cover path edits it in place, so the list grows to 5
        // rather than 6.
        vm.add("Final exam", CalendarMode.SOLAR, 2030, 6, 8, id = exam.id, coverPath = exam.coverPath)
        vm.updateSettings { it.copy(includeStartDay = true, notifyHour = 20) }

        // A second model reads the same store, which is how this test checks that data survives a
        // restart.
        val restarted = newViewModel()
        assertEquals(vm.uiState.value.events, restarted.uiState.value.events)
        assertEquals(5, restarted.uiState.value.events.size)
        // The edited event is expected first in the list.
        val edited = restarted.uiState.value.events.first()
        assertEquals(listOf("Final exam", "8"), listOf(edited.title, edited.day.toString()))
        // the picked image is kept as a cover no wider than 1280 px
        assertEquals(750, ImageIO.read(File(edited.coverPath)).width)
        assertEquals(20, restarted.uiState.value.settings.notifyHour)
        assertTrue(restarted.uiState.value.settings.includeStartDay)
    }

    @Test
    fun aLunarEventShowsItsSolarDateAndDayCount() {
        val vm = newViewModel()
        // Day 1 of the leap sixth month of 2025 falls on 25 July 2025. That date has passed, so
        // daysValue is minus the days since then.
        val event = vm.add("Leap moon", CalendarMode.LUNAR, 2025, 6, 1, isLeap = true)
        val insight = vm.buildInsight(event)
        assertEquals(date(2025, 7, 25), insight.displaySolar)
        assertTrue(insight.displayLunar.isLeap)
        assertEquals(-daysFromToday(date(2025, 7, 25)), insight.daysValue)
        assertTrue(insight.isPast)
    }

    @Test
    fun lunarSelectionClampsTheDayAndKeepsALeapFlagOnlyInALeapYear() {
        val vm = newViewModel()
        // 2023 has a leap second month of 29 days: day 30 is clamped
        vm.setLunarSelection(2023, 2, 30, true)
        // Day 29 of the leap second month of 2023 is 19 April 2023, and the shown lunar day
        // becomes 29.
        assertEquals(date(2023, 4, 19), vm.uiState.value.selectedDate)
        assertEquals(29, vm.uiState.value.lunarDay)
        // 2024 has no leap month, so the leap flag is dropped
        vm.setLunarSelection(2024, 2, 1, true)
        // Day 1 of the regular second month of 2024 is 10 March 2024.
        assertEquals(date(2024, 3, 10), vm.uiState.value.selectedDate)
        assertFalse(vm.uiState.value.isLeap)
    }

    @Test
    fun icsExportHoldsTheActiveEventsWithTheChosenReminders() {
        val vm = newViewModel()
        vm.updateSettings { it.copy(remindOnDay = true, remindDayBefore = false, remindThreeDaysBefore = true, remindWeekBefore = false) }
        // Archiving this seeded event must keep it out of the exported file.
        val archived = vm.uiState.value.events.first { it.id == "seed_journey_start" }
        vm.toggleArchived(archived.id)
        val result = export { vm.exportIcsFile(context, it) }
        val ics = File(result.filePath).readText()

        val active = vm.uiState.value.events.filterNot { it.isArchived }
        // Each active event's id must appear as a UID line.
        for (event in active) assertTrue(event.id, ics.contains("UID:${event.id}"))
        assertFalse(ics.contains("UID:${archived.id}"))
        // the lunar yearly sample is written as its next three dates, the others once each
        val vevents = ics.split("BEGIN:VEVENT").size - 1
        assertEquals(active.size - 1 + 3, vevents)
        assertEquals(vevents, result.itemCount)
        // Two reminders are chosen (on the day and three days before), giving two VALARM blocks
        // for each VEVENT.
        assertEquals(2 * vevents, ics.split("BEGIN:VALARM").size - 1)
        // PT0M is the on-day trigger and -P3D the three-days-before one; -P1D must be absent
        // because the day-before reminder is off.
        assertTrue(ics.contains("TRIGGER:PT0M") && ics.contains("TRIGGER:-P3D") && !ics.contains("TRIGGER:-P1D"))
        // Line ends must be CR LF, as the iCalendar format uses.
        assertTrue(ics.contains("RRULE:FREQ=MONTHLY") && ics.contains("DTSTART:") && ics.contains("\r\n"))
    }

    @Test
    fun lunarConversionFollowsLeapMonthsAndMonthLengths() {
        // leapMonthOf gives the number of the leap month, or 0 in a year without one.
        assertEquals(2, cc.leapMonthOf(2023))
        assertEquals(6, cc.leapMonthOf(2025))
        assertEquals(0, cc.leapMonthOf(2024))
        assertEquals(8, cc.leapMonthOf(1900))
        assertEquals(29, cc.leapMonthDays(2023))
        // The twelve regular months of 2024 must add up to the 354 days from its lunar new year
        // (10 Feb 2024) to the next (29 Jan 2025), since that year has no leap month.
        assertEquals((1..12).sumOf { cc.monthDays(2024, it) }.toLong(), ChronoUnit.DAYS.between(LocalDate.of(2024, 2, 10), LocalDate.of(2025, 1, 29)))

        // 22 March 2023 is the first day of the leap second month, while 20 February is the first
        // day of the regular one a month earlier.
        val leapDay = cc.solarToLunar(context, 2023, 3, 22)
        assertEquals(listOf(2023, 2, 1), listOf(leapDay.lunarYear, leapDay.lunarMonth, leapDay.lunarDay))
        assertTrue(leapDay.isLeap)
        assertEquals("Gui-Mao year of the Rabbit, leap month 2, day 1", leapDay.fullLunarText)
        val regular = cc.solarToLunar(context, 2023, 2, 20)
        assertEquals(listOf(2023, 2, 1), listOf(regular.lunarYear, regular.lunarMonth, regular.lunarDay))
        assertFalse(regular.isLeap)

        // The isLeap argument alone picks between the two second months of 2023.
        assertEquals(date(2023, 3, 22), cc.lunarToSolar(2023, 2, 1, true))
        assertEquals(date(2023, 2, 20), cc.lunarToSolar(2023, 2, 1, false))
        assertEquals(date(1900, 1, 31), cc.lunarToSolar(1900, 1, 1, false))
        assertEquals(date(2024, 9, 17), cc.lunarToSolar(2024, 8, 15, false))
        // the twelfth month of 2024 has 29 days: its "30th" is the eve of the new year
        assertEquals(date(2025, 1, 28), cc.lunarToSolar(2024, 12, 30, false))
        // a lunar date late in the year still belongs to the lunar year that began before it
        assertEquals(2024, cc.solarToLunar(context, 2025, 1, 28).lunarYear)
        // lunar new years as the almanacs give them; 2027's new moon falls late on 6 February
        for (newYear in listOf(date(2023, 1, 22), date(2025, 1, 29), date(2027, 2, 6))) {
            // Each new year is checked both ways: solar to lunar gives day 1 of month 1, and lunar
            // to solar gives the same date back.
            val first = cc.solarToLunar(context, newYear.year, newYear.month, newYear.day)
            assertEquals(listOf(newYear.year, 1, 1), listOf(first.lunarYear, first.lunarMonth, first.lunarDay))
            assertEquals(newYear, cc.lunarToSolar(newYear.year, 1, 1, false))
        }
        assertEquals("Ding-Wei year of the Goat, month 1, day 1", cc.solarToLunar(context, 2027, 2, 6).fullLunarText)
        // 2023 has no leap third month
        assertThrows(IllegalArgumentException::class.java) { cc.lunarToSolar(2023, 3, 1, true) }
    }

    @Test
    fun nextOccurrenceFollowsRepeatAndCalendarMode() {
        // Every case below is judged from 10 March 2024.
        val now = cc.toMillis(2024, 3, 10)
        fun next(mode: CalendarMode, repeat: RepeatMode, y: Int, m: Int, d: Int, leap: Boolean = false) =
            cc.nextOccurrence(CountdownEvent(id = "e", calendarMode = mode.key, repeatMode = repeat.key, year = y, month = m, day = d, isLeapMonth = leap), now)

        // A one-off event keeps its own date even after it has passed.
        assertEquals(date(2020, 5, 20), next(CalendarMode.SOLAR, RepeatMode.NONE, 2020, 5, 20))
        assertEquals(date(2024, 5, 20), next(CalendarMode.SOLAR, RepeatMode.YEARLY, 2020, 5, 20))
        assertEquals(date(2025, 1, 1), next(CalendarMode.SOLAR, RepeatMode.YEARLY, 2020, 1, 1))
        // 29 February 2024 was already past on 10 March, and 2025 has no 29 February, so the
        // yearly date falls back to 28 February 2025.
        assertEquals(date(2025, 2, 28), next(CalendarMode.SOLAR, RepeatMode.YEARLY, 2020, 2, 29))
        // Monthly on the 31st: 31 March is still ahead of 10 March, so that same month's 31st
        // counts.
        assertEquals(date(2024, 3, 31), next(CalendarMode.SOLAR, RepeatMode.MONTHLY, 2023, 1, 31))
        // 5 March has already passed, so the next 5th is in April.
        assertEquals(date(2024, 4, 5), next(CalendarMode.SOLAR, RepeatMode.MONTHLY, 2023, 1, 5))
        // 1 January 2024 is a Monday; the first Monday after Sunday 10 March is the 11th.
        assertEquals(date(2024, 3, 11), next(CalendarMode.SOLAR, RepeatMode.WEEKLY, 2024, 1, 1))
        // 7 January 2024 is a Sunday, so today itself counts as the next weekly date.
        assertEquals(date(2024, 3, 10), next(CalendarMode.SOLAR, RepeatMode.WEEKLY, 2024, 1, 7))
        // a repeating event whose own date is still ahead starts on that date
        assertEquals(date(2030, 5, 20), next(CalendarMode.SOLAR, RepeatMode.YEARLY, 2030, 5, 20))

        // lunar new year 2024 (10 Feb) has passed: the next is 29 Jan 2025
        assertEquals(date(2025, 1, 29), next(CalendarMode.LUNAR, RepeatMode.YEARLY, 2020, 1, 1))
        // leap fourth month of 2020; 2024 has no leap month, so its regular fourth month counts
        assertEquals(date(2020, 5, 23), next(CalendarMode.LUNAR, RepeatMode.NONE, 2020, 4, 1, leap = true))
        // The leap fourth month of 2020 began on 23 May, while the regular fourth month of 2024
        // begins on 8 May, which is still ahead.
        assertEquals(date(2024, 5, 8), next(CalendarMode.LUNAR, RepeatMode.YEARLY, 2020, 4, 1, leap = true))
        // lunar day 15 of each month: the first month's 15th was 24 Feb, the second's is 24 Mar
        assertEquals(date(2024, 3, 24), next(CalendarMode.LUNAR, RepeatMode.MONTHLY, 2023, 1, 15))
    }

    @Test
    fun dateDifferenceParts() {
        // 31 Jan 2024 to 1 Mar 2025 is 366 + 29 = 395 days, which is 56 weeks and 3 days, then 1
        // year, 1 month and 1 day left over.
        val forward = cc.diffDates(date(2024, 1, 31), date(2025, 3, 1))
        assertEquals(listOf(395, 56, 3, 1, 1, 1), listOf(forward.totalDays, forward.weeks, forward.remDays, forward.approxYears, forward.approxMonths, forward.remDaysAfterMonth))
        assertTrue(forward.isForward)
        // Swapping the dates gives the same parts, with only isForward turned false.
        assertEquals(forward.copy(isForward = false), cc.diffDates(date(2025, 3, 1), date(2024, 1, 31)))
        // Monday 4 March to Saturday 16 March 2024: two weekends inside, the end day not counted
        val fortnight = cc.diffDates(date(2024, 3, 4), date(2024, 3, 16))
        // Over the 12 days, each of the two weeks gives 5 weekdays, and Saturday 9 and Sunday 10
        // March are the two weekend days.
        assertEquals(listOf(12, 10, 2), listOf(fortnight.totalDays, fortnight.workdays, fortnight.weekendDays))
        // Equal dates give zero days and zero workdays.
        assertEquals(listOf(0, 0), cc.diffDates(date(2024, 3, 4), date(2024, 3, 4)).let { listOf(it.totalDays, it.workdays) })
    }

    /** A title too long for a layout keeps its beginning: two titles that differ only at the end draw the same poster. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun posterShortensALongTitleAtItsEnd() {
        val start = "Our family trip to the mountains by the lake,"
        fun poster(title: String, style: PosterLayoutStyle): Bitmap {
            val event = CountdownEvent(id = "p", title = title, year = 2030, month = 1, day = 1)
            // Posters are drawn with native graphics, so sameAs compares real pixels.
            return PosterRenderer.INSTANCE.createPoster(context, event, cc.insightFor(context, event, false), CardThemeId.NAVY_GOLD, style, "")
        }
        for (style in PosterLayoutStyle.values()) {
            val long = poster("$start and back home again", style)
            // These two titles differ only after the shared opening, which is cut off, so the
            // posters are identical.
            assertTrue(style.name, long.sameAs(poster("$start then home by train!", style)))
            // A change at the very start stays visible, so this poster must differ in every
            // layout.
            assertFalse(style.name, long.sameAs(poster("A family trip to the mountains by the lake, and back home again", style)))
        }
    }

    @Test
    fun backupTextKeepsEscapedFieldsAndSkipsMalformedLines() {
        val repository = CountdownRepository(context)
        // The title holds a bar and a percent escape, and the note both line-break forms, so the
        // round trip shows these fields are escaped and restored.
        val tricky = CountdownEvent(id = "x1", title = "A|B %7C 100%", note = "line1\nline2\r\nend", createdAt = 5, updatedAt = 6)
        val text = repository.buildBackupText(listOf(tricky))
        assertEquals(tricky, repository.importBackup(emptyList<CountdownEvent>(), text)!!.second.single())

        // The first three lines of a real backup are kept as its header. Then come three event
        // lines: one with too few fields, one with a blank title, and one with an unknown
        // category, a year that is not a number, month 13, day 40, a true leap flag and an unknown
        // theme.
        val malformed = text.lines().take(3).joinToString("\n") +
            "\nEV:short|line\nEV:x2| |life|solar|2026|1|1|0|none|0|0|navy_gold||note\nEV:x3|Kept|nonsense|solar|abc|13|40|true|weekly|0|0|x||note"
        val imported = repository.importBackup(emptyList<CountdownEvent>(), malformed)!!
        // Only the last line is imported; the short line and the blank-title line are skipped.
        assertEquals(1, imported.first)
        val kept = imported.second.single()
        // The unknown category and theme fall back to life and navy_gold, while the valid id and
        // weekly repeat are kept.
        assertEquals(listOf("x3", "life", "weekly", "navy_gold"), listOf(kept.id, kept.category, kept.repeatMode, kept.themeId))
        // Month 13 and day 40 end up as 12 and 31.
        assertEquals(listOf(2026, 12, 31), listOf(kept.year, kept.month, kept.day))
        assertTrue(kept.isLeapMonth)
    }

    @Test
    fun restoreOfTextWithoutABackupLeavesTheListAlone() {
        val vm = newViewModel()
        val before = vm.uiState.value.events
        // Text with no backup header is rejected, with a toast, and leaves the list as it was.
        assertFalse(vm.restoreBackup("EV:x|Title|life|solar|2026|1|1|0|none|0|0|navy_gold||note"))
        assertEquals("No events found in the backup text", ShadowToast.getTextOfLatestToast())
        assertEquals(before, vm.uiState.value.events)
        // Even a proper header yields null when it holds no events.
        assertNull(CountdownRepository(context).importBackup(before, "ANGUO_COUNTDOWN_BACKUP_V1\nCOUNT=0"))
    }
}
