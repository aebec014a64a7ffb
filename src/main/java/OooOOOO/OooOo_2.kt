package OooOOOO

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** The composed factory of a border: draws a [width] outline of [brush] in [shape]. */
class OooOo_2(val width: Dp, val brush: Brush, val shape: Shape) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) = modifier.border(width, brush, shape)
}
