/*
 * Text-field callback that stores each new value unchanged in the shared state, which the field
 * then shows.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class InputChangeAction(
    private val inputState: MutableState<String>,
) : (String) -> Unit {
    /**
     * Copies the edited text into inputState.
     */
    override fun invoke(value: String) {
        inputState.value = value
    }
}
