/*
 * Builds a rounded-corner Compose shape from a whole-number radius in dp, so 8 gives 8.dp corners.
 */
package app.color.math

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ChannelMath {
    /**
     * A shape whose corners are rounded by [radius] dp.
     */
    fun channel(radius: Int): CornerBasedShape = RoundedCornerShape(radius.dp)
}
