package app.filename

/**
 * Sanitizes a file name by removing or replacing characters that are illegal on most file systems.
 */
object FileNameSanitizer {
    fun sanitize(name: String): String {
        val replacements = mapOf(
            " " to "",
            "<" to "\u2039",
            ">" to "\u203a",
            "\"" to "\u201d",
            "'" to "\u2019",
            "\\" to "-",
            "$" to "\u00A5",
            "/" to "-",
            "|" to "-",
            "*" to "-",
            ":" to "-",
            "?" to "\uFF1F"
        )
        var result = name
        val whitespace = java.util.regex.Pattern.compile("\\s")
        // Every whitespace character is removed first, so the space entry above never matches
        // anything.
        result = whitespace.matcher(result).replaceAll("")
        // No replacement produces a key character, so order does not matter: "a b/c?.txt" becomes
        // "ab-c？.txt".
        for ((from, to) in replacements) {
            result = result.replace(from, to)
        }
        return result
    }
}
