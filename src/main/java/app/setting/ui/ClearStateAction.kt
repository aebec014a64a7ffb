/*
 * Callback that switches the held Boolean state off on each call.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class ClearStateAction(
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = false
    }
}
