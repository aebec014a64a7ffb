/*
 * instance is the Unit singleton itself, exposed to Java as a static field.
 */
package results

/** The Unit a compiled lambda returns. */
object VoidResult {
    @JvmField
    val instance = Unit
}
