/*
 * Wraps an ImageVector as a four-argument composable lambda that renders the vector's root group
 * through composeWith.
 */
package graphics.vector

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import lambdas.composeWith

import kotlin.jvm.internal.Lambda

class PainterContentLambda(val content: ImageVector) : Lambda<Unit>(4),
    Function4<Float, Float, Composer, Int, Unit> {
    override fun invoke(viewportWidth: Float, viewportHeight: Float, composer: Composer, flags: Int) {
        // When the flags masked by 0xb equal 2 and the composer is skipping, the group is skipped
        // instead of re-rendered.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) { RenderVectorGroup(content.root) }
        }
    }
}
