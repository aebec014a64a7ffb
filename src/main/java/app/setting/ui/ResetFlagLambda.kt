package app.setting.ui

import androidx.compose.runtime.MutableState

// Sets the shared flag back to false when invoked.
internal class ResetFlagLambda(
    val visible: MutableState<Boolean>,
) : Function0<Unit> {
    /**
     * Idempotent: calling it again leaves the flag false and changes nothing further.
     */
    override fun invoke() {
        visible.value = false
    }
}
