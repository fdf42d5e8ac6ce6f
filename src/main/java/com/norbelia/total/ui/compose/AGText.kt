/*
 * Wraps Material Text in fixed colours. Each public function picks one colour constant and passes
 * its text, style and modifier to AGColorText, and the resource overload of AGText33 resolves its
 * string id first.
 */
package com.norbelia.total.ui.compose

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.norbelia.total.ui.COLOR_333333
import com.norbelia.total.ui.COLOR_666666
import com.norbelia.total.ui.COLOR_999999
import com.norbelia.total.ui.COLOR_RED

/** Texts in the SDK's fixed greys and red; [style] is merged over the colour. */
@Composable
fun AGText33(text: String, style: TextStyle? = null, modifier: Modifier? = null) =
    AGColorText(text, COLOR_333333, style, modifier)

@Composable
fun AGText33(@StringRes text: Int, style: TextStyle? = null, modifier: Modifier? = null) =
    AGColorText(stringResource(text), COLOR_333333, style, modifier)

@Composable
fun AGText66(text: String, style: TextStyle? = null, modifier: Modifier? = null) =
    AGColorText(text, COLOR_666666, style, modifier)

@Composable
fun AGText99(text: String, style: TextStyle? = null, modifier: Modifier? = null) =
    AGColorText(text, COLOR_999999, style, modifier)

@Composable
fun AGTextRed(text: String, style: TextStyle? = null, modifier: Modifier? = null) =
    AGColorText(text, COLOR_RED, style, modifier)

@Composable
private fun AGColorText(text: String, color: Color, style: TextStyle?, modifier: Modifier?) {
    // The caller's style is merged over the colour, so it overrides any field it sets, colour
    // included, and a null style leaves only the colour. For example, AGTextRed(text,
    // TextStyle(fontSize = 12.sp)) stays red at 12sp.
    Text(text = text, modifier = modifier ?: Modifier, style = TextStyle(color = color).merge(style))
}
