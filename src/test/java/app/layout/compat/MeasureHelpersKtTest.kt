/*
 * Tests the MeasureHelpersKt lookups: codes 1 to 5 map to 0L through 4L and any other code throws
 * NullPointerException, stages 1 to 5 have names, and combineHash mixes three ints.
 */
package app.layout.compat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class MeasureHelpersKtTest {
    @Test
    fun codesOneToFiveMapOntoZeroToFourAndOthersThrow() {
        assertEquals(listOf(0L, 1L, 2L, 3L, 4L), (1..5).map { MeasureHelpersKt.toLongCode(it) })
        for (code in listOf(0, 6)) assertThrows(NullPointerException::class.java) { MeasureHelpersKt.toLongCode(code) }
        // throwNull throws whatever its arguments are.
        assertThrows(NullPointerException::class.java) { MeasureHelpersKt.throwNull(Any(), 0, 0, 0) }
    }

    @Test
    fun stagesAreNamedAndOthersReadNull() {
        assertEquals(
            listOf("Measuring", "LookaheadMeasuring", "LayingOut", "LookaheadLayingOut", "Idle", "null"),
            (1..6).map { MeasureHelpersKt.measureStageName(it) },
        )
    }

    @Test
    fun combineHashAddsTheFirstTwoAndMultipliesByTheThird() {
        // (2 + 3) * 4 = 20.
        assertEquals(20, MeasureHelpersKt.combineHash(2, 3, 4))
    }
}
