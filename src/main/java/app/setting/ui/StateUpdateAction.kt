/*
 * Copies each received Boolean into valueState, so the state always holds the latest value.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class StateUpdateAction(
    private val valueState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        valueState.value = value
    }
}
