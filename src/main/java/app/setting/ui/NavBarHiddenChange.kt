/*
 * Switch callback that only updates the shared navigation-bar flag; nothing is written to storage
 * here.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class NavBarHiddenChange(
    private val navBarHidden: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /** Writes the navigation bar switch's new state. */
    override fun invoke(value: Boolean) {
        navBarHidden.value = value
    }
}
