/*
 * Checks InterpolatorHelper.lerp, which maps a time inside a start-to-end window onto a value
 * between two endpoints and holds the start value outside the window.
 */
package app.animation

import org.junit.Assert.assertEquals
import org.junit.Test

class InterpolatorHelperTest {
    @Test
    fun lerpRunsAcrossTheWindowOnly() {
        // Time 0.4 is halfway through the 0.2 to 0.6 window, so the result is halfway from 10 to
        // 20.
        assertEquals(15f, InterpolatorHelper.lerp(10f, 20f, 0.2f, 0.6f, 0.4f), 1e-5f)
        assertEquals(20f, InterpolatorHelper.lerp(10f, 20f, 0.2f, 0.6f, 0.6f), 0f)
        assertEquals(10f, InterpolatorHelper.lerp(10f, 20f, 0.2f, 0.6f, 0.1f), 0f)
        assertEquals(30f, InterpolatorHelper.lerp(30f, 20f, 0f, 1f, 0f), 0f)
        // Endpoints may run downwards: 0.75 of the way from 30 to 20 is 22.5.
        assertEquals(22.5f, InterpolatorHelper.lerp(30f, 20f, 0f, 1f, 0.75f), 1e-5f)
        // an empty window never divides by zero
        assertEquals(10f, InterpolatorHelper.lerp(10f, 20f, 0.5f, 0.5f, 0.5f), 0f)
    }
}
