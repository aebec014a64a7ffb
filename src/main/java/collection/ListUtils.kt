/*
 * An empty list gives an empty string; otherwise the first element is returned.
 */
package collection

object ListUtils {
    /**
     * The URL to download from: the list holds addresses of the same file, the first one is used.
     */
    fun toUrl(urlList: List<String>): String = urlList.firstOrNull().orEmpty()
}
