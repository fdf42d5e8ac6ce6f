/*
 * What the SDK page tests share to read a page as Compose's test rule does: the Compose roots in a
 * view tree, their semantics nodes, the texts a node shows, and running the main looper.
 */
package com.norbelia.total

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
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
