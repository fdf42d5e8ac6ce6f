/*
 * The countdown app's launch and its pages, each driven from the launcher through the app's
 * own navigation the way a user drives them. Each test saves a PNG of the page it ends on to
 * target/screens/.
 */
package com.norbelia.countdown.day

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.activity.currency.AGCurrencyActivity
import com.norbelia.total.activity.jutuike.JutuikeActivity
import com.norbelia.total.activity.tts.AGTimbreListActivity
import com.norbelia.total.dialog.AGVipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import unnamed.CountdownViewModel

/**
 * Native graphics mode lets savePng draw real pixels. The fixed qualifiers give a 400 by 860 dp
 * screen at xhdpi, 800 by 1720 px, so the row positions that clickBeside and scrollTo rely on
 * repeat on every run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class CountdownUiTest {

    private val screen: AppScreen by lazy { AppStart.launch() }

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives one test's
     * data folder within Robolectric's shared sandbox; a device's files folder never moves.
     */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }
    /**
     * Reading this property triggers the lazy launch, just as reading screen does.
     */
    private val activity get() = screen.activity

    /**
     * Names are relative to the working directory, so each test's PNG lands in target/screens
     * under the given name. A later test with the same name overwrites it.
     */
    private fun png(name: String) = screen.savePng(File("target/screens/$name.png"))

    /**
     * The primaryClip non-null assertion throws when nothing has been copied. Only the first clip
     * item is read.
     */
    private fun clipboardText(): String =
        (activity.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * listFiles returns null while the export folder does not exist yet, so orEmpty turns that
     * into an empty list rather than a crash.
     */
    private fun exports(suffix: String) =
        File(activity.filesDir, "countdown_exports").listFiles().orEmpty().filter { it.name.endsWith(suffix) }

    /** The file the app handed to the share sheet last, once its background export has finished. */
    private fun nextSharedFile(): String? {
        // Robolectric's nextStartedActivity removes the intent it returns, so each call yields a
        // newer start. A start consumed here is not seen again by later calls.
        var chooser = shadowOf(activity.application).nextStartedActivity
        // Polls at most 150 times, each a one-round settle plus a 100 ms sleep, which is roughly
        // 150 ms or about 22 seconds in all. Once an intent is found, the remaining rounds do
        // nothing.
        repeat(150) {
            if (chooser == null) {
                screen.settle(1)
                Thread.sleep(100)
                chooser = shadowOf(activity.application).nextStartedActivity
            }
        }
        // Null means no activity was started within the wait.
        if (chooser == null) return null
        // A share chooser carries the real send intent in EXTRA_INTENT. When no wrapped intent is
        // present, the started intent itself is read.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: chooser
        // Returns only the Uri's last path segment, which the tests check by file extension. The
        // result is null when the intent has no EXTRA_STREAM.
        return send.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java)?.lastPathSegment
    }

    /** The list's titles in the order the events tab lays them out. */
    private fun listed(): List<String> =
        ViewModelProvider(screen.activity as MainActivity)[CountdownViewModel::class.java].let { vm -> vm.filterAndSortEvents(vm.uiState.value).map { it.first.title } }

    /** The VIP gate's popup, unlocked the way a user without VIP or points can: by watching an ad. */
    private fun unlockThroughVipPopup() {
        // The gate's popup must already be the latest Robolectric dialog when this runs, so call
        // it straight after the click that trips the gate.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("the VIP popup is shown", dialog is AGVipDialog && dialog.isShowing)
        // The popup's content arrives after background work, so wait for its button rather than
        // tapping at once.
        assertTrue(screen.waitFor("Watch ad"))
        screen.click("Watch ad")
        screen.click("🎬 Watch an ad to unlock")
        // The popup closing after the ad is what lets the gated action go on. The callers then
        // check that its result exists.
        assertFalse(dialog.isShowing)
    }

    /**
     * Relies on the seeded events: four titles must appear on a fresh launch.
     */
    @Test
    fun launchReachesMainScreenWithFourTabsAndSeededEvents() {
        assertTrue(activity is MainActivity)
        listOf("Events", "Calculator", "Data", "Settings").forEach { assertTrue(it, screen.shows(it)) }
        listOf("Spring Festival", "New Year's Day", "Payday", "Journey started").forEach { assertTrue(it, screen.shows(it)) }
        png("events")
    }

    @Test
    fun listSearchesFiltersSortsPinsArchivesAndOpens() {
        // The search box is the first text field on the events tab, so typeAt(0) types into it.
        screen.typeAt(0, "journey")
        assertTrue(screen.shows("Journey started"))
        assertFalse(screen.shows("New Year's Day"))
        screen.click("Archive")
        assertFalse("archived events leave the list", screen.shows("Journey started"))
        screen.click("Archived")
        assertTrue(screen.shows("Journey started"))
        screen.click("Unarchive")
        screen.click("All")
        // Clearing the search makes the category chips act on the whole list again.
        screen.typeAt(0, "")
        screen.click("Festival")
        assertTrue(screen.shows("New Year's Day"))
        assertFalse(screen.shows("Journey started"))
        screen.click("All")
        // Reads the order from the view model's own filter-and-sort rather than from screen
        // positions. The seeded event that started in the past must sort last.
        assertEquals("a past event sorts after coming ones", "Journey started", listed().last())
        screen.click("Sort: soonest")
        assertTrue(screen.shows("Sort: recent"))
        // Index 1 because the pinned event holds index 0 under the recent-first sort.
        assertEquals("the event changed last sorts first after the pinned one", "Journey started", listed()[1])
        // Filtering down to the one event makes Pin unambiguous, since click taps the smallest
        // clickable showing that text.
        screen.typeAt(0, "Journey")
        screen.click("Pin")
        assertTrue(screen.shows("Unpin"))
        screen.click("Journey started")
        assertTrue(screen.shows("Milestones"))
    }

    @Test
    fun newEventBlankAndFromPresetAreSaved() {
        screen.click("New")
        assertTrue(screen.shows("New event"))
        screen.type("Title", "Driving test")
        png("editor")
        screen.click("Save")
        // The search confirms that Save returned to the list and that the new event is in it.
        screen.typeAt(0, "Driving")
        assertTrue(screen.shows("Driving test"))
        screen.typeAt(0, "")
        screen.click("Postgraduate exam")
        assertTrue(screen.shows("New event"))
        screen.click("Save")
        screen.typeAt(0, "Postgraduate")
        // Counts texts rather than using shows, so a second entry with the same title is detected.
        // Exactly two on-screen texts must read that title.
        assertEquals(2, screen.texts().count { it == "Postgraduate exam" })
    }

    @Test
    fun editingChangesTheEventAndDeletingRemovesIt() {
        screen.click("New Year's Day")
        screen.click("Edit")
        screen.type("Title", "New Year party")
        screen.click("Save")
        assertTrue("saving returns to the detail page", screen.shows("Milestones"))
        assertTrue(screen.shows("New Year party"))
        screen.click("Edit")
        screen.click("Delete")
        assertTrue(screen.shows("Events"))
        assertFalse(screen.shows("New Year party"))
    }

    @Test
    fun detailShowsTheCountAddsMilestonesCopiesSharesAndGoesBack() {
        screen.click("Journey started")
        // Only the shape is checked, since the day count changes with the test date.
        assertTrue(screen.texts().any { it.matches(Regex("Days since: \\d+")) })
        // The seeded journey event starts 120 days before today, so the expected text is built
        // from LocalDate.now().
        assertTrue(screen.shows("Starts: ${java.time.LocalDate.now().minusDays(120)}"))
        assertTrue(screen.texts().any { it.startsWith("Lunar: ") })
        png("detail")
        screen.scrollTo("Add milestones as events")
        screen.click("Add milestones as events")
        assertEquals("Milestones added: 3", ShadowToast.getTextOfLatestToast())
        screen.click("Copy")
        assertTrue(clipboardText().startsWith("Journey started"))
        screen.click("Share")
        // The latest toast is passed as the failure message, so a failed share says why.
        assertTrue(ShadowToast.getTextOfLatestToast(), nextSharedFile()!!.endsWith(".ics"))
        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        screen.settle()
        // The search field's placeholder appears only on the list, so it shows that Back left the
        // detail page.
        assertTrue(screen.shows("Search events"))
    }

    @Test
    fun posterIsExportedAndOpens() {
        screen.click("New Year's Day")
        screen.click("Poster")
        screen.click("Cinema")
        screen.type("Caption", "Happy new year")
        png("poster")
        screen.click("Export poster")
        // A poster export may take long, so the wait allows 60 seconds before failing with the
        // latest toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.waitFor("Open poster", 60))
        assertEquals(1, exports(".png").size)
        screen.click("Open poster")
        assertTrue(nextSharedFile()!!.endsWith(".png"))
    }

    @Test
    fun calculatorCardsGiveResultsAndTheOffsetSavesAnEvent() {
        screen.click("Calculator")
        // type picks the index-th field whose texts include the label, so index 0 is the start
        // date and index 1 the end date of the interval card. From 2026-01-01 to 2027-01-01 is 365
        // days, because 2026 is not a leap year.
        screen.type("Year", "2026", 0); screen.type("Month", "1", 0); screen.type("Day", "1", 0)
        screen.type("Year", "2027", 1); screen.type("Month", "1", 1); screen.type("Day", "1", 1)
        assertTrue(screen.shows("Days: 365"))
        // The first two year values in tree order give the interval card's start and end.
        val years = { screen.texts().filter { it == "2026" || it == "2027" }.take(2) }
        assertEquals(listOf("2026", "2027"), years())
        screen.click("Swap")
        assertEquals("start and end change places", listOf("2027", "2026"), years())
        assertTrue(screen.shows("Days: 365"))
        // Index 3 addresses the solar-to-lunar card's fields, and index 4 below addresses the
        // lunar-to-solar card.
        screen.type("Year", "2026", 3); screen.type("Month", "2", 3); screen.type("Day", "17", 3)
        assertTrue(screen.texts().any { it.startsWith("Lunar: ") && it.endsWith("month 1, day 1") })
        screen.type("Year", "2025", 4); screen.type("Month", "1", 4); screen.type("Day", "1", 4)
        screen.click("Convert")
        assertTrue(screen.shows("Solar: 2025-01-29"))
        png("calculator")
        screen.click("Copy report")
        assertTrue(clipboardText().startsWith("Date calculation"))
        screen.click("+10")
        assertTrue(screen.shows("Day offset: 10"))
        screen.click("Save as event")
        screen.typeAt(0, "later")
        // After saving, the search narrows the list to the new event, which is 10 days later than
        // today.
        assertTrue("saved and back on the list", screen.shows("Days later: 10"))
    }

    @Test
    fun dataTabExportsBehindTheVipGateRestoresAndDeletesHistory() {
        screen.click("Data")
        png("data")
        screen.click("Export ICS")
        // Checks that no file was written while the popup is up, so the export must wait for the
        // gate.
        assertTrue("nothing runs before the gate allows it", exports(".ics").isEmpty())
        unlockThroughVipPopup()
        assertEquals(1, exports(".ics").size)
        assertTrue(nextSharedFile()!!.endsWith(".ics"))
        screen.click("Export backup")
        unlockThroughVipPopup()
        // The backup export writes a .txt file, alongside the earlier .ics file.
        assertEquals(1, exports(".txt").size)
        screen.click("Copy backup text")
        unlockThroughVipPopup()
        val backup = clipboardText()
        // The backup text has to start with the format header that Restore accepts.
        assertTrue(backup.startsWith("ANGUO_COUNTDOWN_BACKUP_V1"))
        screen.type("Paste the backup text here", backup)
        screen.click("Restore")
        // Restoring all four events shows that the pasted backup holds the whole list.
        assertEquals("Events restored: 4", ShadowToast.getTextOfLatestToast())
        // The history lists both exports, the .ics and the .txt, so it reads two.
        screen.scrollTo("Exports (2)")
        val file = exports(".ics").single().name
        screen.scrollTo(file)
        // Beside the file name, the first clickable is share and the second is delete, ordered by
        // left edge.
        screen.clickBeside(file, 0)
        assertTrue(nextSharedFile()!!.endsWith(".ics"))
        screen.clickBeside(file, 1)
        // The delete asks for confirmation in a DialogX MessageDialog, which is outside the
        // Compose tree, so its positive button is clicked as a plain view.
        val confirm = BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().single()
        confirm.dialogImpl.btnSelectPositive.performClick()
        screen.settle()
        assertTrue(exports(".ics").isEmpty())
        // With the .ics file deleted, only the backup .txt remains in the history.
        assertTrue(screen.scrollTo("Exports (1)"))
    }

    @Test
    fun settingsSwitchesChangeWhatTheListShows() {
        // Both counts are taken on the events tab before any switch changes, as the baseline.
        val lunar = screen.texts().count { it.contains("year of the") }
        val since = screen.texts().first { it.startsWith("Days since: ") }
        screen.click("Settings")
        png("settings")
        screen.clickBeside("Show lunar dates in the list", 0)
        screen.clickBeside("Count the start day", 0)
        screen.click("Events")
        assertTrue(lunar > 0)
        assertEquals(0, screen.texts().count { it.contains("year of the") })
        val days = since.substringAfter(": ").toInt()
        // With the start day counted, the same event reads one day more, e.g. 120 becomes 121.
        assertTrue(screen.shows("Days since: ${days + 1}"))
        screen.click("Settings")
        // Each settings row must open its page. nextStartedActivity pops one intent per row, so
        // the rows are checked one at a time.
        for ((entry, page) in listOf(
            "Account and security" to AGAccountAndSafeActivity::class, "Currency conversion" to AGCurrencyActivity::class,
            "All coupons" to JutuikeActivity::class, "Select voice" to AGTimbreListActivity::class, "About" to AGAboutActivity::class,
        )) {
            screen.scrollTo(entry)
            screen.click(entry)
            assertEquals(page.java.name, shadowOf(activity.application).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun vipEntryInTheTopBarOpensTheSdkVipPopup() {
        // The top bar's VIP entry opens the popup directly, with no gated action behind it.
        screen.click("VIP")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is AGVipDialog)
        assertTrue(screen.waitFor("✨ Unlock premium features ✨"))
        screen.click("Close")
        assertFalse(dialog.isShowing)
    }
}
