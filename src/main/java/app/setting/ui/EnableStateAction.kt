/*
 * Callback that sets the held Boolean state to true on each call.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class EnableStateAction(
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = true
    }
}
