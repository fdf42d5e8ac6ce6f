/*
 * Passes a Java caller's Dp straight to the Compose height, width and size modifiers, each
 * returning a new Modifier chained after the one given.
 */
@file:JvmName("SizeKt")

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Java-callable forms of the size modifiers that take a Dp. */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
