/*
 * Tests the LayoutHelpersKt lookups and string joiners: codes 1 to 5 become bytes 0 to 4, other
 * codes throw NullPointerException, and bound states 1 and 2 have names.
 */
package app.layout.measure

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class LayoutHelpersKtTest {
    @Test
    fun codesOneToFiveMapOntoZeroToFourAndOthersThrow() {
        assertEquals(listOf<Byte>(0, 1, 2, 3, 4), (1..5).map { LayoutHelpersKt.toByteCode(it) })
        for (code in listOf(0, 6)) assertThrows(NullPointerException::class.java) { LayoutHelpersKt.toByteCode(code) }
        assertThrows(NullPointerException::class.java) { LayoutHelpersKt.throwNull(Any()) }
    }

    @Test
    fun boundStatesAreNamedAndOthersReadNull() {
        // An unknown state yields the four-letter string "null", not a null reference.
        assertEquals(listOf("BoundReached", "Finished", "null"), (1..3).map { LayoutHelpersKt.boundStateName(it) })
    }

    @Test
    fun joinersConcatenateInOrder() {
        assertEquals("a1b", LayoutHelpersKt.startBuilder("a", 1, "b").toString())
        assertEquals("a1b2", LayoutHelpersKt.concatWithInts("a", 1, "b", 2))
        // appendStrings appends to the given builder and keeps what it already holds.
        assertEquals("xyz", LayoutHelpersKt.appendStrings(StringBuilder("x"), "y", "z"))
    }
}
