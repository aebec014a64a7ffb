/*
 * Passes the chosen Boolean to the view model's setFeatureLevelEnabled, then marks enabledState
 * true through setStateValue, whichever value was chosen.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

internal class FeatureLevelAction(
    private val enabledState: MutableState<Boolean>,
    private val activity: FreedomSettingActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.setFeatureLevelEnabled(value)
        FreedomSettingActivity.setStateValue(enabledState, true)
    }
}
