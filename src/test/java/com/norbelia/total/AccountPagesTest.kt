/*
 * Tests the account pages against an AnGuoServer that is started before each test and stopped
 * after it. Logging in means creating a user on that server, storing a token for them and saving
 * the fetched profile as the app's login, so it must happen before a page is built. Each test
 * builds its page activity directly and drives it by visible text, through Compose semantics or
 * through plain views for DialogX dialogs. It then checks what the page shows and the server's
 * copy of the user.
 */
package com.norbelia.total

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.anguo.stub.User
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.total.activity.AGADSettingActivity
import com.norbelia.total.activity.AGAboutActivity
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.activity.AGChangePasswordActivity
import com.norbelia.total.activity.AGModifyEmailActivity
import com.norbelia.total.activity.AGModifyPhoneActivity
import com.norbelia.total.activity.AGPersonalizedSettingActivity
import com.norbelia.total.activity.AGRealNameActivity
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.activity.SetPasswordActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGPersonalizedUtils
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account pages against the anguo-server stand-in, then their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    /**
     * Replaced in each test by setUp, so no server outlives a test.
     */
    private lateinit var server: AnGuoServer

    @Before
    fun setUp() {
        // Started before any page is built, so the page's first requests already reach it.
        server = AnGuoServer.startForApp()
    }

    @After
    fun tearDown() {
        // Logs out before the server stops, so the next test starts with no saved login.
        AGV2UserUtils.logout()
        server.stop()
    }

    @Test
    fun accountAndSafetyRowsOpenTheirPagesAndDeletingTheAccountLogsOut() {
        // The block sets fields directly on the server's user before the app fetches the profile,
        // so the page sees them as already stored.
        val user = login { phone_number = "13800000001"; email = "ann@example.com"; pwd = "oldpass1"; isWechatMPBound = true }
        val account = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup()
        val activity = account.get()
        val view = activity.window.decorView
        // The rows show only once the page has its user, so wait before scrolling to them.
        waitFor("rows") { "Change phone number" in texts(view) }
        val pages = mapOf(
            "Change phone number" to AGModifyPhoneActivity::class.java,
            "Change email" to AGModifyEmailActivity::class.java,
            "Reset password" to ForgotPasswordActivity::class.java,
            "Youth mode" to YouthModActivity::class.java,
            "Personalised settings" to AGPersonalizedSettingActivity::class.java,
        )
        // mapOf keeps insertion order, so the rows are visited top to bottom. Each
        // nextStartedActivity pops the start made by that row's tap, with the row as the failure
        // message.
        for ((row, page) in pages) {
            reveal(view, row)
            click(view, row)
            assertEquals(row, page.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }

        reveal(view, "Real-name verification")
        click(view, "Real-name verification")
        // This intent is kept, because the real-name page is built from it.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AGRealNameActivity::class.java.name, opened.component!!.className)
        // Pausing here and resuming after the real-name page closes makes the account page come
        // back, where its row must show the new result.
        account.pause()
        val realName = Robolectric.buildActivity(AGRealNameActivity::class.java, opened).setup().get()
        type(realName.window.decorView, "Your real name", "Ann Lee")
        type(realName.window.decorView, "Your ID card number", "110101199001011234")
        click(realName.window.decorView, "OK")
        waitFor("real name") { realName.isFinishing }
        // The server keeps only a masked form of the name, and the row below shows that same
        // masked text.
        assertEquals("A******", user.real_name_masked)
        account.resume()
        waitFor("row shows the result") { "Verified: A******" in texts(view) }

        reveal(view, "WeChat official account")
        click(view, "WeChat official account")
        // Unbind is a button in a DialogX confirmation, not a Compose node, so clickView taps it
        // as a plain view.
        clickView(activity, "Unbind")
        waitFor("official account unbound") { "Bind for a free unlock" in texts(view) }
        assertFalse(user.isWechatMPBound)

        reveal(view, "Delete account")
        click(view, "Delete account")
        // The second Delete account is the dialog's confirm button. clickView takes the last
        // matching view, which is the button rather than the dialog title.
        clickView(activity, "Delete account")
        waitFor("account deleted") { activity.isFinishing }
        // The account is gone on the server and the app no longer counts as logged in.
        assertNull(server.users.byId(user.user_id))
        assertFalse(AGV2UserUtils.isLogin())
    }

    @Test
    fun scanRowConfirmsTheTicketAnotherDevicesScanLoginDialogShows() {
        login { phone_number = "13800000001" }
        // The other device's scan-login dialog shows its ticket as this address in a QR code.
        val shown = server.stubPost("/v2/login/app/scan/create", "{}").getAsJsonObject("data")
        val activity = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        reveal(activity.window.decorView, "Scan")
        click(activity.window.decorView, "Scan")
        // The scan row asks for the address in a DialogX input dialog, which stands in here for a
        // camera scan.
        fillInputDialog(activity, shown.get("qrUrl").asString)
        val check = """{"ticket":"${shown.get("ticket").asString}"}"""
        // Polls the other device's check until the app's confirmation has made the ticket
        // authorized.
        waitFor("ticket authorised") { server.stubPost("/v2/login/app/scan/check", check).getAsJsonObject("data").get("status").asString == "authorized" }
    }

    @Test
    fun phoneChangesWithTheCodeSentToTheNewNumber() {
        val user = login { phone_number = "13800000001" }
        val activity = Robolectric.buildActivity(AGModifyPhoneActivity::class.java).setup().get()
        val view = activity.window.decorView
        // The page shows the current number masked.
        assertTrue("138****0001" in texts(view))
        // The field labels are used exactly as the page shows them.
        type(view, "手机号", "13900000002")
        click(view, "Send code")
        waitFor("code sent") { "Code sent by SMS" == ShadowToast.getTextOfLatestToast() }
        assertTrue("Code sent by SMS" in texts(view))
        // The code is read from the server for the new number, and the non-null assertion fails if
        // no code was sent.
        type(view, "验证码", server.users.latestCode("13900000002")!!)
        click(view, "Change phone number")
        waitFor("page closed") { activity.isFinishing }
        assertEquals("13900000002", user.phone_number)
        // Both the server's user and the app's saved login must carry the new number.
        assertEquals("13900000002", AGV2UserUtils.getLoginParams()!!.phone_number)
    }

    @Test
    fun emailChangesWithTheCodeSentToTheNewAddressAndResendWaits() {
        val user = login { phone_number = "13800000001"; email = "old@example.com" }
        val activity = Robolectric.buildActivity(AGModifyEmailActivity::class.java).setup().get()
        val view = activity.window.decorView
        assertTrue("old@example.com" in texts(view))
        type(view, "新邮箱", "new@example.com")
        click(view, "Send code")
        waitFor("code sent") { "Verification code sent" == ShadowToast.getTextOfLatestToast() }
        // After sending, the button turns into a resend countdown, which is why a second send has
        // to wait.
        assertTrue(texts(view).any { it.startsWith("Resend in ") })
        type(view, "验证码", server.users.latestCode("new@example.com")!!)
        click(view, "Change email")
        waitFor("page closed") { activity.isFinishing }
        assertEquals("new@example.com", user.email)
        assertEquals("new@example.com", AGV2UserUtils.getLoginParams()!!.email)
    }

    @Test
    fun forgotPasswordResetsWithTheCodeSentToTheAccountsPhone() {
        val user = login { phone_number = "13800000001"; pwd = "oldpass1" }
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val view = activity.window.decorView
        // The page shows the account's phone once the profile has loaded, and the send needs it.
        waitFor("phone shown") { "13800000001" in texts(view) }
        click(view, "Send")
        // The page keeps the phone for the reset only once the send's answer reaches it.
        waitFor("code sent") { server.users.latestCode("13800000001") != null && ShadowToast.getTextOfLatestToast() == "Code sent by SMS" }
        type(view, "Verification code", server.users.latestCode("13800000001")!!)
        type(view, "New password", "newpass1")
        type(view, "Repeat the new password", "newpass1")
        click(view, "Reset password")
        waitFor("page closed") { activity.isFinishing }
        assertEquals("newpass1", user.pwd)
    }

    @Test
    fun aFirstPasswordIsSetAndThenChanged() {
        val user = login { phone_number = "13800000001" }
        // Uses a user with no password yet, as a first password set requires.
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        type(set.window.decorView, "New password", "firstpw1")
        type(set.window.decorView, "Repeat the new password", "firstpw1")
        click(set.window.decorView, "Set password")
        waitFor("set page closed") { set.isFinishing }
        assertEquals("Password set", ShadowToast.getTextOfLatestToast())
        assertEquals("firstpw1", user.pwd)

        // Built directly, so MainActivity's Settings tab is the route into changing the password.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main.window.decorView, "Settings")
        click(main.window.decorView, "Change password")
        // The change page is built from the intent the Settings row started.
        val change = Robolectric.buildActivity(AGChangePasswordActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        type(change.window.decorView, "New password", "secondpw")
        type(change.window.decorView, "Repeat the new password", "secondpw")
        click(change.window.decorView, "Change password")
        waitFor("change page closed") { change.isFinishing }
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())
        assertEquals("secondpw", user.pwd)
    }

    @Test
    fun personalisedSwitchTurnsOffAfterConfirmingAndStaysOffAfterARestart() {
        val activity = Robolectric.buildActivity(AGPersonalizedSettingActivity::class.java).setup().get()
        // The first switch on the page is personalised push. Turning it off asks for confirmation
        // first.
        toggle(activity.window.decorView)
        clickView(activity, "Turn off")
        assertFalse(AGPersonalizedUtils.isPersonalizedPushEnabled())
        // Only push is turned off, and personalised ads stay on.
        assertTrue(AGPersonalizedUtils.isPersonalizedAdsEnabled())

        val again = Robolectric.buildActivity(AGPersonalizedSettingActivity::class.java).setup().get()
        // A new page instance must read the stored choices back, with push off and ads on in tree
        // order.
        assertEquals(listOf(ToggleableState.Off, ToggleableState.On), switches(again.window.decorView))
    }

    @Test
    fun youthModeTurnsOnWithAPinTypedTwiceAndOffWithIt() {
        val activity = Robolectric.buildActivity(YouthModActivity::class.java).setup().get()
        toggle(activity.window.decorView)
        // dialog() waits until the PIN dialog's content is composed, so each call sees the current
        // dialog.
        type(dialog(), "PIN", "1234")
        type(dialog(), "Repeat the PIN", "1234")
        // The fields stand one under the other, so the second one has room too.
        assertTrue(nodes(dialog()).filter { "Repeat the PIN" in it.texts() }.all { it.size.width > 0 })
        click(dialog(), "Confirm")
        assertTrue(YouthModActivity.isYouthMode())

        // Turning youth mode off asks for the PIN only once.
        toggle(activity.window.decorView)
        type(dialog(), "PIN", "1234")
        click(dialog(), "Confirm")
        assertFalse(YouthModActivity.isYouthMode())
    }

    @Test
    fun aboutShowsTheAppAndOpensTheAdAndPersonalisedSettings() {
        val activity = Robolectric.buildActivity(AGAboutActivity::class.java).setup().get()
        val view = activity.window.decorView
        assertTrue("About" in texts(view))
        click(view, "Personalised settings")
        assertEquals(AGPersonalizedSettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(view, "Ad settings")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AGADSettingActivity::class.java.name, opened.component!!.className)
        val ads = Robolectric.buildActivity(AGADSettingActivity::class.java, opened).setup().get()
        // The ad settings page must open and show its personalised-ads entry.
        assertTrue("Personalised ads" in texts(ads.window.decorView))
    }

    // The rules the pages rest on

    @Test
    fun aWrongOrMissingCodeIsRefusedWithItsOwnMessage() {
        val user = login { phone_number = "13800000001"; email = "old@example.com" }
        val phone = Robolectric.buildActivity(AGModifyPhoneActivity::class.java).setup().get().window.decorView
        type(phone, "手机号", "13900000002")
        click(phone, "Send code")
        waitFor("code sent") { server.users.latestCode("13900000002") != null }
        click(phone, "Change phone number")
        // An empty code is refused on the page before any request is made, with its own message.
        assertEquals("Enter the verification code", ShadowToast.getTextOfLatestToast())
        // Picks a code that cannot be right: 000000 unless the server happened to send that, in
        // which case 111111.
        type(phone, "验证码", "000000".takeIf { it != server.users.latestCode("13900000002") } ?: "111111")
        click(phone, "Change phone number")
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        // The refusal leaves the server's number as it was.
        assertEquals("13800000001", user.phone_number)

        val email = Robolectric.buildActivity(AGModifyEmailActivity::class.java).setup().get().window.decorView
        type(email, "新邮箱", "new@example.com")
        click(email, "Send code")
        waitFor("code sent") { server.users.latestCode("new@example.com") != null }
        // Clears the phone page's earlier refusal toast, so the wait below cannot pass on it.
        ShadowToast.reset()
        type(email, "验证码", "000000".takeIf { it != server.users.latestCode("new@example.com") } ?: "111111")
        click(email, "Change email")
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "wrong verification code" }
        assertEquals("old@example.com", user.email)
    }

    @Test
    fun passwordsMustMatchAndHaveSixCharactersOnEveryPasswordPage() {
        val user = login { phone_number = "13800000001"; pwd = "oldpass1" }
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get().window.decorView
        waitFor("phone shown") { "13800000001" in texts(forgot) }
        click(forgot, "Send")
        waitFor("code sent") { server.users.latestCode("13800000001") != null }
        // The reset page also takes a code, so one is typed before its password checks run.
        type(forgot, "Verification code", server.users.latestCode("13800000001")!!)
        val pages = listOf(
            forgot to "Reset password",
            Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get().window.decorView to "Set password",
            Robolectric.buildActivity(AGChangePasswordActivity::class.java).setup().get().window.decorView to "Change password",
        )
        // On each page a mismatch is tried first, then a five-character pair that matches but is
        // under six characters.
        for ((page, submit) in pages) {
            type(page, "New password", "newpass1")
            type(page, "Repeat the new password", "newpass2")
            click(page, submit)
            assertEquals(submit, "The passwords do not match", ShadowToast.getTextOfLatestToast())
            type(page, "New password", "abcde")
            type(page, "Repeat the new password", "abcde")
            click(page, submit)
            assertEquals(submit, "The code or password is too short", ShadowToast.getTextOfLatestToast())
        }
        // No page accepted a bad password, so the server's password is unchanged.
        assertEquals("oldpass1", user.pwd)
    }

    @Test
    fun youthModePinNeedsFourDigitsTypedTheSameTwiceAndTheRightOneToTurnOff() {
        val activity = Robolectric.buildActivity(YouthModActivity::class.java).setup().get()
        toggle(activity.window.decorView)
        // Two digits are refused, and the message shows inside the dialog rather than as a toast.
        type(dialog(), "PIN", "12")
        click(dialog(), "Confirm")
        assertTrue("The PIN must have 4 digits" in texts(dialog()))
        type(dialog(), "PIN", "1234")
        type(dialog(), "Repeat the PIN", "1243")
        click(dialog(), "Confirm")
        assertTrue("The PINs do not match" in texts(dialog()))
        // A mismatched repeat must not turn youth mode on.
        assertFalse(YouthModActivity.isYouthMode())
        type(dialog(), "Repeat the PIN", "1234")
        click(dialog(), "Confirm")
        assertTrue(YouthModActivity.isYouthMode())

        toggle(activity.window.decorView)
        assertTrue("Enter the PIN to turn youth mode off" in texts(dialog()))
        // A wrong PIN keeps youth mode on.
        type(dialog(), "PIN", "0000")
        click(dialog(), "Confirm")
        assertTrue("Wrong PIN" in texts(dialog()))
        assertTrue(YouthModActivity.isYouthMode())
    }

    @Test
    fun weChatUnbindIsRefusedWhenItIsTheOnlyCredentialAndConfirmedOtherwise() {
        // A user whose only login is the WeChat binding.
        login { isWechatBound = true }
        val sole = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        waitFor("rows") { "WeChat" in texts(sole.window.decorView) }
        click(sole.window.decorView, "WeChat")
        waitFor("notice") { textViews(sole).any { it.startsWith("WeChat is your only way to log in") } }
        // The app refuses before calling the server, so the server's request log has no unbind
        // call.
        assertFalse("/v2/user/wechat/unbind" in server.requestLog)

        // Logs in a second user, one with a phone as well, whose WeChat binding can be removed
        // after confirming.
        val user = login { isWechatBound = true; phone_number = "13800000001" }
        val activity = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        waitFor("rows") { "Bound" in texts(activity.window.decorView) }
        click(activity.window.decorView, "WeChat")
        clickView(activity, "Unbind")
        waitFor("unbound") { "Not bound" in texts(activity.window.decorView) }
        assertFalse(user.isWechatBound)
    }

    @Test
    fun personalisedSwitchStaysOnWhenTurningOffIsPutOff() {
        val activity = Robolectric.buildActivity(AGPersonalizedSettingActivity::class.java).setup().get()
        toggle(activity.window.decorView)
        clickView(activity, "Not now")
        assertTrue(AGPersonalizedUtils.isPersonalizedPushEnabled())
        // Putting it off keeps both the stored setting and the switch on.
        assertEquals(ToggleableState.On, switches(activity.window.decorView).first())
    }

    // The app's side

    private fun login(setup: User.() -> Unit): User {
        // The user exists on the server first, and the server issues its token.
        val user = server.users.create().apply(setup)
        TokenManager.setToken(server.users.issueToken(user))
        // The token is stored before the profile is fetched. The fetched profile, not the object
        // from the setup block, is what the app saves as its login, and the non-null assertion
        // fails if the server returns no data.
        AGV2UserUtils.saveLoginParams(runBlocking { BaseApi.v2UserAPi.getUserInfo() }.data!!)
        return user
    }

    /** The dialog shown last, once its content is composed. */
    private fun dialog(): View? {
        // getLatestDialog may be null until a dialog opens, so the wait passes only once a dialog
        // exists and its content is composed.
        waitFor("a dialog") { texts(ShadowDialog.getLatestDialog()?.window?.decorView).isNotEmpty() }
        return ShadowDialog.getLatestDialog()?.window?.decorView
    }

    /** Scrolls the page's list up or down until [text] is composed. */
    private fun reveal(view: View?, text: String) {
        // The first pass jumps 10000 px up to the top of the list, and every later pass scrolls
        // 400 px down. Each pass checks for the text before scrolling.
        var step = -10_000f
        waitFor("\"$text\" on the page") {
            text in texts(view) || run {
                nodes(view).firstOrNull { it.config.contains(SemanticsActions.ScrollBy) }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, step)
                step = 400f
                false
            }
        }
    }

    /** Taps the first switch on the page. */
    private fun toggle(view: View?) {
        // Throws if the page has no switch. Only the first node with a toggle state is tapped.
        nodes(view).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    /**
     * The switch states in tree order, e.g. On, On before any change.
     */
    private fun switches(view: View?): List<ToggleableState> = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    /** Texts of the plain views (DialogX dialogs) on the page. */
    private fun textViews(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the last plain view showing [text]: a DialogX dialog's buttons come after its title. */
    private fun clickView(activity: Activity, text: String) {
        waitFor("\"$text\"") { textViews(activity).contains(text) }
        // The wait above ensures a match exists, so last cannot throw here. The 300 ms idle lets
        // the tapped button's action run.
        views(activity.window.decorView).last { it is TextView && it.text.toString() == text }.performClick()
        idle(300)
    }

    /** Types into the DialogX input dialog shown last and confirms it. */
    private fun fillInputDialog(activity: Activity, value: String) {
        // An empty EditText shows a freshly opened input dialog, one that has not yet been typed
        // into.
        waitFor("input dialog") { views(activity.window.decorView).any { it is EditText && it.text.isEmpty() } }
        // The last EditText in the view tree is the input field of the dialog shown most recently.
        views(activity.window.decorView).last { it is EditText }.let { (it as EditText).setText(value) }
        clickView(activity, "OK")
    }
}
