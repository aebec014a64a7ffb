package OoooOoO

import androidx.compose.ui.graphics.Color

object e2 {
    /** The accent colour of highlighted hint text (the theme's secondary colour). */
    val OooO0Oo = Color(0xffeda664)
}
