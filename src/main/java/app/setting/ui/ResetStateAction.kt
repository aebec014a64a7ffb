/*
 * Callback that sets the held Boolean state to false on each call.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class ResetStateAction(
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = false
    }
}
