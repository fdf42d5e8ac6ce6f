/*
 * Builds a Compose TextStyle from a flat argument list plus an int mask, for callers that cannot
 * use Kotlin default arguments. Only the nine non-nullable value parameters consult the mask, each
 * falling back to its Unspecified value when its bit is set. Every nullable parameter is handed to
 * TextStyle exactly as passed, whatever the mask holds.
 */
@file:JvmName("TextStyleKt")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit

/**
 * Java-callable TextStyle constructor taking the full parameter list; each set bit of mask (bit n
 * for parameter n) takes that parameter's default.
 */
@JvmName("TextStyle")
fun TextStyle(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?,
    mask: Int, marker: Any?,
): TextStyle {
    // A parameter counts as given when its bit is clear. Infix and binds tighter than ==, so this
    // reads (mask and (1 shl bit)) == 0. For example, mask 0x802 sets bits 1 and 11, so fontSize
    // and background become Unspecified while color keeps its value.
    fun given(bit: Int) = mask and (1 shl bit) == 0
    // The arguments go positionally, so their order must stay exactly that of TextStyle's
    // parameter list. The bit numbers are positions in that list (color 0, letterSpacing 7,
    // hyphens 22). Swapping two arguments of the same type would still compile but style the wrong
    // property.
    return TextStyle(
        if (given(0)) color else Color.Unspecified, if (given(1)) fontSize else TextUnit.Unspecified, fontWeight,
        fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, if (given(7)) letterSpacing else TextUnit.Unspecified,
        baselineShift, textGeometricTransform, localeList, if (given(11)) background else Color.Unspecified,
        textDecoration, shadow, drawStyle, if (given(15)) textAlign else TextAlign.Unspecified,
        if (given(16)) textDirection else TextDirection.Unspecified, if (given(17)) lineHeight else TextUnit.Unspecified,
        textIndent, platformStyle, lineHeightStyle, if (given(21)) lineBreak else LineBreak.Unspecified,
        if (given(22)) hyphens else Hyphens.Unspecified, textMotion,
    )
}
