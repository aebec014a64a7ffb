package OooOoo

import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import lambdas.composeWith

/**
 * Material's Text on an explicit composer. The calls here set only the text, the modifier and the
 * style; their default masks leave every other parameter at its default, and bit 1 (modifier) and
 * bit 16 (style) of the mask are honoured.
 */
@Suppress("UNUSED_PARAMETER")
object oOO {
    fun OooO0O0(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        Text(text, modifierOf(modifier, defaults), style = styleOf(style, defaults shr 16))
    }

    /** The AnnotatedString form, whose style is the 18th parameter (bit 17 of the mask). */
    fun OooO0OO(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        Text(text, modifierOf(modifier, defaults), style = styleOf(style, defaults shr 17))
    }

    private fun modifierOf(modifier: Modifier?, defaults: Int) = if (defaults and 2 != 0) Modifier else modifier!!

    @Composable
    private fun styleOf(style: TextStyle?, default: Int) =
        if (default and 1 != 0) androidx.compose.material.LocalTextStyle.current else style!!
}

/** Material's CircularProgressIndicator on an explicit composer; the calls here give a modifier and a stroke width. */
@Suppress("UNUSED_PARAMETER")
object o0OO000o {
    fun OooO00o(
        modifier: Modifier, color: Long, strokeWidth: Int, backgroundColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
}

object o00_2 {
    /** Material's Card with the given background colour and elevation (dp). */
    @Composable
    fun OooO00o(modifier: Modifier, shape: Shape, backgroundColor: Color, elevation: Int, content: @Composable () -> Unit) =
        Card(modifier, shape, backgroundColor, elevation = elevation.dp, content = content)
}

object o0O0O0Oo {
    @Composable
    fun OooO00o(colors: Colors, typography: Typography, content: @Composable () -> Unit) =
        MaterialTheme(colors, typography, content = content)
}

object oO00o00 {
    /** Material's Surface coloured [containerColor], with [contentColor] for its content. */
    @Composable
    fun OooO00o(modifier: Modifier, containerColor: Color, contentColor: Color, content: @Composable () -> Unit) =
        Surface(modifier, color = containerColor, contentColor = contentColor, content = content)
}

object oOO0O0 {
    @Composable
    fun OooO00o(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) = TextField(value, onValueChange)
}
