package colors

import androidx.compose.ui.graphics.Color

object Palette {
    /** The fill of the icons' paths; Icon tints it. */
    val pathFill = Color.Black
}
