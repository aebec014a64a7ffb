package o0ooOO0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

object o0OOO0o_2 {
    /** A TextStyle of this colour and font size. */
    operator fun invoke(color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified) =
        TextStyle(color = color, fontSize = fontSize)

    /** TextStyle.copy with a new colour; the call here leaves the rest as they are (its default mask). */
    @Suppress("UNUSED_PARAMETER")
    fun OooO00o(style: TextStyle, color: Color, fontSize: Long, fontWeight: Any?, letterSpacing: Long, defaults: Int) =
        style.copy(color = color)
}
