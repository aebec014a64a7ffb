/*
 * Click handler that only ever sets the shared help flag to true, never back to false.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class HelpIconClick(
    private val helpVisible: MutableState<Boolean>,
) : () -> Unit {
    /** Shows the keyword help. */
    override fun invoke() {
        helpVisible.value = true
    }
}
