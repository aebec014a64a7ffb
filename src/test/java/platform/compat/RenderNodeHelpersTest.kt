/*
 * Checks that each small helper writes through to the platform property. On a RenderNode these are
 * alpha, elevation, Y translation, X scale and left offset. On a View they are autofill importance
 * and force-dark.
 */
package platform.compat

import android.graphics.RenderNode
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenderNodeHelpersTest {
    @Test
    fun forwardersSetThePlatformValues() {
        val node = RenderNode("test")
        RenderNodeAlphaHelper.applyAlpha(node, 0.5f)
        RenderNodeHelper.applyElevation(node, 3f)
        RenderNodeTransformHelper.applyTranslationY(node, 7f)
        app.layout.compat.RenderNodeHelper.setScaleX(node, 2f)
        RenderNodeOffsetHelper.applyOffsetLeftAndRight(node, 4)
        // Offsets add up: two shifts of 4 move left from 0 to 8.
        RenderNodeOffsetHelper.applyOffsetLeftAndRight(node, 4)
        assertEquals(listOf(0.5f, 3f, 7f, 2f, 8f), listOf(node.alpha, node.elevation, node.translationY, node.scaleX, node.left.toFloat()))

        val view = View(ApplicationProvider.getApplicationContext())
        ViewAutofillHelper.applyImportantForAutofill(view)
        app.layout.compat.ViewCompatHelper.disableForceDark(view)
        // Autofill importance becomes YES and force dark is no longer allowed.
        assertEquals(listOf<Any>(View.IMPORTANT_FOR_AUTOFILL_YES, false), listOf(view.importantForAutofill, view.isForceDarkAllowed))
    }
}
