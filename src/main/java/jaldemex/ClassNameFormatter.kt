/*
 * Turns a possibly null class into its binary name, or "null".
 */
package jaldemex

internal object ClassNameFormatter : Function1<Class<*>?, String> {
    override fun invoke(cls: Class<*>?): String = cls?.name.toString()
}
