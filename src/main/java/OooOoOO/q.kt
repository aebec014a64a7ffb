package OooOoOO

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object q {
    /** Modifier.padding(horizontal, vertical), in dp; mask 1 leaves horizontal and mask 2 vertical at 0. */
    fun OooooOo(modifier: Modifier, horizontal: Float, vertical: Int, defaults: Int) = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )

    /** Modifier.padding(all), in dp. */
    fun OooooO0(modifier: Modifier, all: Int) = modifier.padding(all.dp)
}
