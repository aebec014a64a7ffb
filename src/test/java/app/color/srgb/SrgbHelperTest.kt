/*
 * Checks SrgbHelper's mapping of codes to bytes, its string joining, and its sRGB encoding.
 */
package app.color.srgb

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SrgbHelperTest {
    @Test
    fun codesOneAndTwoMapOntoZeroAndOneAndOthersThrowAndStringsJoinInOrder() {
        assertEquals(listOf<Byte>(0, 1), (1..2).map { SrgbHelper.toByteCode(it) })
        for (code in listOf(0, 3)) assertThrows(NullPointerException::class.java) { SrgbHelper.toByteCode(code) }
        assertEquals("abc", SrgbHelper.joinStrings("a", "b", "c"))
    }

    @Test
    fun applyEncodesSrgbOnBothBranchesAndKeepsTheSign() {
        val srgb = SrgbHelper()
        // 0.5 takes the power branch, 1.055 × 0.5^(1/2.4) − 0.055 ≈ 0.7354. 0.001 lies below
        // 0.0031308 and takes the linear branch, 12.92 × 0.001. Negative input mirrors positive
        // input.
        assertEquals(0.7354, srgb.apply(0.5), 1e-4)
        assertEquals(-0.7354, srgb.apply(-0.5), 1e-4)
        assertEquals(0.01292, srgb.apply(0.001), 1e-9)
    }
}
