package com.norbelia.total

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentActivity
import com.norbelia.anguo.stub.AnGuoServer
import com.norbelia.total.activity.FullActivity
import com.norbelia.total.activity.WebViewActivity
import com.norbelia.total.activity.tts.AGTimbreListActivity
import com.norbelia.total.bean.tts.AGTimbreBaseBean
import com.norbelia.total.viewmodel.AGTimbreViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.awaitCancellation
import java.time.Duration

/** C16–C19 of jobs.md (the tool pages) against the anguo-server stand-in, then the rules they rest on. */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class ToolPagesTest {
    private lateinit var server: AnGuoServer
    private lateinit var recomposerFactory: WindowRecomposerFactory
    private val opened = mutableListOf<Activity>()

    @Before
    fun setUp() {
        server = AnGuoServer.startForApp()
        // As Compose's own test rule does: infinite animations (a spinner, a drop-down menu's
        // position polling) wait instead of running, so that the main looper can idle.
        recomposerFactory = WindowRecomposerPolicy.getAndSetFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    @After
    fun tearDown() {
        WindowRecomposerPolicy.setFactory(recomposerFactory)
        server.stop()
    }

    // C18
    @Test
    fun webPageOpensItsUrlUnderItsTitleAndTheTopBarIconsAct() {
        val url = "https://coupons.example/takeaway"
        val page = open(WebViewActivity::class.java, Intent().putExtra("url", url).putExtra("title", "Takeaway"))
        assertTrue("Takeaway" in texts())
        assertEquals(url, shadowOf(webView(page)).lastLoadedUrl)
        click("Back")
        assertTrue(page.isFinishing)

        val full = open(FullActivity::class.java, Intent().putExtra("url", url).putExtra("title", "Takeaway"))
        shadowOf(webView(full)).setCanGoBack(true)
        click("Back")
        assertEquals(1, shadowOf(webView(full)).goBackInvocations)
        assertFalse(full.isFinishing)
        click("Close")
        assertTrue(full.isFinishing)
    }

    // C19
    @Test
    fun voicePickerLoadsThenFiltersPreviewsAndSelects() {
        // The stand-in answers one request at a time; holding it keeps the voices loading.
        val picker = synchronized(server) {
            open(AGTimbreListActivity::class.java).also {
                assertTrue("spinner while loading", nodes().any { n -> n.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate })
                assertFalse("Xiaoyun" in texts())
            }
        }
        waitFor("voices") { "Xiaoyun" in texts() }
        assertEquals(VOICES, voicesShown())

        pick("All genders", "female")
        assertEquals(listOf("Xiaoyun", "Ruoxi", "Xiaomei"), voicesShown())

        val url = "https://voices.example/preview/xiaoyun.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
        clickFirst("Listen")
        val model = ViewModelProvider(picker as FragmentActivity)[AGTimbreViewModel::class.java]
        assertEquals(DataSource.toDataSource(url), shadowOf(ReflectionHelpers.getField<MediaPlayer>(model, "player")).dataSource)
        assertTrue(model.isPreviewPlaying)
        assertEquals(url, model.previewingTimbreUrl)

        clickFirst("Select voice")
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("Xiaoyun", (shadowOf(picker).resultIntent.getSerializableExtra("data") as AGTimbreBaseBean).name)
    }

    @Test
    fun voiceFiltersCombineAndEmotionMatchesWithinTheVoicesList() {
        open(AGTimbreListActivity::class.java)
        waitFor("voices") { "Xiaoyun" in texts() }
        pick("All scenes", "news")
        assertEquals(listOf("Xiaoyun", "Xiaogang"), voicesShown())
        pick("news", "All scenes")
        pick("All emotions", "happy")
        assertEquals(listOf("Ruoxi", "Aqiang", "Xiaomei"), voicesShown())
        pick("All genders", "female")
        assertEquals(listOf("Ruoxi", "Xiaomei"), voicesShown())
        pick("happy", "serious")
        assertEquals(listOf("Xiaoyun"), voicesShown())
        pick("female", "male")
        assertEquals(listOf("Laotie"), voicesShown())
        assertTrue("a voice without a preview shows no listen button", nodes().none { "Listen" in it.texts() })
    }

    // Helpers: the pages as a user reaches them, and their Compose semantics

    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get().also { opened += it }

    private fun voicesShown(): List<String> = texts().filter { it in VOICES }

    private fun webView(activity: Activity): WebView = views(activity.window.decorView).filterIsInstance<WebView>().single()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    /** Every window's views: the activities', dialogs' and drop-down menus'. */
    private fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return windows().filter { root -> opened.none { it.isFinishing && it.window.decorView === root } && activityOf(root.context)?.isFinishing != true }
            .flatMap { views(it) }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun activityOf(context: Context): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(): List<String> = nodes().flatMap { it.texts() }

    private fun clickable(text: String) = nodes().filter { text in it.texts() && SemanticsActions.OnClick in it.config.map { e -> e.key } }

    private fun clickFirst(text: String) {
        val node = clickable(text).firstOrNull() ?: throw AssertionError("no \"$text\" to click among ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle(100)
    }

    private fun click(text: String) {
        val found = clickable(text)
        if (found.size != 1) throw AssertionError("${found.size} \"$text\" to click among ${texts()}")
        clickFirst(text)
    }

    /** Opens the drop-down showing [current] and picks [option]. */
    private fun pick(current: String, option: String) {
        click(current)
        clickFirst(option)
        waitFor("menu closed") { clickable(option).size <= 1 }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; asked ${server.requestLog}; toast ${ShadowToast.getTextOfLatestToast()}")
            idle(100)
            Thread.sleep(20)
        }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    private companion object {
        val VOICES = listOf("Xiaoyun", "Xiaogang", "Ruoxi", "Aqiang", "Xiaomei", "Laotie")
    }
}
