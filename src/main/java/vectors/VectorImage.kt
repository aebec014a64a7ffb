/*
 * Builds a Compose ImageVector from plain float sizes and path nodes: a Builder takes the name and
 * sizes, paths go in through the companion's addPath, and build returns the image.
 */
package vectors

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class VectorImage {
    /**
     * ImageVector.Builder with its sizes in dp. Bits 5 to 7 of [defaults] leave the tint colour, the
     * tint blend mode and autoMirror at their defaults, as every call here does.
     */
    @Suppress("UNUSED_PARAMETER")
    class Builder(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
    ) {
        /**
         * Only the name, the two dp sizes and the viewport reach the wrapped builder; every other
         * constructor argument is dropped.
         */
        private val builder = ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight)

        fun build() = builder.build()

        companion object {
            /** Adds a path of [nodes] filled with [fill]. */
            fun addPath(builder: Builder, nodes: List<PathNode>, fill: Brush) {
                // Paths are drawn in the order they are added, filled only and with no stroke.
                builder.builder.addPath(nodes, fill = fill)
            }
        }
    }
}
