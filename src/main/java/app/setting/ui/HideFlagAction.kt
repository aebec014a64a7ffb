/*
 * Sets flagState to false through the activity's setStateValue helper on each call.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

internal class HideFlagAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        FreedomSettingActivity.setStateValue(flagState, false)
    }
}
