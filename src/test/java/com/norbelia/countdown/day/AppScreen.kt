/*
 * Drives the app's screen the way a user does under Robolectric: lets the main looper run frames,
 * reads the texts the Compose screen shows, taps and types through its semantics tree, and saves
 * a PNG of the window with the dialogs shown over it.
 */
package com.norbelia.countdown.day

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class AppScreen(val activity: Activity) {

    /** Runs queued work and a few frames, until background exports have finished. */
    @JvmOverloads
    fun settle(rounds: Int = 6) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            Thread.sleep(10)
        }
    }

    private fun root(view: View): RootForTest? {
        if (view is RootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) root(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The nodes of the activity's window, then of each dialog shown over it. */
    private fun nodes(): List<SemanticsNode> {
        val windows = listOf(activity.window.decorView) +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        windows.mapNotNull { root(it)?.semanticsOwner }.forEach { walk(it.rootSemanticsNode) }
        return all
    }

    private fun SemanticsNode.strings(): List<String> {
        val texts = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text)
        val edit = config.getOrNull(SemanticsProperties.EditableText)?.text
        val described = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return texts + listOfNotNull(edit) + described
    }

    /** Every text, field value and icon description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.strings() }

    fun shows(text: String): Boolean = texts().any { it == text }

    /** Lets the app work until [text] shows, for results that come back from background work. */
    @JvmOverloads
    fun waitFor(text: String, seconds: Int = 10): Boolean {
        repeat(seconds * 10) {
            if (shows(text)) return true
            settle(2)
            Thread.sleep(100)
        }
        return shows(text)
    }

    /** How far down the screen the smallest element showing [text] is. */
    fun top(text: String): Float =
        nodes().filter { text in it.strings() && it.boundsInRoot.height > 0f }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }.boundsInRoot.top

    /** Taps the smallest clickable element that shows this text (or has it as its description). */
    fun click(text: String) {
        val node = nodes().filter { it.config.contains(SemanticsActions.OnClick) && text in it.strings() }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
            ?: error("Nothing clickable shows \"$text\"; the screen shows ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Replaces the text of the [index]th field whose label, placeholder or current value is [field]. */
    @JvmOverloads
    fun type(field: String, value: String, index: Int = 0) {
        val node = nodes().filter { it.config.contains(SemanticsActions.SetText) && field in it.strings() }.getOrNull(index)
            ?: error("No text field \"$field\"; the screen shows ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Replaces the text of the [index]th text field on screen, whatever it shows. */
    fun typeAt(index: Int, value: String) {
        val node = nodes().filter { it.config.contains(SemanticsActions.SetText) }[index]
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** Taps the [nth] clickable element (left to right) on the same row as [text], such as a row's icon buttons. */
    fun clickBeside(text: String, nth: Int) {
        val anchor = nodes().firstOrNull { text in it.strings() } ?: error("Nothing shows \"$text\"")
        val row = anchor.boundsInRoot
        val node = nodes()
            .filter { it.config.contains(SemanticsActions.OnClick) && text !in it.strings() }
            .filter { it.boundsInRoot.center.y in row.top..row.bottom && it.boundsInRoot.left >= row.right }
            .sortedBy { it.boundsInRoot.left }
            .getOrNull(nth) ?: error("No element beside \"$text\"")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Scrolls the scrollable containers until [text] is composed, then returns whether it is shown. */
    fun scrollTo(text: String): Boolean {
        repeat(12) {
            if (shows(text)) return true
            nodes().filter { it.config.contains(SemanticsActions.ScrollBy) }.forEach {
                it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f)
            }
            settle(2)
        }
        return shows(text)
    }

    fun savePng(file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // Dialogs shown over the activity, each at its place on the screen.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.forEach { dialog ->
            val at = IntArray(2).also(dialog::getLocationOnScreen)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
