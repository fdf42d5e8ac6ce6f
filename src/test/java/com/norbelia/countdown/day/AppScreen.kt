/*
 * Drives the app's screen the way a user does under Robolectric: lets the main looper run frames,
 * reads the texts the Compose screen shows, taps and types through its semantics tree, and saves
 * a PNG of the window.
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
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

class AppScreen(val activity: Activity) {

    /** Runs queued work and a few frames, until background exports have finished. */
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

    private fun nodes(): List<SemanticsNode> {
        val owner = root(activity.window.decorView)?.semanticsOwner ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(owner.rootSemanticsNode)
        return all
    }

    private fun SemanticsNode.strings(): List<String> {
        val texts = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map(AnnotatedString::text)
        val edit = config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text
        val described = config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty()
        return texts + listOfNotNull(edit) + described
    }

    /** Every text, field value and icon description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.strings() }

    fun shows(text: String): Boolean = texts().any { it == text }

    /** Taps the smallest clickable element that shows this text (or has it as its description). */
    fun click(text: String) {
        val node = nodes().filter { it.config.contains(SemanticsActions.OnClick) && text in it.strings() }
            .minByOrNull { it.boundsInRoot.width * it.boundsInRoot.height }
            ?: error("Nothing clickable shows \"$text\"; the screen shows ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Replaces the text of the field whose label, placeholder or current value is [field]. */
    fun type(field: String, value: String) {
        val node = nodes().firstOrNull { it.config.contains(SemanticsActions.SetText) && field in it.strings() }
            ?: error("No text field \"$field\"; the screen shows ${texts()}")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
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
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
