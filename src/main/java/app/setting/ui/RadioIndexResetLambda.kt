package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity

// Resets the selected radio index to 0 and passes it on to the view model.
internal class RadioIndexResetLambda(
    private val radioIndexState: MutableState<Int>,
    private val activity: FreedomSettingActivity,
) : Function0<Unit> {
    override fun invoke() {
        radioIndexState.value = 0
        // Passes the value just stored, so the view model always receives 0, matching the UI
        // state.
        activity.viewModel.changeRadioIndex(radioIndexState.value)
    }
}
