/*
 * Checks SelectorComparator's two modes: mode 0 wraps a two-argument compare function, and mode 1
 * compares by each selector in turn until one differs.
 */
package app.util.compare

import org.junit.Assert.assertEquals
import org.junit.Test

class SelectorComparatorTest {
    private val words = listOf("pear", "fig", "apple", "kiwi", "date")

    @Test
    fun comparesThroughAFunctionOrSelectorsInTurn() {
        val byLength = SelectorComparator(0, { a: String, b: String -> a.length - b.length })
        // sortedWith is stable, so the three length-4 words keep their input order: pear, kiwi,
        // date.
        assertEquals(listOf("fig", "pear", "kiwi", "date", "apple"), words.sortedWith(byLength))

        val selectors = arrayOf<(String) -> Comparable<*>?>({ it.length }, { it })
        // Equal lengths fall through to the second selector, which orders date, kiwi, pear
        // alphabetically.
        assertEquals(listOf("fig", "date", "kiwi", "pear", "apple"), words.sortedWith(SelectorComparator(1, selectors)))
        // a null value sorts first
        val nullable = listOf("b", null, "a")
        assertEquals(listOf(null, "a", "b"), nullable.sortedWith(SelectorComparator(1, arrayOf<(String?) -> Comparable<*>?>({ it }))))
        // no selectors: every pair is equal and the order is kept
        assertEquals(words, words.sortedWith(SelectorComparator(1, arrayOf<(String) -> Comparable<*>?>())))
    }
}
