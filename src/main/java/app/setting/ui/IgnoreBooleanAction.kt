/*
 * Singleton Boolean callback that drops every value it receives.
 */
package app.setting.ui

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Intentionally does nothing
    }
}
