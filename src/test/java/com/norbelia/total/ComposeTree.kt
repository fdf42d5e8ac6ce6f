/*
 * What the SDK page tests share to read a page as Compose's test rule does: the Compose roots in a
 * view tree, their semantics nodes, the texts a node shows, running the main looper, and tapping,
 * typing and waiting on a page.
 */
package com.norbelia.total

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManagerGlobal
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** A view and every view under it. */
internal fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

/** The outermost Compose roots in a view tree. */
internal fun composeRoots(v: View): List<ViewRootForTest> =
    if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()

/** A semantics node and every node under it. */
internal fun SemanticsNode.withDescendants(): List<SemanticsNode> = listOf(this) + children.flatMap { it.withDescendants() }

/** The texts and icon descriptions a node shows. */
internal fun SemanticsNode.texts(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

/** Hands state written outside a composition to the recomposers, then runs the main looper for [millis]. */
internal fun idle(millis: Long) {
    Snapshot.sendApplyNotifications()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** Lets [millis] of wall-clock time pass while the main looper runs, for work done on other threads. */
internal fun idleRealTime(millis: Long) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        idle(50)
        Thread.sleep(20)
    }
}

/** Every window's root view but a finishing activity's: the activities', dialogs', sheets' and menus'. */
internal fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { activityOf(it)?.isFinishing != true }

/** The activity a window's root view belongs to: its window's context, else the context it was made with. */
private fun activityOf(root: View): Activity? {
    var context: Context? = runCatching { ReflectionHelpers.getField<Window>(root, "mWindow").context }.getOrNull() ?: root.context
    while (context !is Activity && context is ContextWrapper) context = context.baseContext
    return context as? Activity
}

/** The root views a page names: a view, an activity's window or a list of views; null, none yet. */
private fun roots(page: Any?): List<View> = when (page) {
    is Activity -> listOf(page.window.decorView)
    is View -> listOf(page)
    is List<*> -> page.filterIsInstance<View>()
    else -> emptyList()
}

/**
 * The Compose nodes on [page], every window unless it is named. As Compose's test rule does, what
 * changed is laid out first (lazy lists and grids compose their items while measuring), then a frame
 * runs, so that no frame the layout asked for is still waiting when a test ends and the looper is reset.
 */
internal fun nodes(page: Any? = windows()): List<SemanticsNode> {
    val roots = roots(page).flatMap { composeRoots(it) }
    roots.forEach { if (it.view.isLaidOut) it.measureAndLayoutForTest() }
    idle(20)
    return roots.flatMap { it.semanticsOwner.rootSemanticsNode.withDescendants() }
}

/** The texts and icon descriptions on [page]. */
internal fun texts(page: Any? = windows()): List<String> = nodes(page).flatMap { it.texts() }

/** The first (or [last]) node on [page] that shows [text] and has [action], or whose child shows it, once one is there. */
private fun node(page: Any?, text: String, action: SemanticsPropertyKey<*>, last: Boolean): SemanticsNode {
    fun find(): SemanticsNode? {
        val all = nodes(page)
        val found = all.filter { text in it.texts() && it.config.contains(action) }
            .ifEmpty { all.filter { n -> n.config.contains(action) && n.children.any { text in it.texts() } } }
        return if (last) found.lastOrNull() else found.firstOrNull()
    }
    waitFor("\"$text\" to act on") { find() != null }
    return find()!!
}

/** Taps the first (or [last]) node on [page] that shows [text]. */
internal fun click(page: Any?, text: String, last: Boolean = false) {
    node(page, text, SemanticsActions.OnClick, last).config[SemanticsActions.OnClick].action!!.invoke()
    idle(100)
}

internal fun click(text: String, last: Boolean = false) = click(windows(), text, last)

/** Replaces the text of the field on [page] that shows [label]. */
internal fun type(page: Any?, label: String, value: String) {
    node(page, label, SemanticsActions.SetText, false).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    idle(100)
}

internal fun type(label: String, value: String) = type(windows(), label, value)

/** Runs the main looper until [condition] holds, for work done on other threads; fails after a minute. */
internal fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 60_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what; toast ${ShadowToast.getTextOfLatestToast()}; showing ${texts()}")
        idle(100)
        Thread.sleep(20)
    }
}
