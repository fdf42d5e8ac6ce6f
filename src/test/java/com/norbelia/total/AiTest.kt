/*
 * Drives the app's AI writing help sheet and AI chat page under Robolectric, reading and tapping
 * their Compose nodes through the shared page helpers. A local AnGuoServer is started for each
 * test and stopped after it. Tests log in by creating an account on it and setting its token. They
 * then check what reaches the screen, the clipboard, started intents, the chat view model and the
 * server's request log and balances. Waits poll the main looper, because streamed answers arrive
 * from other threads.
 */
package com.norbelia.total

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.countdown.day.activity.MainActivity
import com.norbelia.anguo.stub.User
import com.norbelia.total.activity.AGAiChatActivity
import com.norbelia.total.activity.integral.IntegralActivity
import com.norbelia.total.bean.TokenManager
import com.norbelia.total.net.api.AiApi
import com.norbelia.total.net.api.ShopApi
import com.norbelia.total.viewmodel.AGAiViewModel
import com.norbelia.total.utils.AGAiStreamHelper
import com.norbelia.total.bean.AGAiModel
import com.norbelia.total.utils.AGAiTextHelper
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** AI text optimise and the AI chat rows against the anguo-server stand-in, then their rules. */
@RunWith(RobolectricTestRunner::class)
class AiTest {
    /**
     * Started afresh before each test, so accounts, balances and the request log never carry over
     * between tests.
     */
    private lateinit var server: AnGuoServer
    /**
     * The account last logged in, kept so a test can read its balance on the server side
     * afterwards.
     */
    private var user: User? = null

    @Before
    fun setUp() {
        server = AnGuoServer.startForApp()
    }

    @After
    fun tearDown() = server.stop()

    // AI text optimise

    @Test
    fun noteInTheEditorIsRewrittenByTheOptimiseSheetOnlyWhereSelected() {
        logIn()
        val activity = launch()
        click("New")
        waitFor("the editor") { "New event" in texts() }
        type("Note", "buy milk today")
        // Selects characters 4 to 8 of "buy milk today", which is "milk", so only that word is
        // sent and later replaced.
        nodes().first { "Note" in it.texts() && it.config.contains(SemanticsActions.SetSelection) }
            .config[SemanticsActions.SetSelection].action!!.invoke(4, 8, true)
        idle(100)

        click("AI writing help")
        waitFor("the free model") { "echo-lite" in texts() }
        // The sheet counts the selected characters: "milk" is 4.
        assertTrue("Original text (4)" in texts())
        click("Optimise")
        // The test expects the request's instruction plus the selected word, all in capitals, as
        // the streamed answer.
        val result = "REQUIREMENT: POLISH THIS TEXT AND KEEP ITS MEANING\n\nTEXT:\nMILK"
        waitFor("the streamed result") { "Try again" in texts() && result in texts() }

        // The last two clickable nodes with no text or description are taken as apply, then copy;
        // this relies on their order on the sheet.
        val (apply, copy) = textlessButtons().takeLast(2)
        copy.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(result, clipboard(activity))
        apply.config[SemanticsActions.OnClick].action!!.invoke()
        // Only the selection is swapped, so the field keeps "buy " and " today" around the result.
        waitFor("the rewritten note") { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "buy $result today" } }
    }

    @Test
    fun optimiseSheetRefusesBlankTextAndAsksALoggedOutUserToLogIn() {
        val activity = launch()
        // The callback fails the test if anything is applied; a blank text must never get that
        // far.
        AGAiTextHelper.showOptimizeDialog(activity, "   ") { fail("nothing to apply") }
        waitFor("the blank hint") { "Type some text first" in texts() }
        assertFalse(enabled("Optimise"))

        AGAiTextHelper.showOptimizeDialog(activity, "a note") { fail("nothing to apply") }
        waitFor("a second sheet") { enabled("Optimise") }
        // The second sheet sits above the first, so the last Optimise node is the one that is now
        // enabled.
        click("Optimise", last = true)
        waitFor("the login sheet") { activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") != null }
        // Being logged out must stop the request before any chat call reaches the server.
        assertFalse(CHAT_PATH in server.requestLog)
    }

    @Test
    fun paidModelWithZeroPointsOffersRechargeOrTheFreeModel() {
        logIn(points = 0)
        // Saved before launch so the sheet opens with the paid model already chosen.
        AGAiStreamHelper.saveSelectedModel(AGAiModel("norbelia/writer-pro"))
        val activity = launch()
        val note = EditText(activity).apply { setText("tea at five") }
        // The selection is given end-first; 7 to 11 covers "five", and the asserts expect only
        // that word to be rewritten.
        note.setSelection(11, 7)
        AGAiTextHelper.showOptimizeDialog(activity, note)
        waitFor("the paid model") { "writer-pro" in texts() && "Paid" in texts() }
        click("Optimise")
        waitFor("the points dialog") { dialogButton(activity, "Get points") != null }
        dialogButton(activity, "Get points")!!.performClick()
        // Get points must open IntegralActivity without sending any chat request.
        assertEquals(IntegralActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(CHAT_PATH in server.requestLog)

        waitFor("the dialog closed") { dialogButton(activity, "Get points") == null }
        click("Optimise")
        waitFor("the points dialog again") { dialogButton(activity, "Use a free model") != null }
        dialogButton(activity, "Use a free model")!!.performClick()
        waitFor("a result from the free model") { "Try again" in texts() }
        // Taking the free model from the dialog also saves it as the selected model.
        assertEquals("norbelia/echo-lite", AGAiStreamHelper.getCachedSelectedModel()!!.id)
        // The first of the last two textless buttons is apply, as in the editor test.
        textlessButtons().takeLast(2).first().config[SemanticsActions.OnClick].action!!.invoke()
        idle(300)
        // DOT_MATCHES_ALL is needed because the result holds line breaks. The kept prefix and the
        // capitalised word show that only "five" was replaced.
        assertTrue(note.text.toString(), note.text.toString().matches(Regex("tea at REQUIREMENT: .*\\nFIVE", RegexOption.DOT_MATCHES_ALL)))
        assertEquals("Text replaced", ShadowToast.getTextOfLatestToast())
    }

    // AI chat

    @Test
    fun chatSendsAPictureAsBase64AndStreamsTheAnswer() {
        logIn()
        val activity = openChat()
        waitFor("the models") { "echo-lite" in texts() }

        click("Attach a picture")
        // The picker is started for a result, so it is taken from the shadow and answered
        // directly.
        val picked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picked.intent.action)
        val file = File(activity.cacheDir, "cat.png").apply { writeBytes(png()) }
        shadowOf(activity).receiveResult(picked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor("the thumbnail") { "Attached picture" in texts() }

        type("Message", "hello there")
        click("Send")
        // The answer echoes the message in capitals with a byte count of at least 1, which shows
        // the picture reached the server.
        waitFor("the answer") { texts().any { it.matches(Regex("HELLO THERE \\[picture received: [1-9][0-9]* bytes]")) } }
        // The attachment preview is cleared once the message is sent.
        assertFalse("Attached picture" in texts())
        // The test expects a JPEG data URL here even though a PNG was picked.
        assertTrue(viewModel(activity).messages[2].image!!.startsWith("data:image/jpeg;base64,"))

        waitFor("the picture in the row") { "Picture" in texts() }
        click("Picture")
        waitFor("the preview") { "Picture preview" in texts() }
    }

    @Test
    fun chatRowsCopyShareRegenerateEditAndTakeARolePreset() {
        logIn()
        val activity = openChat()
        val vm = viewModel(activity)
        // The new account's welcome balance is 20000.
        waitFor("the models and the new account's points") { "echo-lite" in texts() && "\ud83d\udc8e 20000" in texts() }
        type("Message", "first question")
        click("Send")
        waitFor("the answer") { "FIRST QUESTION" in texts() && !vm.isChatting.value }

        // last picks the answer row's Copy rather than any earlier row's.
        click("Copy", last = true)
        assertEquals("FIRST QUESTION", clipboard(activity))
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())

        click("Share", last = true)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        assertEquals("FIRST QUESTION", (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        click("Regenerate")
        waitFor("the model menu") { "norbelia/writer-pro" in texts() }
        click("norbelia/writer-pro")
        // Regenerating replaces the answer in place, so the list stays at four messages.
        waitFor("the answer again") { !vm.isChatting.value && vm.messages.size == 4 && vm.messages[3].content == "FIRST QUESTION" }
        assertEquals("norbelia/writer-pro", vm.selectedModel.value.id)
        // 20000 less the 8 points the paid answer cost gives 19992, which the server's newest
        // record confirms.
        waitFor("the balance after the paid answer") { "\ud83d\udc8e 19992" in texts() }
        val shop = runBlocking { ShopApi.integralRecords(false) }.data!!
        assertEquals(19992L, shop.integral)
        assertEquals(-8L, shop.records.first().integral)

        click("Edit message", last = true)
        waitFor("the edit dialog") { "Save" in texts() }
        setText("FIRST QUESTION", "an edited answer")
        click("Save")
        waitFor("the edited row") { "an edited answer" in texts() }
        assertEquals("an edited answer", vm.messages[3].content)

        // The list composes only the rows it shows, so it scrolls back to index 0 to bring the
        // role row into the tree.
        nodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
        waitFor("the role row") { "Role" in texts() }
        // With the list at the top, the first Edit message belongs to the role row.
        click("Edit message")
        waitFor("the role dialog") { "Translator" in texts() }
        click("Translator")
        val translator = "You are a translator. Translate what the user writes into English."
        waitFor("the preset in the editor") { nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == translator } }
        click("Save")
        waitFor("the new role") { vm.messages[0].content == translator }
    }

    // Rules

    @Test
    fun chatRefusesAPaidModelWithoutPointsAndAsksALoggedOutUserToLogIn() {
        val activity = openChat()
        val vm = viewModel(activity)
        waitFor("the models") { "echo-lite" in texts() }
        type("Message", "hi")
        click("Send")
        waitFor("the login sheet") { activity.supportFragmentManager.findFragmentByTag("AGLoginBottomSheetDialog") != null }
        // A logged-out send adds nothing, so only the starting two messages remain.
        assertEquals(2, vm.messages.size)

        logIn(points = 3)
        click("echo-lite")
        waitFor("the model list") { "norbelia/writer-pro" in texts() }
        click("norbelia/writer-pro")
        waitFor("the paid model chosen") { "writer-pro" in texts() }
        click("Send")
        // With 3 points the paid model is refused in the answer row, and the balance below shows
        // nothing was charged.
        waitFor("the refusal") { !vm.isChatting.value && vm.messages.size == 4 }
        assertEquals("not enough points for norbelia/writer-pro", vm.messages[3].content)
        assertEquals(3L, user!!.integral)
    }

    @Test
    fun leavingTheChatPageStopsTheStream() {
        logIn()
        val activity = openChat()
        val vm = viewModel(activity)
        waitFor("the models") { "echo-lite" in texts() }
        // 16 characters repeated 40 times makes 640, so a full echo would be at least that long.
        type("Message", "a long question ".repeat(40))
        click("Send")
        waitFor("the first chunks") { vm.messages.size == 4 && vm.messages[3].safeContent.isNotEmpty() }

        // Replacing the content view removes the chat page's Compose content, which the test
        // expects to cancel the stream.
        activity.setContentView(View(activity))
        idle(100)
        assertTrue(vm.streamJob.value!!.isCancelled)
        val stopped = vm.messages[3].safeContent
        // Waits in real time, so any chunk still arriving from another thread would show up in the
        // compare below.
        idleRealTime(500)
        assertEquals(stopped, vm.messages[3].safeContent)
        // Shorter than the full 640-character echo, so the stream stopped partway.
        assertTrue(stopped.length < 640)
    }

    // The server's side

    /** A new account, logged in; given [points], its balance is set to them after the welcome points. */
    private fun logIn(points: Long? = null) {
        // Creates the account while holding the server's monitor.
        val made = synchronized(server) { server.users.create() }
        TokenManager.setToken(server.users.issueToken(made))
        if (points != null) {
            // Fetching the balance once first lets the welcome points be granted before the
            // balance is overwritten, so they cannot land on top of it later.
            runBlocking { AiApi.getIntegral() }
            made.integral = points
        }
        user = made
    }

    // The app's side

    private fun launch(): FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The chat page, the way a user reaches it: the Settings tab's AI chat entry. */
    private fun openChat(): AGAiChatActivity {
        val main = launch()
        click("Settings")
        click("AI chat")
        // Builds the chat activity from the exact intent the Settings entry started, so its extras
        // match a real visit.
        return Robolectric.buildActivity(AGAiChatActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * The provider returns the view model the activity already holds, so tests can read its
     * messages and stream job.
     */
    private fun viewModel(activity: AGAiChatActivity) = ViewModelProvider(activity)[AGAiViewModel::class.java]

    /**
     * Reads the first item of the primary clip; this throws if nothing was copied.
     */
    private fun clipboard(context: Context) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * An 8 by 8 PNG, small but with a non-zero byte count.
     */
    private fun png(): ByteArray =
        ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun clickable(n: SemanticsNode) = n.config.contains(SemanticsActions.OnClick)

    private fun textlessButtons() = nodes().filter { clickable(it) && it.texts().isEmpty() }

    /**
     * A node counts as enabled when it can be clicked and carries no Disabled property.
     */
    private fun enabled(text: String) =
        nodes().any { text in it.texts() && clickable(it) && it.config.getOrNull(SemanticsProperties.Disabled) == null }

    private fun setText(current: String, value: String) {
        // Finds the field by the text it now holds, because the edit dialog's field shows the
        // message itself.
        nodes().first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == current }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(100)
    }

    /** A DialogX dialog's button, which is a plain view in the activity's window. */
    private fun dialogButton(activity: Activity, text: String): View? {
        // Walks the window's views depth first and returns the first shown TextView with exactly
        // this text.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(activity.window.decorView)
    }

    private companion object {
        /**
         * The chat request path, checked in the server's request log to prove no chat call was
         * made.
         */
        const val CHAT_PATH = "/v2/ai/chat"
    }
}
