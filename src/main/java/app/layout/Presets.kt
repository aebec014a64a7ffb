/*
 * Builds one shared Shapes from ChannelMath.channel(4), (8) and (12) as its small, medium and
 * large shapes.
 */
package app.layout

import app.color.math.ChannelMath
import androidx.compose.material.Shapes as SrgbColor

class Presets {
  companion object {
    @JvmField
    val spec: SrgbColor =
        SrgbColor(
            ChannelMath.channel(4),
            ChannelMath.channel(8),
            ChannelMath.channel(12),
        )
  }
}
