/*
 * Compares the transfer functions with Compose's Rgb. ParametricTransferFunction evaluates a curve
 * forward (kind 1) or inverted (kind 0). InverseTransferFunction inverts a curve or, with kind 0,
 * applies an Rgb's eotf clamped to 0..1. The gamma functions raise to a power or to its inverse.
 */
package color.transfer

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.TransferParameters
import org.junit.Assert.assertEquals
import org.junit.Test

class TransferFunctionTest {
    /**
     * Points on both sides of sRGB's 0.04045 breakpoint between its linear and power segments.
     */
    private val inputs = listOf(0.0, 0.001, 0.02, 0.04045, 0.2, 0.5, 1.0)

    /**
     * An Rgb with sRGB primaries and white point but the given curve, used to compute expected
     * values.
     */
    private fun rgb(p: TransferParameters) = Rgb("test", ColorSpaces.Srgb.primaries, ColorSpaces.Srgb.whitePoint, p)

    @Test
    fun parametricCurvesMatchComposeRgb() {
        val srgb = ColorSpaces.Srgb.transferParameters!!
        // e and f are 0 for plain sRGB.
        val curve = ParametricCurve(srgb.gamma, srgb.a, srgb.b, srgb.c, srgb.d, 0.0, 0.0)
        for (x in inputs) {
            assertEquals(ColorSpaces.Srgb.eotf(x), ParametricTransferFunction(curve, 1).apply(x), 1e-12)
            assertEquals(ColorSpaces.Srgb.oetf(x), ParametricTransferFunction(curve, 0).apply(x), 1e-12)
        }
        // with e and f offsets, InverseTransferFunction undoes the forward curve
        val p = TransferParameters(2.2, 0.9, 0.1, 0.5, 0.1, 0.02, 0.01)
        val withOffsets = ParametricCurve(p.gamma, p.a, p.b, p.c, p.d, p.e, p.f)
        // (Rgb clamps what oetf gives into its range, so the inputs start where the output is positive)
        for (x in inputs.drop(2)) {
            assertEquals(rgb(p).eotf(x), ParametricTransferFunction(withOffsets, 1).apply(x), 1e-12)
            assertEquals(rgb(p).oetf(x), InverseTransferFunction(1, withOffsets).apply(x), 1e-12)
        }
    }

    @Test
    fun kind0ClampsIntoTheRgbRange() {
        val srgb = ColorSpaces.Srgb as Rgb
        assertEquals(srgb.eotf(0.5), InverseTransferFunction(0, srgb).apply(0.5), 0.0)
        assertEquals(1.0, InverseTransferFunction(0, srgb).apply(1.7), 0.0)
        assertEquals(0.0, InverseTransferFunction(0, srgb).apply(-0.3), 0.0)
    }

    @Test
    fun gammaFunctionsInvertEachOtherAndIgnoreNegatives() {
        assertEquals(0.25, GammaFunction(2.0).apply(0.5), 1e-12)
        assertEquals(0.5, InverseGammaFunction(2.0).apply(0.25), 1e-12)
        // Negative inputs give 0 rather than NaN.
        assertEquals(0.0, GammaFunction(2.2).apply(-0.5), 0.0)
        assertEquals(0.0, InverseGammaFunction(2.2).apply(-0.5), 0.0)
    }
}
