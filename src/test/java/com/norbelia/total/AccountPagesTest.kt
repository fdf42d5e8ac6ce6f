package com.norbelia.total

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.anguo.stub.User
import com.norbelia.total.activity.AGAccountAndSafeActivity
import com.norbelia.total.activity.AGPersonalizedSettingActivity
import com.norbelia.total.activity.ForgotPasswordActivity
import com.norbelia.total.activity.YouthModActivity
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.AGPersonalizedUtils
import com.norbelia.total.utils.AGV2UserUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** C5–C12 of jobs.md through the account pages, against the anguo-server stand-in, then their rules. */
@RunWith(RobolectricTestRunner::class)
class AccountPagesTest {
    private lateinit var server: AnGuoServer

    @Before
    fun setUp() {
        server = AnGuoServer.startForApp()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun youthModeTurnsOnWithPinTypedTwiceAndOffOnlyWithThatPin() {
        val activity = Robolectric.buildActivity(YouthModActivity::class.java).setup().get()
        toggle(activity.window.decorView)
        type(dialog(), "PIN", "12")
        click(dialog(), "Confirm")
        assertTrue("The PIN must have 4 digits" in texts(dialog()))
        type(dialog(), "PIN", "1234")
        type(dialog(), "Repeat the PIN", "1243")
        click(dialog(), "Confirm")
        assertTrue("The PINs do not match" in texts(dialog()))
        type(dialog(), "Repeat the PIN", "1234")
        click(dialog(), "Confirm")
        assertTrue(YouthModActivity.isYouthMode())

        toggle(activity.window.decorView)
        assertTrue("Enter the PIN to turn youth mode off" in texts(dialog()))
        type(dialog(), "PIN", "0000")
        click(dialog(), "Confirm")
        assertTrue("Wrong PIN" in texts(dialog()))
        assertTrue(YouthModActivity.isYouthMode())
        type(dialog(), "PIN", "1234")
        click(dialog(), "Confirm")
        assertFalse(YouthModActivity.isYouthMode())
    }

    @Test
    fun personalisedSwitchTurnsOffOnlyAfterConfirming() {
        val activity = Robolectric.buildActivity(AGPersonalizedSettingActivity::class.java).setup().get()
        toggle(activity.window.decorView)
        idle(300)
        assertTrue(AGPersonalizedUtils.isPersonalizedPushEnabled())
        clickView(activity, "Turn off")
        assertFalse(AGPersonalizedUtils.isPersonalizedPushEnabled())
        assertTrue(AGPersonalizedUtils.isPersonalizedAdsEnabled())
    }

    @Test
    fun forgotPasswordSendsCodeToAccountPhoneAndRefusesBadPasswords() {
        login { phone_number = "13800000001"; pwd = "oldpass1" }
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        val view = activity.window.decorView
        waitFor("phone shown") { "13800000001" in texts(view) }
        click(view, "Send")
        waitFor("code sent") { server.users.latestCode("13800000001") != null }
        val code = server.users.latestCode("13800000001")!!
        type(view, "Verification code", code)
        type(view, "New password", "newpass1")
        type(view, "Repeat the new password", "newpass2")
        click(view, "Reset password")
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast())
        type(view, "New password", "abc")
        type(view, "Repeat the new password", "abc")
        click(view, "Reset password")
        assertEquals("The code or password is too short", ShadowToast.getTextOfLatestToast())
        type(view, "New password", "newpass1")
        type(view, "Repeat the new password", "newpass1")
        click(view, "Reset password")
        waitFor("activity closed") { activity.isFinishing }
        assertEquals(200, post("/v2/login/password", """{"phone":"13800000001","password":"newpass1"}"""))
        assertEquals(400, post("/v2/login/password", """{"phone":"13800000001","password":"oldpass1"}"""))
    }

    @Test
    fun weChatUnbindIsRefusedWhenItIsTheOnlyCredential() {
        login { isWechatBound = true }
        val activity = Robolectric.buildActivity(AGAccountAndSafeActivity::class.java).setup().get()
        waitFor("rows") { "WeChat" in texts(activity.window.decorView) }
        click(activity.window.decorView, "WeChat")
        waitFor("notice") { textViews(activity).any { it.startsWith("WeChat is your only way to log in") } }
        assertFalse("/v2/user/wechat/unbind" in server.requestLog)
    }

    // The app's side

    private fun login(setup: User.() -> Unit) {
        val user = server.users.create().apply(setup)
        TokenManager.setToken(server.users.issueToken(user))
        AGV2UserUtils.saveLoginParams(JustOneNet.gson.fromJson(server.gson.toJson(server.users.info(user)), com.norbelia.total.bean.AGV2UserInfo::class.java))
    }

    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.window?.decorView

    private fun nodes(view: View?): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> =
            if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        idle(50)
        return view?.let { roots(it).flatMap { r -> all(r.semanticsOwner.rootSemanticsNode) } }.orEmpty()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(view: View?): List<String> = nodes(view).flatMap { it.texts() }

    private fun node(view: View?, text: String, action: Any): SemanticsNode =
        nodes(view).firstOrNull { text in it.texts() && action in it.config.map { e -> e.key } }
            ?: nodes(view).firstOrNull { n -> action in n.config.map { e -> e.key } && n.children.any { text in it.texts() } }
            ?: throw AssertionError("no \"$text\" to act on among ${texts(view)}")

    private fun click(view: View?, text: String) {
        node(view, text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    /** Taps the first switch on the page. */
    private fun toggle(view: View?) {
        nodes(view).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    private fun type(view: View?, label: String, value: String) {
        node(view, label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(50)
    }

    /** Texts of the plain views (DialogX dialogs) on the page. */
    private fun textViews(activity: Activity): List<String> {
        fun all(v: View): List<TextView> = (v as? TextView)?.let { listOf(it) } ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()
        return all(activity.window.decorView).map { it.text.toString() }
    }

    private fun clickView(activity: Activity, text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())
        waitFor("\"$text\"") { textViews(activity).contains(text) }
        all(activity.window.decorView).first { it is TextView && it.text.toString() == text }.performClick()
        idle(300)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; requests ${server.requestLog}; toast ${ShadowToast.getTextOfLatestToast()}")
            idle(100)
            Thread.sleep(20)
        }
    }

    // The stand-in's side

    private fun post(path: String, body: String): Int {
        val conn = URL(server.url() + path).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write(body.toByteArray()) }
        return com.google.gson.JsonParser.parseString(conn.inputStream.bufferedReader().readText()).asJsonObject.get("code").asInt
    }
}
