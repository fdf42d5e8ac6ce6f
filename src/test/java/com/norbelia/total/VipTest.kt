/*
 * Drives the VIP gate end to end under Robolectric. Each test gets its own AnGuoServer from setUp,
 * then opens either the full app (splash, then main activity) or a bare FragmentActivity host. It
 * logs in a user the server created and then calls AGVipUtils.vipFunction or clicks the app's
 * buttons. The counter ran records whether the guarded action executed, and popup() finds the
 * newest AGVipDialog among the dialogs shown. Requests that would reach the server from outside
 * the app are posted through stub(). tearDown must run before the next test so that no dialog,
 * FileProvider root or server outlives it.
 */
package com.norbelia.total

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.anguo.stub.User
import com.norbelia.countdown.day.AppScreen
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.countdown.day.activity.SplashActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.bean.UnLockFunctionMode
import com.norbelia.total.dialog.AGVipDialog
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.net.api.ShopApi
import com.norbelia.total.utils.AGV2UserUtils
import com.norbelia.total.utils.AGVipUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The VIP gate and its unlock popup, against the anguo-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipTest {
    private lateinit var server: AnGuoServer
    private lateinit var screen: AppScreen
    /**
     * The cast requires that whichever activity was launched is a FragmentActivity. Reading this
     * before launchApp or launchSdkHost throws, because screen is lateinit.
     */
    private val activity get() = screen.activity as FragmentActivity
    /**
     * Counts runs of the guarded lambdas. JUnit makes a new instance for each test, so it starts
     * at 0 every time.
     */
    private var ran = 0

    @Before
    fun setUp() {
        // A new server for each test, so no test sees users or tokens another test created.
        server = AnGuoServer.startForApp()
    }

    /**
     * Closes what a test left open, as a dialog left showing keeps the next test's screen from
     * recomposing, and forgets FileProvider's static roots, which would outlive this test's data
     * folder in Robolectric's shared sandbox.
     */
    @After
    fun tearDown() {
        // Only dialogs still showing are dismissed; ones a test already closed stay in the shown
        // list untouched.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        // The check matters because a test that failed before launching never set screen.
        if (::screen.isInitialized) screen.settle()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Stopped last, after the screen has settled, so no pending work reaches a dead server
        // mid-teardown.
        server.stop()
    }

    private fun launchApp() {
        // The splash screen's next started intent is handed to MainActivity, so the main screen
        // opens with whatever that intent carries, as a real launch would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screen = AppScreen(Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get())
        screen.settle()
    }

    private fun launchSdkHost() {
        // A bare FragmentActivity hosts the SDK dialogs without the app's own screens, so the
        // vipFunction tests see only the popup.
        screen = AppScreen(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    }

    @Test
    fun icsExportOnTheDataTabWaitsForThePopupThenPointsPayForIt() {
        launchApp()
        logIn()
        screen.click("Data")
        screen.click("Export ICS")
        waitFor("popup") { popup() != null && screen.shows("Points") }
        // Before any unlock, exports() is empty; it is also empty when the export folder does not
        // exist yet.
        assertTrue("no export before an unlock", exports().isEmpty())

        screen.click("Points")
        // 20000 is the balance the logged-in user starts with here; paying 600 for the unlock
        // leaves the 19400 checked at the end.
        waitFor("balance") { screen.shows("Current points: 20000") }
        screen.click("Unlock for points: 600")
        waitFor("export") { exports().size == 1 }
        assertFalse(popup()!!.isShowing)
        // The balance is read back from the server, not the screen, so the deduction must have
        // been recorded there.
        assertEquals(19400, runBlocking { ShopApi.integralRecords(false) }.data!!.integral)
    }

    @Test
    fun vipRunsAtOnceAnyoneElseGetsThePopup() {
        launchSdkHost()
        val user = logIn()
        AGVipUtils.vipFunction(activity) { ran++ }
        waitFor("popup") { screen.shows("✨ Unlock premium features ✨") }
        assertEquals(0, ran)
        // After this dismissal popup() returns the closed dialog, so the later isShowing check
        // holds only if the VIP call opened no new popup.
        popup()!!.dismiss()

        // The flag is changed on the server side only; it reaches the app once refreshUser has
        // reloaded the user info.
        user.isVip = true
        refreshUser()
        AGVipUtils.vipFunction(activity) { ran++ }
        // A VIP runs the action synchronously: ran is already 1 straight after the call, with no
        // waiting.
        assertEquals(1, ran)
        assertFalse(popup()!!.isShowing)
    }

    @Test
    fun onlyIntegralModeMakesEvenAVipPayInPoints() {
        launchSdkHost()
        logIn { isVip = true }
        // OnlyIntegral mode shows the points panel even to this VIP user; the checks after it
        // confirm that neither the VIP option nor the ad option is offered.
        AGVipUtils.vipFunction(activity, 600, "ICS export", UnLockFunctionMode.OnlyIntegral) { ran++ }
        waitFor("points panel") { screen.shows("Unlock for points: 600") }
        assertEquals(0, ran)
        assertFalse(screen.shows("VIP"))
        assertFalse(screen.shows("Watch ad"))
    }

    @Test
    fun tooFewPointsLeadFromThePointsTabToThePointsPage() {
        launchSdkHost()
        logIn()
        // A price of 30000 points is above the 20000 balance, so the points tab offers a way to
        // earn more instead of an unlock.
        AGVipUtils.vipFunction(activity, 30000, "ICS export") { ran++ }
        waitFor("popup") { screen.shows("Points") }
        screen.click("Points")
        waitFor("balance") { screen.shows("Current points: 20000") }
        screen.click("Not enough points, get more")
        assertEquals(IntegralActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(0, ran)
    }

    @Test
    fun topBarVipEntryCannotBuyVipWhileTheAdUnlocks() {
        launchApp()
        screen.click("VIP")
        waitFor("popup") { screen.shows("Try it free") }
        // No payment completes here, so both purchase buttons only toast; after that the popup is
        // closed and the user is still not VIP.
        screen.click("Try it free")
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        screen.click("Become VIP")
        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast())
        assertFalse(popup()!!.isShowing)
        assertFalse(AGVipUtils.isVip())

        AGVipUtils.vipFunction(activity) { ran++ }
        waitFor("popup") { screen.shows("Watch ad") }
        screen.click("Watch ad")
        // The ad unlock runs the action exactly once and closes the popup, unlike the purchase
        // buttons above.
        screen.click("🎬 Watch an ad to unlock")
        assertEquals(1, ran)
        assertFalse(popup()!!.isShowing)
    }

    @Test
    fun aBoundUsersOfficialAccountFreeUnlockWorksOnce() {
        launchSdkHost()
        logIn { isWechatMPBound = true; mpFreeUnlockGranted = true; can_wechat_mp_free_unlock = true }
        AGVipUtils.vipFunction(activity, 600, "ICS export") { ran++ }
        waitFor("free-unlock banner") { screen.shows("Unlock free with the official account") }
        screen.click("Unlock free with the official account")
        waitFor("free unlock") { ran == 1 }
        assertEquals("Unlocked for free", ShadowToast.getTextOfLatestToast())
        // The free unlock is now spent: the locally saved login params no longer allow another
        // one.
        assertFalse(AGV2UserUtils.getLoginParams()!!.can_wechat_mp_free_unlock)

        // A second attempt shows the popup without the free-unlock banner and does not run the
        // action.
        AGVipUtils.vipFunction(activity, 600, "ICS export") { ran++ }
        waitFor("popup again") { popup()!!.isShowing && screen.shows("Points") }
        assertFalse(screen.shows("Unlock free with the official account"))
        assertEquals(1, ran)
    }

    @Test
    fun loginFromThePopupBindsTheOfficialAccountForOneFreeUnlock() {
        launchSdkHost()
        AGVipUtils.vipFunction(activity, 600, "ICS export") { ran++ }
        waitFor("popup") { screen.shows("Points") }
        screen.click("Points")
        screen.click("Log in")
        // The user logs in from the popup with openid wx_mp; the login must lead to the
        // follow-the-account QR code rather than to an unlock.
        loginWithWeChat("wx_mp")
        waitFor("official-account QR code") { screen.shows("Follow the official account") }
        assertEquals(0, ran)
        // Posting the scan binds the official account, which runs the waiting action once with its
        // free unlock.
        stub("/stub/wechat-mp/scan", "{}")
        waitFor("free unlock") { ran == 1 }
        assertEquals("Official account bound, unlocked for free", ShadowToast.getTextOfLatestToast())
        assertFalse(AGV2UserUtils.getLoginParams()!!.can_wechat_mp_free_unlock)
    }

    /** A user the server made, logged in on the app the way a finished login leaves it. */
    private fun logIn(setup: User.() -> Unit = {}): User {
        // apply(setup) makes the caller's changes before the token is issued and the user info
        // fetched, so they show in the saved login params.
        val user = synchronized(server) { server.users.create().apply(setup) }
        TokenManager.setToken(server.users.issueToken(user))
        // What gets saved is the server's answer for that token, not the local User object,
        // matching what a finished login stores.
        AGV2UserUtils.saveLoginParams(runBlocking { BaseApi.v2UserAPi.getUserInfo() }.data!!)
        return user
    }

    /** Logs in through the login sheet a button of the app has opened, as WeChat authorises it. */
    private fun loginWithWeChat(openid: String) {
        waitFor("agreement") { screen.shows("I agree to the user agreement and privacy policy") }
        screen.click("I agree to the user agreement and privacy policy")
        // The scan is posted only once two texts with this caption are on screen.
        waitFor("QR code") { screen.texts().count { it == "Scan with WeChat to log in" } == 2 }
        // The authorised answer carries the openid that the app then logs in with.
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"$openid"}""")
        waitFor("logged in") { AGV2UserUtils.getLoginParams() != null }
        screen.settle()
    }

    private fun refreshUser() {
        var done = false
        // initUserInfo reports completion only through its callback; the flag lets waitFor block
        // until that has fired.
        JustOneNet.initUserInfo { done = true }
        waitFor("user refreshed") { done }
    }

    /**
     * Returns the newest shown AGVipDialog, or null if none was ever shown. It may already be
     * dismissed, which is why callers check isShowing.
     */
    private fun popup(): AGVipDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AGVipDialog>().lastOrNull()

    /**
     * listFiles returns null when the folder is missing; orEmpty turns that into an empty list.
     */
    private fun exports() = File(activity.filesDir, "countdown_exports").listFiles().orEmpty().filter { it.name.endsWith(".ics") }

    /** A stub-only request, as WeChat or the store would send it. */
    private fun stub(path: String, body: String) {
        // The server answers with JSON; any code other than 200 fails the test, with the whole
        // answer as the message.
        val answer = server.stubPost(path, body)
        assertEquals(answer.toString(), 200, answer.get("code").asInt)
    }
}
