package spacing

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Paddings {
    /** Modifier.padding(horizontal, vertical), in dp. */
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.padding(horizontal.dp, vertical.dp)

    /** The same, where mask 1 of [defaults] leaves horizontal and mask 2 vertical at its default 0. */
    fun symmetricPaddingDefault(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int) =
        symmetricPadding(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)
}
