// The painter's vector tree is internal to Compose UI.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics.vector

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Builds two painters in one composition: a source with a 48 by 32 viewport, and an outer painter
 * whose content runs VectorPainterLambda twice. The first call wraps the vector's paths and the
 * second records what it is passed.
 */
@RunWith(AndroidJUnit4::class)
class VectorPainterLambdaTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun painterLambdasComposeTheVectorsPathsAndPassThePaintersViewport() {
        val path = listOf(PathNode.MoveTo(0f, 0f), PathNode.LineTo(24f, 0f), PathNode.Close)
        val fill = SolidColor(colors.Palette.pathFill)
        // The same path is added twice, so the expected tree has two children.
        val vector = ImageVector.Builder("v", 24.dp, 24.dp, 24f, 24f).addPath(path, fill = fill).addPath(path, fill = fill).build()
        lateinit var painter: VectorPainter
        var viewport: Pair<Float, Float>? = null
        compose.setContent {
            val source = rememberVectorPainter(24.dp, 24.dp, 48f, 32f) { _, _ -> }
            painter = rememberVectorPainter(24.dp, 24.dp, 24f, 24f) { _, _ ->
                VectorPainterLambda(PainterContentLambda(vector), source).invoke(currentComposer, 0)
                // Records the width and height it receives. Getting 48 and 32 back shows the
                // source painter's viewport was forwarded, not the 24 by 24 of the painter being
                // drawn.
                val record = { w: Float, h: Float, _: Composer, _: Int -> viewport = w to h }
                VectorPainterLambda(record, source).invoke(currentComposer, 0)
            }
        }
        compose.waitForIdle()
        // Two children means the first call composed both of the vector's paths into this
        // painter's tree.
        assertEquals(2, painter.vector.root.numChildren)
        assertEquals(48f to 32f, viewport)
    }
}
