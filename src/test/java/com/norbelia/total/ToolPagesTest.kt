/*
 * Exercises the SDK's tool pages (currency converter, coupon list, web pages, voice picker) under
 * Robolectric against an AnGuoServer. The pages are read and driven through Compose semantics, and
 * classic dialogs through TextViews. setUp swaps the window recomposer factory for one whose
 * infinite animations never run. tearDown restores it after closing every page opened through
 * open, whose controllers are kept for that purpose. Login is faked by turning the server's user
 * info into login params directly, with no login flow.
 */
package com.norbelia.total

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.total.activity.AGPersonalInformationActivity
import com.norbelia.total.activity.FullActivity
import com.norbelia.total.activity.WebViewActivity
import com.norbelia.total.activity.currency.AGCurrencyActivity
import com.norbelia.total.activity.jutuike.JutuikeActivity
import com.norbelia.total.activity.tts.AGTimbreListActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.JutuikeEntry
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.tts.AGTimbreBaseBean
import com.norbelia.total.dialog.AGVipDialog
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.viewmodel.AGTimbreViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.awaitCancellation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers

/** The tool pages against the anguo-server stand-in, then the rules they rest on. */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ToolPagesTest {
    private lateinit var server: AnGuoServer
    private lateinit var recomposerFactory: WindowRecomposerFactory
    /**
     * Every page opened by open, closed in tearDown; pages built any other way are not tracked
     * here.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        server = AnGuoServer.startForApp()
        // As Compose's own test rule does: infinite animations (a spinner, a drop-down menu's
        // position polling) wait instead of running, so that the main looper can idle.
        recomposerFactory = WindowRecomposerPolicy.getAndSetFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    @After
    fun tearDown() {
        // Pages closed and their frames run before the looper is reset, so that no frame Compose
        // waits for is dropped between tests.
        controllers.forEach { it.pause().stop().destroy() }
        idle(500)
        // Turns activity checks back off, because the fallback test turns them on.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        WindowRecomposerPolicy.setFactory(recomposerFactory)
        server.stop()
    }

    // The pages, one each

    // Currency converter
    @Test
    fun currencyConvertsByTheStubsRatesAndCopiesTheResult() {
        logIn(vip = true)
        open(AGCurrencyActivity::class.java)
        waitFor("rates") { "From:US Dollar(USD)" in texts() }
        assertTrue("Rates updated at 2026-12-01 08:00" in texts())
        type("100")
        // At the stub's rates, 100 USD gives 720.0 CNY.
        assertTrue("Result: 720.0" in texts())
        click("Copy")
        assertEquals("720.0", clipboard())
    }

    // Coupon list
    @Test
    fun couponListShowsSearchNarrowsRefreshReloadsAndACouponOpensItsLink() {
        val page = open(JutuikeActivity::class.java)
        waitFor("coupons") { "Takeaway red packet" in texts() }
        // With no filter, every coupon shows, in COUPONS order.
        assertEquals(COUPONS, couponsShown())
        assertTrue("All coupons" in texts())
        type("COFFEE")
        // The search ignores case: COFFEE finds Coffee voucher.
        assertEquals(listOf("Coffee voucher"), couponsShown())
        // The top bar's refresh icon, right of the title; the back arrow is left of it.
        nodes().filter { it.config.contains(SemanticsActions.OnClick) && it.texts().isEmpty() }
            .maxBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke()
        // A second activities request shows the reload happened; the search stays applied after
        // it.
        waitFor("reload") { activityRequests() == 2 }
        assertEquals(listOf("Coffee voucher"), couponsShown())

        click("Coffee voucher")
        // Coupon links come back from a request, so started waits for the intent.
        val browser = started(page)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://coupons.example/coffee", browser.dataString)
    }

    // Web pages
    @Test
    fun webPageOpensItsUrlUnderItsTitleAndTheTopBarIconsAct() {
        val url = "https://coupons.example/takeaway"
        val page = open(WebViewActivity::class.java, Intent().putExtra("url", url).putExtra("title", "Takeaway"))
        assertTrue("Takeaway" in texts())
        // The page loads the url from its intent.
        assertEquals(url, shadowOf(webView(page)).lastLoadedUrl)
        click("Back")
        assertTrue(page.isFinishing)

        val full = open(FullActivity::class.java, Intent().putExtra("url", url).putExtra("title", "Takeaway"))
        // When the WebView has history, Back on the full page steps it back instead of closing;
        // Close is what finishes the page.
        shadowOf(webView(full)).setCanGoBack(true)
        click("Back")
        assertEquals(1, shadowOf(webView(full)).goBackInvocations)
        assertFalse(full.isFinishing)
        click("Close")
        assertTrue(full.isFinishing)
    }

    // Voice picker
    @Test
    fun voicePickerLoadsThenFiltersPreviewsAndSelects() {
        // The stand-in answers one request at a time; holding it keeps the voices loading.
        val picker = synchronized(server) {
            // While the server's monitor is held here, the voice request cannot be answered, so
            // the page must still show its indeterminate spinner and no voices.
            open(AGTimbreListActivity::class.java).also {
                assertTrue("spinner while loading", nodes().any { n -> n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
                assertFalse("Xiaoyun" in texts())
            }
        }
        waitFor("voices") { "Xiaoyun" in texts() }
        // Unfiltered, all six voices show in VOICES order.
        assertEquals(VOICES, voicesShown())

        // Opens the gender menu by its default label and chooses female.
        pick("All genders", "female")
        assertEquals(listOf("Xiaoyun", "Ruoxi", "Xiaomei"), voicesShown())

        val url = "https://voices.example/preview/xiaoyun.mp3"
        // Registers the preview url with ShadowMediaPlayer as 3000 ms long with no delay, so the
        // player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        click("Listen")
        val model = ViewModelProvider(picker)[AGTimbreViewModel::class.java]
        // Reads the view model's private player field by reflection to check which source it was
        // given.
        assertEquals(DataSource.toDataSource(url), shadowOf(ReflectionHelpers.getField<MediaPlayer>(model, "player")).dataSource)
        assertTrue(model.isPreviewPlaying)
        assertEquals(url, model.previewingTimbreUrl)

        click("Select voice")
        assertTrue(picker.isFinishing)
        // Selecting returns the chosen voice as the data extra with RESULT_OK and finishes the
        // page.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("Xiaoyun", (shadowOf(picker).resultIntent.getSerializableExtra("data") as AGTimbreBaseBean).name)
    }

    // The rules they rest on: the VIP gate (currency converter); youth mode, the phone gate, the
    // membership-card category and the link fallback order (coupon list); the voice filters (voice picker)

    @Test
    fun changingACurrencyOrCopyingGoesThroughTheVipGate() {
        // Nobody is logged in, so the user is not VIP.
        open(AGCurrencyActivity::class.java)
        waitFor("rates") { "To:Chinese Yuan(CNY)" in texts() }
        type("100")
        // Changing the target currency while not VIP shows the new label but opens the VIP popup,
        // and the result stays at the old 720.0.
        pick("To:Chinese Yuan(CNY)", "Euro")
        assertTrue("To:Euro(EUR)" in texts())
        assertTrue("a user who is not VIP gets the unlock popup", vipPopupShown())
        assertTrue("no recalculation without an unlock", "Result: 720.0" in texts())
        ShadowDialog.getLatestDialog().dismiss()
        click("Copy")
        assertTrue(vipPopupShown())
        assertEquals(null, clipboard())
        ShadowDialog.getLatestDialog().dismiss()
        // Typing 50 recalculates at the EUR rate to 46.0 without any gate.
        type("50")
        assertTrue("typing recalculates without the gate", "Result: 46.0" in texts())

        // Logs in as VIP partway through; the next currency change recalculates 50 at the HKD rate
        // to 390.0 at once.
        logIn(vip = true)
        pick("To:Euro(EUR)", "Hong Kong Dollar")
        assertTrue("a VIP recalculates at once", "Result: 390.0" in texts())
    }

    @Test
    fun youthModeBlocksTheCouponPage() {
        // Sets youth mode in the default MMKV store before the page opens.
        MMKV.defaultMMKV().encode("youth_mode", true)
        val page = open(JutuikeActivity::class.java)
        waitFor("closed") { page.isFinishing }
        assertEquals("This page is not available in youth mode", ShadowToast.getTextOfLatestToast())
        // The page closes before asking for any activities.
        assertEquals(0, activityRequests())
    }

    @Test
    fun membershipAndCardCouponsNeedABoundPhone() {
        val page = open(JutuikeActivity::class.java)
        waitFor("coupons") { "Reading membership" in texts() }
        // While logged out, a card coupon opens a classic dialog whose Log in / bind button leads
        // to the login sheet.
        click("Video membership card")
        clickView("Log in / bind")
        waitFor("login sheet") { page.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") != null }

        // Logged in with an empty phone, the same button opens the personal information page
        // instead.
        logIn(phone = "")
        click("Reading membership")
        clickView("Log in / bind")
        assertEquals(AGPersonalInformationActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The whole request log must hold no link request from either tap.
        assertFalse("no link is asked for", server.requestLog.contains("/v2/jutuike/link"))
    }

    @Test
    fun membershipCardCategoryKeepsOnlyItsTwoCards() {
        // The entry's category key narrows the list to its two cards, shown under the entry's
        // title.
        open(JutuikeActivity::class.java, Intent().putExtra(JutuikeActivity.EXTRA_ENTRY, JutuikeEntry("Membership cards", "vip_card")))
        waitFor("coupons") { "Video membership card" in texts() }
        assertTrue("Membership cards" in texts())
        assertEquals(listOf("Video membership card", "Gift card bundle"), couponsShown())
    }

    @Test
    fun aCouponLinkOpensByTheCodesOwnFallbackOrder() {
        logIn(phone = "13800138000")
        // No app on this device opens a link: neither WeChat nor a browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With activity checks on, starting an intent that nothing resolves throws, which sends
        // each coupon down its fallback.
        val page = open(JutuikeActivity::class.java)
        waitFor("coupons") { "Ride-hailing coupon" in texts() }

        click("Ride-hailing coupon")
        // A weixin link that nothing can open falls back to the in-app web page, with the coupon
        // as the title.
        var opened = started(page)
        assertEquals("a WeChat link WeChat cannot take goes to the in-app page", WebViewActivity::class.java.name, opened.component!!.className)
        assertEquals("weixin://dl/business/?t=ride", opened.getStringExtra("url"))
        assertEquals("Ride-hailing coupon", opened.getStringExtra("title"))

        click("Takeaway red packet")
        opened = started(page)
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // An https link also ends in the in-app page, with a uid query added.
        assertEquals("https://coupons.example/takeaway?uid=comnorbeliacountdownday", opened.getStringExtra("url"))

        click("Supermarket mini program")
        // A mini program coupon has no fallback: it shows a toast and starts no activity.
        waitFor("mini program refused") { ShadowToast.getTextOfLatestToast() == "Could not open this coupon" }
        assertEquals(null, shadowOf(page).nextStartedActivity)

        click("Video membership card")
        waitFor("copy dialog") { viewWithText("Copy and open WeChat") != null }
        // The card coupon's dialog copies the link first and then reports that WeChat is missing.
        clickView("Copy and open WeChat")
        assertEquals("https://coupons.example/video-card?uid=comnorbeliacountdownday", clipboard())
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun voiceFiltersCombineAndEmotionMatchesWithinTheVoicesList() {
        open(AGTimbreListActivity::class.java)
        waitFor("voices") { "Xiaoyun" in texts() }
        // The scene filter alone gives two voices; it is reset before emotion is tried.
        pick("All scenes", "news")
        assertEquals(listOf("Xiaoyun", "Xiaogang"), voicesShown())
        pick("news", "All scenes")
        pick("All emotions", "happy")
        // Emotion matches within each voice's list of emotions, so happy finds three voices.
        assertEquals(listOf("Ruoxi", "Aqiang", "Xiaomei"), voicesShown())
        pick("All genders", "female")
        // Filters combine: happy and female leave two voices.
        assertEquals(listOf("Ruoxi", "Xiaomei"), voicesShown())
        pick("happy", "serious")
        assertEquals(listOf("Xiaoyun"), voicesShown())
        pick("female", "male")
        // Serious and male leave only Laotie, who has no preview.
        assertEquals(listOf("Laotie"), voicesShown())
        assertTrue("a voice without a preview shows no listen button", nodes().none { "Listen" in it.texts() })
    }

    // Helpers: the pages as a user reaches them, and their Compose semantics

    /** A user the stand-in knows, logged in on this device as the login flow leaves one. */
    private fun logIn(phone: String = "", vip: Boolean = false) {
        // Creates a server user with the given phone and VIP flag and sets its token. It then
        // saves login params by converting the server's info for that user into AGV2UserInfo
        // through the SDK's Gson, without a network call.
        val user = server.users.create()
        user.phone_number = phone
        user.isVip = vip
        TokenManager.setToken(server.users.issueToken(user))
        AGV2UserUtils.saveLoginParams(JustOneNet.gson.fromJson(JustOneNet.gson.toJson(server.users.info(user)), AGV2UserInfo::class.java))
    }

    /**
     * Made distinct in case a coupon's title is found in more than one node.
     */
    private fun couponsShown(): List<String> = texts().filter { it in COUPONS }.distinct()

    private fun activityRequests() = synchronized(server.requestLog) { server.requestLog.count { it == "/v2/jutuike/activities" } }

    /**
     * True only when the latest dialog is an AGVipDialog that is showing.
     */
    private fun vipPopupShown() = (ShadowDialog.getLatestDialog() as? AGVipDialog)?.isShowing == true

    /**
     * Null when the clipboard holds no clip, as it does before any copy.
     */
    private fun clipboard(): String? =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /** The next activity the page starts, once its link request has come back. */
    private fun started(page: Activity): Intent {
        waitFor("an activity started") { shadowOf(page).peekNextStartedActivity() != null }
        // Consumes the intent, so each call returns the next one started.
        return shadowOf(page).nextStartedActivity
    }

    /** Types into the page's one text field. */
    private fun type(value: String) {
        // single fails if the page has no text field or more than one.
        nodes().single { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Lets recomposition and any recalculation run before the caller reads texts.
        idle(100)
    }

    private fun viewWithText(text: String): View? =
        windows().flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }

    /** Clicks a button of a classic (DialogX) dialog. */
    private fun clickView(text: String) {
        (viewWithText(text) ?: throw AssertionError("no \"$text\" view")).performClick()
        // Lets the dialog's click take effect before the test checks its result.
        idle(300)
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().also { controllers += it }.get()

    /**
     * Keeps duplicates and page order, so an extra copy would fail the list comparison.
     */
    private fun voicesShown(): List<String> = texts().filter { it in VOICES }

    /**
     * Exactly one WebView must be on the page.
     */
    private fun webView(activity: Activity): WebView = views(activity.window.decorView).filterIsInstance<WebView>().single()

    private fun clickable(text: String) = nodes().filter { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }

    /** Opens the drop-down showing [current] and picks [option]. */
    private fun pick(current: String, option: String) {
        click(current)
        click(option)
        // An open menu adds its own clickable copy of the option, so the wait ends once at most
        // one remains.
        waitFor("menu closed") { clickable(option).size <= 1 }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        /**
         * awaitCancellation suspends until the scope is cancelled, so block never runs and the
         * looper can go idle.
         */
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private companion object {
        /**
         * Every coupon title the tests look for. couponsShown keeps only these from all page
         * texts, in page order.
         */
        val COUPONS = listOf(
            "Takeaway red packet", "Coffee voucher", "Ride-hailing coupon", "Supermarket mini program",
            "Video membership card", "Music membership card", "Gift card bundle", "Reading membership",
        )
        /**
         * Every voice name the tests look for; voicesShown keeps only these, in page order.
         */
        val VOICES = listOf("Xiaoyun", "Xiaogang", "Ruoxi", "Aqiang", "Xiaomei", "Laotie")
    }
}
