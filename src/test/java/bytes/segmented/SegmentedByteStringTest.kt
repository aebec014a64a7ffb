/*
 * Checks that SegmentedByteString reads, compares, hashes and writes exactly like a ByteString
 * holding the same bytes contiguously. Its directory lists each segment's running end (2, then 6),
 * followed by each segment's start within its array (2, then 0).
 */
package bytes.segmented

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SegmentedByteStringTest {
    // "abcdef" kept as "ab" at offset 2 of the first array and "cdef" at offset 0 of the second
    private val segmented = SegmentedByteString(
        arrayOf("xxab".toByteArray(), "cdefyy".toByteArray()), intArrayOf(2, 6, 2, 0)
    )
    private val plain = ByteString("abcdef".toByteArray())

    /**
     * Segments form a circular list, so the walk stops on returning to head, and an empty buffer
     * has no head.
     */
    private fun Buffer.bytes(): String {
        val out = StringBuilder()
        var s = head ?: return ""
        do {
            out.append(String(s.data, s.pos, s.limit - s.pos))
            s = s.next!!
        } while (s !== head)
        return out.toString()
    }

    @Test
    fun readsAcrossSegments() {
        assertEquals("abcdef", segmented.utf8())
        assertArrayEquals("abcdef".toByteArray(), segmented.toByteArray())
        // Index 3 is past the first segment's end of 2, so it reads byte 3 - 2 = 1 of the second
        // segment, starting from offset 0, which gives 'd'.
        assertEquals('d'.code.toByte(), segmented.internalGet(3))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { segmented.internalGet(6) }
        assertEquals("YWJjZGVm", segmented.base64())
        assertEquals(plain.toString(), segmented.toString())
    }

    @Test
    fun equalsAndHashesLikeItsBytes() {
        assertEquals(plain, segmented)
        assertEquals(segmented, plain)
        assertEquals(plain.hashCode(), segmented.hashCode())
        assertEquals(segmented.hashCode(), segmented.hashCode())
        assertFalse(segmented == ByteString("abcdeg".toByteArray()))
        assertFalse(segmented == ByteString("abcde".toByteArray()))
    }

    @Test
    fun rangeEqualsStaysInRange() {
        // Compares 3 bytes from index 1 with 3 bytes from index 1 of the array: "bcd" against
        // "bcd".
        assertTrue(segmented.rangeEquals(1, "zbcdz".toByteArray(), 1, 3))
        assertFalse(segmented.rangeEquals(1, "zbcez".toByteArray(), 1, 3))
        // A range running past either end gives false rather than an exception: 4 + 3 exceeds size
        // 6.
        assertFalse(segmented.rangeEquals(4, "efg".toByteArray(), 0, 3))
        assertFalse(segmented.rangeEquals(0, "ab".toByteArray(), 1, 2))
        assertTrue(segmented.rangeEquals(ByteString("abcdzz".toByteArray()), 4))
        assertFalse(segmented.rangeEquals(plain, 7))
    }

    @Test
    fun writeSharesSegmentsIntoTheBuffer() {
        val buffer = Buffer()
        ByteString("0".toByteArray()).write(buffer, 1)
        segmented.write(buffer, 6)
        assertEquals("0abcdef", buffer.bytes())
        assertEquals(7L, buffer.size)

        val part = Buffer()
        // Only the first byteCount bytes are written, even across the segment boundary.
        segmented.write(part, 3)
        assertEquals("abc", part.bytes())
        assertEquals(3L, part.size)
    }
}
