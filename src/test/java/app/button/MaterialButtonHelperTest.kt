/*
 * Checks, on a real MaterialButton under a Material 3 theme, how MaterialButtonHelper builds the
 * background. That background is a ripple drawable, a stroked shape, and a second shape whose
 * stroke can take the surface colour; the tests also follow how insets, colour updates and shape
 * changes reach those parts. The helper starts from an 8-unit corner model and creates no
 * drawables until updateInsets runs.
 */
package app.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.ShapeAppearanceModel
import com.lormevik.fplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaterialButtonHelperTest {
    private val button = MaterialButton(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Material3_Light))
    private val helper = MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(8f).build())

    @Test
    fun insetsBuildTheStrokedRippleBackgroundAndKeepTheContentInPlace() {
        helper.strokeWidth = 4
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        helper.rippleColor = ColorStateList.valueOf(Color.BLUE)
        button.setPaddingRelative(5, 20, 5, 10)
        // updateInsets builds the background and adds the insets to the existing padding: 20 + 6
        // at the top and 10 + 3 at the bottom.
        helper.updateInsets(6, 3)

        assertSame(helper.rippleDrawable, button.background)
        assertEquals(listOf(26, 13), listOf(button.paddingTop, button.paddingBottom))
        val stroked = helper.getShapeDrawable(false)!!
        assertEquals(4f, stroked.strokeWidth)
        assertEquals(Color.RED, stroked.strokeColor!!.defaultColor)
        // The other shape's stroke stays transparent until useSurfaceColor is set and the colours
        // are updated again.
        assertEquals(Color.TRANSPARENT, helper.getShapeDrawable(true)!!.strokeColor!!.defaultColor)

        helper.useSurfaceColor = true
        helper.updateMaterialColors()
        assertEquals(MaterialColors.getColor(button, R.attr.colorSurface),
            helper.getShapeDrawable(true)!!.strokeColor!!.defaultColor)

        val rounder = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build()
        // The new model reaches both shapes and the ripple layer as the same instance.
        helper.updateShapeAppearance(rounder)
        assertSame(rounder, helper.getShapeDrawable(false)!!.shapeAppearanceModel)
        assertSame(rounder, helper.getShapeDrawable(true)!!.shapeAppearanceModel)
        assertSame(rounder, helper.getRippleLayer()!!.shapeAppearanceModel)
    }

    @Test
    fun beforeTheBackgroundExistsOnlyTheModelIsKept() {
        val rounder = ShapeAppearanceModel.builder().setAllCornerSizes(20f).build()
        helper.updateShapeAppearance(rounder)
        // Without updateInsets there is no background yet, so these calls only store the model and
        // the getters return null.
        helper.updateMaterialColors()
        assertNull(helper.getShapeDrawable(false))
        assertNull(helper.getRippleLayer())
        assertSame(rounder, helper.shapeAppearance)
    }
}
