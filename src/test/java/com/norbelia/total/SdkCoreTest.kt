/*
 * Drives the SDK's login and binding screens end to end under Robolectric against an AnGuoServer
 * started for each test, playing WeChat, another device and the inbox through stub posts. Each
 * test opens a page, waits for Compose text or images to appear, posts a stub answer that the
 * SDK's polling picks up, and then checks the callback fields, TokenManager and AGV2UserUtils. The
 * shared LoginCallback writes into loggedIn and failed. The helpers build on one another:
 * sheetWithExpiredCode calls sheetWithCode, which opens the sheet through AGLoginManager only when
 * no fragment with its tag has been added yet.
 */
package com.norbelia.total

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.bean.LoginCallback
import com.norbelia.total.bean.LoginFailedStatus
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.dialog.AGScanLoginDialog
import com.norbelia.total.dialog.AGWeChatMPBindDialog
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGLoginManager
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/** The SDK's login and binding flows against the anguo-server stand-in, then the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class SdkCoreTest {
    private lateinit var server: AnGuoServer
    /**
     * Set by the callback on success. Tests wait until it is non-null, so a test that logs in
     * twice clears it by hand between logins.
     */
    private var loggedIn: AGV2UserInfo? = null
    /**
     * Set by the callback on failure; the polling test waits for CANCEL here after closing the
     * sheet.
     */
    private var failed: LoginFailedStatus? = null
    private val callback = object : LoginCallback {
        override fun onSuccess(info: AGV2UserInfo) { loggedIn = info }
        override fun onFailure(status: LoginFailedStatus) { failed = status }
    }

    @Before
    fun setUp() {
        // Each test gets its own server, which tearDown stops.
        server = AnGuoServer.startForApp()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loginSheetLogsInOnceWeChatAuthorises() {
        val activity = launch()
        AGLoginManager.with(activity).callback(callback).execute()
        // The sheet opens with the agreement unticked and shows no QR code until it is ticked.
        // sheetWithCode then ticks it on this same sheet rather than opening a second one.
        waitFor("agreement first") {
            "Agree to the user agreement and privacy policy below to show the QR code" in texts(dialogView(activity, "AGLoginBottomSheetDialog"))
        }
        sheetWithCode(activity)

        // Plays the WeChat side: the user authorises the scan, and the sheet's polling turns that
        // into a login.
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"wx_alice","nickname":"Alice"}""")

        waitFor("login callback") { loggedIn != null }
        assertEquals("Alice", loggedIn!!.nickname)
        assertTrue(TokenManager.getToken().isNotEmpty())
        // The saved login params record the WeChat binding made by this login.
        assertTrue(AGV2UserUtils.getLoginParams()!!.isWechatBound)
        waitFor("sheet closed") { activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") == null }
        // A WeChat account has no password yet, so the user is sent to set one.
        assertEquals(SetPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun scanLoginDialogOffersRetryAfterExpiryThenLogsIn() {
        val activity = launch()
        AGLoginManager.with(activity).callback(callback).execute()
        waitFor("login sheet") { "Scan to log in" in texts(dialogView(activity, "AGLoginBottomSheetDialog")) }
        click(dialogView(activity, "AGLoginBottomSheetDialog"), "Scan to log in")
        // A lambda rather than a value, so the dialog's decor view is looked up again at each
        // wait; it is null until the fragment has shown its dialog.
        val dialog = { dialogView(activity, "AGScanLoginDialog") }
        waitFor("scan QR code") { hasImage(dialog(), "Scan to log in") }

        // The other device reports the code expired, so the dialog must offer a retry. The
        // authorised answer is posted only after the retry has shown a new code.
        stub("/stub/app-scan", """{"action":"expired","phone":"13800138000"}""")
        waitFor("retry panel") { "QR code expired, tap to retry" in texts(dialog()) }
        click(dialog(), "QR code expired, tap to retry")
        waitFor("new scan QR code") { hasImage(dialog(), "Scan to log in") }
        stub("/stub/app-scan", """{"action":"authorized","phone":"13800138000"}""")

        waitFor("login callback") { loggedIn != null }
        assertEquals("13800138000", loggedIn!!.phone_number)
        assertTrue(AGV2UserUtils.isLogin())
        waitFor("dialogs closed") {
            activity.supportFragmentManager.fragments.none { it is DialogFragment }
        }
    }

    @Test
    fun officialAccountBindFromTheAccountPageLogsInFirstThenShowsBound() {
        // The account page is opened directly with nobody logged in, so the official-account row
        // only gives a toast. After loginThroughSheet the bind dialog appears without another tap.
        val activity = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        val page = { activity.window.decorView }
        waitFor("account page") { "Bind for a free unlock" in texts(page()) }
        click(page(), "WeChat official account")
        assertEquals("Log in first", ShadowToast.getTextOfLatestToast())
        loginThroughSheet(activity, "wx_bob")

        val dialog = { dialogView(activity, "AGWeChatMPBindDialog") }
        waitFor("binding QR code") { hasImage(dialog(), "Follow the official account") }
        click(dialog(), "Save QR code")
        assertEquals("QR code saved", ShadowToast.getTextOfLatestToast())
        // An empty body is enough for the follow scan; the page then shows the bound state.
        stub("/stub/wechat-mp/scan", "{}")

        waitFor("bound state on the page") { "Following" in texts(page()) }
        assertTrue(AGV2UserUtils.getLoginParams()!!.isWechatMPBound)
    }

    @Test
    fun newWeChatUserBindsAPhoneWithTheCodeTheServerSent() {
        val activity = launch()
        AGLoginManager.with(activity).callback(callback).execute()
        val sheet = { dialogView(activity, "AGLoginBottomSheetDialog") }
        waitFor("agreement") { "I agree to the user agreement and privacy policy" in texts(sheet()) }
        click(sheet(), "I agree to the user agreement and privacy policy")
        waitFor("QR code") { hasImage(sheet(), "Scan with WeChat to log in") }
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"wx_carol","nickname":"Carol","bind_phone":true}""")

        val bind = { dialogView(activity, "AGBindWechatPhoneDialog") }
        waitFor("bind step") { "Bind a phone" in texts(bind()) }
        // The bind_phone flag holds the login back: no callback fires until a phone is bound.
        assertNull(loggedIn)
        type(bind(), "Phone number", "13900001111")
        waitFor("send enabled") { enabled(bind(), "Send code") }
        click(bind(), "Send code")
        waitFor("code sent") { ShadowToast.getTextOfLatestToast() == "Code sent" }
        // Picks a code that is sure to be wrong: 000000, unless that is the code the server sent,
        // in which case 999999. This makes the refusal below certain.
        type(bind(), "Verification code", "000000".takeIf { it != code("13900001111") } ?: "999999")
        waitFor("confirm enabled") { enabled(bind(), "Bind and log in") }
        click(bind(), "Bind and log in")
        waitFor("wrong code refused") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        assertFalse(AGV2UserUtils.isLogin())

        // The right code is read back from the server's record of codes sent to that number.
        type(bind(), "Verification code", code("13900001111"))
        click(bind(), "Bind and log in")
        waitFor("login callback") { loggedIn != null }
        assertEquals("13900001111", loggedIn!!.phone_number)
        assertTrue(loggedIn!!.isWechatBound)
    }

    @Test
    fun bindModeRefusesAWeChatAnotherAccountHoldsAndBindsAFreeOne() {
        val activity = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        // Logs in by phone through the scan dialog, shown directly over the account page, which
        // stays open behind it.
        AGScanLoginDialog.show(activity.supportFragmentManager)
        waitFor("scan QR code") { hasImage(dialogView(activity, "AGScanLoginDialog"), "Scan to log in") }
        stub("/stub/app-scan", """{"action":"authorized","phone":"13700002222"}""")
        waitFor("logged in by phone") { AGV2UserUtils.getLoginParams() != null }
        // A second server user already holds this openid, so binding it to the phone user must
        // fail.
        server.users.create().openid = "wx_taken"

        val page = { activity.window.decorView }
        val sheet = { dialogView(activity, "AGLoginBottomSheetDialog") }
        waitFor("WeChat row") { "WeChat" in texts(page()) }
        click(page(), "WeChat")
        waitFor("bind QR code") { hasImage(sheet(), "Scan with WeChat to log in") }
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"wx_taken"}""")
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "this WeChat is bound to another account" }
        assertFalse(AGV2UserUtils.getLoginParams()!!.isWechatBound)

        // Closing the sheet lets a new tap on the row open a fresh sheet with a new code.
        click(sheet(), "Close")
        waitFor("sheet closed") { activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") == null }
        click(page(), "WeChat")
        waitFor("new bind QR code") { hasImage(sheet(), "Scan with WeChat to log in") }
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"wx_free"}""")
        waitFor("row shows bound") { "Bound" in texts(page()) }
        // Binding keeps the phone account: the phone number is unchanged, and WeChat is now bound.
        assertEquals("13700002222", AGV2UserUtils.getLoginParams()!!.phone_number)
        assertTrue(AGV2UserUtils.getLoginParams()!!.isWechatBound)
    }

    @Test
    fun tokenKeptAcrossRestartSoLoginIsNotAskedAgain() {
        val first = launch()
        loginThroughSheet(first, "wx_dave")
        val token = TokenManager.getToken()
        // Destroying a main activity and running AnGuo.init again plays out an app restart.
        // loggedIn is cleared so that the check below sees only the new callback.
        Robolectric.buildActivity(MainActivity::class.java).create().destroy()
        loggedIn = null

        AnGuo.init(RuntimeEnvironment.getApplication())
        val again = launch()
        AGLoginManager.with(again).callback(callback).execute()
        // execute answers at once from the stored token: there is no waitFor and no sheet, and the
        // token is unchanged.
        assertEquals(token, TokenManager.getToken())
        assertEquals(AGV2UserUtils.getLoginParams()!!.user_id, loggedIn!!.user_id)
        assertNull(again.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog"))
        // The kept token is still accepted by the server.
        assertTrue(runBlocking { BaseApi.v2UserAPi.getUserInfo() }.isSuccess)
    }

    @Test
    fun notLoggedInAnswerLogsOutAndBindDialogAsksForLogin() {
        val activity = launch()
        loginThroughSheet(activity, "wx_erin")
        // Deleting the user leaves the device's token pointing at no one, so the server's next
        // answer says the user is not logged in.
        server.users.delete(server.users.byOpenid("wx_erin"))

        AGWeChatMPBindDialog.show(activity)
        val dialog = { dialogView(activity, "AGWeChatMPBindDialog") }
        // That answer makes the SDK clear its login state, and the dialog falls back to a login
        // prompt.
        waitFor("login prompt") { "Please log in first" in texts(dialog()) }
        assertFalse(AGV2UserUtils.isLogin())
        assertNull(AGV2UserUtils.getLoginParams())
    }

    @Test
    fun pollingStopsOnExpiryAndWhenTheSheetCloses() {
        val sheet = sheetWithExpiredCode()
        // Polls counted once the code has expired; the count must not grow over 3.5 seconds of
        // real time.
        val afterExpiry = checks()
        idleRealTime(3500)
        assertEquals(afterExpiry, checks())

        click(sheet(), "QR code expired, tap to retry")
        waitFor("polling again") { checks() > afterExpiry }
        // Closing the sheet reports CANCEL and stops polling of the retried code as well.
        click(sheet(), "Close")
        waitFor("cancelled") { failed == LoginFailedStatus.CANCEL }
        val afterClose = checks()
        idleRealTime(3500)
        assertEquals(afterClose, checks())
        assertNull(loggedIn)
    }

    @Test
    fun aRefreshedCodeIsPolledEvenWhenItsSessionComesLate() {
        val sheet = sheetWithExpiredCode()

        // Agreeing again asks for a new code; the server answers nothing for a while, so a poll
        // comes before the new session.
        click(sheet(), "I agree to the user agreement and privacy policy")
        // The latch ensures the other thread holds the server's monitor before the second tap. As
        // the server answers while holding that monitor, the new code's request waits out the
        // 2.5-second hold.
        val held = CountDownLatch(1)
        thread { synchronized(server) { held.countDown(); Thread.sleep(2500) } }
        held.await()
        click(sheet(), "I agree to the user agreement and privacy policy")
        waitFor("new QR code") { hasImage(sheet(), "Scan with WeChat to log in") }
        // This authorisation can only log in if polling follows the late new session, not the one
        // it started on before the answer came.
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"wx_fay"}""")
        waitFor("login callback") { loggedIn != null }
    }

    // The app's side: activities and Compose content in dialogs

    /** The app's main screen, which the SDK's pages open over. */
    private fun launch(): FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the login sheet over the main screen and lets its first QR code expire. */
    private fun sheetWithExpiredCode(): () -> View? {
        // Opens a fresh main activity on each call, so every call gets its own sheet.
        val sheet = sheetWithCode(launch())
        stub("/stub/wechat/scan", """{"action":"expired"}""")
        waitFor("retry panel") { "QR code expired, tap to retry" in texts(sheet()) }
        return sheet
    }

    /** Opens the login sheet unless it is open, ticks the agreement and waits for the QR code. */
    private fun sheetWithCode(activity: FragmentActivity): () -> View? {
        val sheet = { dialogView(activity, "AGLoginBottomSheetDialog") }
        // Skips execute when a sheet with this tag is already added, as it is when the test has
        // opened it itself.
        if (activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") == null) {
            AGLoginManager.with(activity).callback(callback).execute()
        }
        waitFor("agreement") { "I agree to the user agreement and privacy policy" in texts(sheet()) }
        click(sheet(), "I agree to the user agreement and privacy policy")
        waitFor("QR code") { hasImage(sheet(), "Scan with WeChat to log in") }
        return sheet
    }

    /**
     * Logs in through the WeChat QR path with the given openid. It waits only until login params
     * are saved, not for the sheet to close or for the callback.
     */
    private fun loginThroughSheet(activity: FragmentActivity, openid: String) {
        sheetWithCode(activity)
        stub("/stub/wechat/scan", """{"action":"authorized","openid":"$openid"}""")
        waitFor("logged in") { AGV2UserUtils.getLoginParams() != null }
    }

    /**
     * Null when no fragment has the tag, when the fragment is not a DialogFragment, or when its
     * dialog or window does not exist yet.
     */
    private fun dialogView(activity: FragmentActivity, tag: String): View? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.window?.decorView

    /**
     * An image is a node whose content description contains the text and which carries no Text, so
     * a label with the same words does not count.
     */
    private fun hasImage(view: View?, description: String): Boolean =
        nodes(view).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true && it.config.getOrNull(SemanticsProperties.Text) == null }

    /**
     * Enabled means a node with the text that has a click action and no Disabled mark.
     */
    private fun enabled(view: View?, text: String) =
        nodes(view).any { text in it.texts() && it.config.contains(SemanticsActions.OnClick) && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    // The stand-in's side: stub-only requests, as WeChat, another device or the user's inbox

    private fun stub(path: String, body: String): JsonObject {
        // Any code other than 200 fails the test, with the whole answer as the message.
        val answer = server.stubPost(path, body)
        assertEquals(answer.toString(), 200, answer.get("code").asInt)
        return answer
    }

    /**
     * Asks the server which verification code it sent to the number, reading data.code from the
     * answer.
     */
    private fun code(to: String): String = stub("/stub/codes", """{"to":"$to"}""").getAsJsonObject("data").get("code").asString

    /**
     * Counts WeChat scan-check polls so far, under the log's own lock so the count is not taken
     * while a request is being appended.
     */
    private fun checks(): Int = synchronized(server.requestLog) { server.requestLog.count { it == "/v2/login/wechat/scan/check" } }
}
