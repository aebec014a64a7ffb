package graphics.vector

import platform.compat.ColorValue

import androidx.compose.ui.graphics.vector.PathNode

object PathDataParser {
    @JvmField
    val defaultFlags = 0

    init {
        ColorValue.DEFAULT
    }

    @JvmStatic
    fun parsePathData(pathData: String?): List<PathNode> =
        if (pathData != null) {
            PathNodeCollector().apply {
                nodes.clear()
                var start = 0
                var end = 1

                // Splits pathData into segments, each starting at a command letter and running up
                // to the next one.
                while (end < pathData.length) {
                    end = nextStart(pathData, end)
                    val s = pathData.substring(start, end)

                    // i stays 0 while the segment is parsed, so w[i] is the command letter. It is
                    // then reused to move start to the next letter.
                    var i = 0

                    // Drops every character with code 32 or below, so spaces, tabs and newlines
                    // around a segment are removed.
                    val w = s.trim { it.code - 32 <= 0 }

                    if (w.isNotEmpty()) {
                        (if (w[0] == 'z' || w[0] == 'Z') {
                            FloatArray(0)
                        } else {
                            var currIndex = 0
                            // Each number needs at least one character, so w.length slots always
                            // suffice. For example, "M1,2" has 4 characters and 2 numbers.
                            val floatVal = FloatArray(w.length)
                            // Index 0 holds the command letter, so numbers start at 1.
                            var startPosition = 1
                            val lastChar = w.length
                            while (startPosition < lastChar) {
                                var endPosition = nextEnd(w, startPosition)
                                // a minus sign or a second decimal point already starts the next number
                                val detectedE = endPosition < w.length &&
                                    (w[endPosition] == '-' || w[endPosition] == '.')

                                if (startPosition < endPosition) {
                                    floatVal[currIndex] = w.substring(
                                        startPosition,
                                        endPosition,
                                    ).toFloat()
                                    currIndex += 1
                                }
                                // A comma or space is skipped. A minus sign or dot is kept because
                                // it begins the next number, so "1-2" gives 1 and -2.
                                if (!detectedE) {
                                    endPosition += 1
                                }
                                startPosition = endPosition
                            }

                            // set the count of the target buffer
                            floatVal.copyOfRange(0, currIndex)
                        }).let { add(w[i], it) }
                    }
                    i = end
                    end += 1
                    start = i
                }
                // A command letter in the last position is still emitted, with no arguments. For
                // example, "M1,2z" adds z here.
                if (end - start == 1 && start < pathData.length) {
                    add(pathData[start], floatArrayOf())
                }
            }.nodes
        } else {
            // A null pathData yields an empty list rather than an error.
            emptyList()
        }

    /**
     * calculate the position of the next command letter (any letter except 'e' or 'E')
     *
     * @param s the string to search
     * @param end the position to start searching from
     */
    private fun nextStart(s: String, end: Int): Int {
        // e and E are skipped so exponents such as "1e-5" stay inside one number.
        var index = end

        while (index < s.length) {
            when (s[index].code) {
                in 'A'.code..'Z'.code,
                in 'a'.code..'z'.code,
                -> if (s[index] != 'e' && s[index] != 'E') {
                    return index
                }

                else -> {}
            }

            index++
        }

        return index
    }

    /**
     * calculate the position of the next comma, space, minus sign (outside of an exponent), or decimal point
     * (with one already found)
     *
     * @param s the string to search
     * @param st the start position of the substring to search
     * @return the position
     */
    private fun nextEnd(s: String, st: Int): Int {
        var index = st
        var prev = false
        var pointDetected = false

        while (index < s.length) {
            when (s[index]) {
                ' ', ',' -> {
                    break
                }

                '-' -> {
                    // A minus sign at the start, or right after e or E, belongs to the current
                    // number.
                    if (index != st && !prev) {
                        break
                    }
                }

                '.' -> {
                    // A second dot begins a new number, so ".5.5" gives .5 and .5.
                    if (!pointDetected) {
                        pointDetected = true
                    } else {
                        break
                    }
                }
            }
            // Records whether the previous character was an exponent marker.
            prev = (s[index] == 'e' || s[index] == 'E')

            index += 1
        }

        return index
    }
}
