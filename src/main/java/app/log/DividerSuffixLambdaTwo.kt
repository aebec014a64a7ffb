/*
 * Function object returning its input with one dashed box-drawing character appended.
 */
package app.log

class DividerSuffixLambdaTwo : (String) -> String {
    override fun invoke(it: String): String = it + "┄"
}
