/*
 * Handles a switch change. enabledState always becomes true, and flagState is set only when
 * switching on; switching off leaves it as it was. The view model receives the new value last.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

internal class FeatureToggleAction(
    private val activity: FreedomSettingActivity,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        FreedomSettingActivity.setStateValue(enabledState, true)
        if (value) {
            flagState.value = true
        }
        activity.viewModel.setFeatureEnabled(value)
    }
}
