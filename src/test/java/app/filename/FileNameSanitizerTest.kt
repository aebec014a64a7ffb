/*
 * Checks that the sanitizer drops spaces, tabs and newlines, turns ':', '/' and '|' into '-', and
 * swaps quotes, '<', '>', '?' and '$' for look-alike Unicode characters.
 */
package app.filename

import org.junit.Assert.assertEquals
import org.junit.Test

class FileNameSanitizerTest {
    @Test
    fun removesWhitespaceAndReplacesIllegalCharacters() {
        assertEquals("ab-c\uFF1F.txt", FileNameSanitizer.sanitize("a b/c?.txt"))
        // a title pasted with a tab, a newline and every character a file system refuses
        assertEquals(
            "my-\u201dbest\u201d\u20391-2\u203a\uFF1F\u2019s\u00A5-.mp4",
            FileNameSanitizer.sanitize("my:\t\"best\" <1/2>?'s\$|\n.mp4")
        )
    }
}
