/*
 * Aliases for three callback shapes; the aliases add no type of their own.
 */
package callbacks

/** The function types the compiled settings rows are cast to. */
typealias Callback0 = () -> Unit
typealias Callback1 = (Boolean) -> Unit
typealias Callback2 = (Any?, Any?) -> Any?
