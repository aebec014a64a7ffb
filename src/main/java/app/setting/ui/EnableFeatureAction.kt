/*
 * Clears enabledState, raises flagState through the activity's setStateValue helper, and then
 * enables the feature in the view model, in that order.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

internal class EnableFeatureAction(
    private val activity: FreedomSettingActivity,
    private val enabledState: MutableState<Boolean>,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        enabledState.value = false
        FreedomSettingActivity.setStateValue(flagState, true)
        activity.viewModel.setFeatureEnabled(true)
    }
}
