/*
 * Forwards each received Boolean unchanged to the view model's setToggleEnabled on the activity.
 */
package app.setting.ui

import com.lormevik.ui.activity.FreedomSettingActivity

internal class VmToggleAction(
    private val activity: FreedomSettingActivity,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.viewModel.setToggleEnabled(value)
    }
}
