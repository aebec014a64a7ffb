/*
 * Sets the shared status-bar flag from the switch; like the navigation-bar handler, it persists
 * nothing itself.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class StatusBarHiddenChange(
    private val statusBarHidden: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /** Writes the status bar switch's new state. */
    override fun invoke(value: Boolean) {
        statusBarHidden.value = value
    }
}
