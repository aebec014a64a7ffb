/*
 * Two fixed Compose colours built once: an icon path fill and a hint accent.
 */
package colors

import androidx.compose.ui.graphics.Color

object Palette {
    /** The fill of the icons' paths; Icon tints it. */
    val pathFill = Color.Black

    /** The accent colour of highlighted hint text (the theme's secondary colour). */
    val hintAccent = Color(0xffeda664)
}
