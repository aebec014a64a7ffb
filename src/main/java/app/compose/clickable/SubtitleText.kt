package app.compose.clickable

import OooOoOO.q
import OooOoo.o00O000o
import OooOoo.oOO
import OooOoo.oOOO00Oo
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import o0ooOO0.o0OOO0o_2

/**
 * Emits [text] in a typography style recolored from the current color set.
 */
class SubtitleText(val text: String, val parentChanged: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = q.OooooOo(Modifier, 0.0f, 12, 1)
            // The typography style is read first, then given a color read from the current color
            // set.
            val style = o0OOO0o_2.OooO00o(
                composer.consume(oOOO00Oo.OooO00o_5).body1,
                composer.consume(o00O000o.OooO00o_5).secondary,
                0L, null, 0L, 4194302,
            )
            // This shift reads different bits than the other texts. For example, 0x400 shr 9 is 2,
            // and 2 or 0x30 gives 0x32.
            oOO.OooO0O0(
                text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, ((parentChanged shr 9) and 0xe) or 0x30, 0, 65532,
            )
        }
    }
}
