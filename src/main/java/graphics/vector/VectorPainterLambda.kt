// The painter's viewport size is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.vector

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.VectorPainter

import kotlin.jvm.internal.Lambda

/**
 * Adapts a four-argument vector content lambda into a two-argument composable by passing in the
 * painter's current viewport width and height.
 */
class VectorPainterLambda(
    val content: Function4<Float, Float, Composer, Int, Unit>,
    val painter: VectorPainter,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // When the flags masked by 0xb equal 2 and the composer is skipping, the group is skipped;
        // otherwise content runs with flags 0.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(
                painter.viewportSize.width,
                painter.viewportSize.height,
                composer,
                0,
            )
        }
    }
}
