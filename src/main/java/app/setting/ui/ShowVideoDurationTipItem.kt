/*
 * Lazy-list item that renders the switch row for the long-video tip, with both a title and a
 * subtitle string. The switch reads the view model's isLongVideoTip flow as Compose state, with
 * false as its initial value. Taps go to ConfirmVideoLimitAction, which is built from the
 * activity.
 */
package app.setting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lormevik.ui.activity.FreedomSettingActivity
import widgets.FlowStates

internal class ShowVideoDurationTipItem(
    private val activity: FreedomSettingActivity,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FreedomSettingActivity.SwitchSettingItem(
                activity,
                "视频时长超过10分钟提示",
                "避免你die在厕所",
                false,
                FlowStates.collectAsState(activity.viewModel.isLongVideoTip, false, composer),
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
