/*
 * Static, stateless helpers for comparing byte ranges, checking offset and count bounds, clamping
 * and building a divider string; nothing is shared between calls, so Kotlin and Java callers use
 * them freely.
 */
package util

/**
 * Array helpers shared by the byte strings, the colour transfer functions and the logger.
 */
object ArrayUtil {
    /**
     * True when [byteCount] bytes of [a] from [aOffset] equal those of [b] from [bOffset].
     */
    @JvmStatic
    fun rangeEquals(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        // Indices are not checked here, so a range running past either array's end throws
        // ArrayIndexOutOfBoundsException; callers check the bounds first.
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    /**
     * Throws when [offset] and [byteCount] don't lie within [size].
     */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Or-ing the two values is negative when either one is. Comparing size - offset avoids the
        // overflow that offset + byteCount could hit. With size 10, offset 4 and byteCount 7, 6 <
        // 7 throws.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * coerceIn throws IllegalArgumentException when min is greater than max; clamp(1.2, 0f, 1f)
     * gives 1.0.
     */
    @JvmStatic
    fun clamp(value: Double, min: Float, max: Float): Double = value.coerceIn(min.toDouble(), max.toDouble())

    /**
     * A divider of 64 characters, grown one [step] at a time from an empty string.
     */
    @JvmStatic
    fun buildDivider(step: (String) -> String): Any = (1..64).fold("") { divider, _ -> step(divider) }
}
