/*
 * Same as EnableStateAction: each call sets the held state to true.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState

internal class EnableStateAltAction(
    private val enabledState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = true
    }
}
