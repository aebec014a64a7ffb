package app.setting.ui

import OooOOo0.Oooo000_2
import androidx.compose.foundation.lazy.LazyItemScope as OooO_2
import androidx.compose.runtime.Composer
import com.lormevik.ui.activity.FreedomSettingActivity

internal class ShowVideoDurationTipItem(
    private val activity: FreedomSettingActivity,
) : (OooO_2, Composer, Int) -> Unit {
    /**
     * The switch shows isLongVideoTip from the view model, and toggling goes through
     * ConfirmVideoLimitAction.
     */
    override fun invoke(scope: OooO_2, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FreedomSettingActivity.SwitchSettingItem(
                activity,
                "视频时长超过10分钟提示",
                "避免你die在厕所",
                false,
                Oooo000_2.OooOoOO(activity.viewModel.isLongVideoTip, false, composer),
                ConfirmVideoLimitAction(activity),
                null,
                null,
                composer,
                16777270,
                100,
            )
        }
    }
}
