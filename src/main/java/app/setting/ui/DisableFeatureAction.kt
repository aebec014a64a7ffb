/*
 * Turns the held state off, then calls the view model's setFeatureEnabled with false.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

internal class DisableFeatureAction(
    private val enabledState: MutableState<Boolean>,
    private val activity: FreedomSettingActivity,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = false
        activity.viewModel.setFeatureEnabled(false)
    }
}
