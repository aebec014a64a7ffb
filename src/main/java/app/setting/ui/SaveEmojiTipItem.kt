package app.setting.ui

import OooOOo0.Oooo000_2
import androidx.compose.foundation.lazy.LazyItemScope as OooO_2
import androidx.compose.runtime.Composer
import com.lormevik.ui.activity.FreedomSettingActivity

internal class SaveEmojiTipItem(
    private val activity: FreedomSettingActivity,
) : (OooO_2, Composer, Int) -> Unit {
    /**
     * Passes null as the subtitle, unlike ShowVideoDurationTipItem; toggling goes through
     * ConfirmEmojiSaveAction.
     */
    override fun invoke(scope: OooO_2, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FreedomSettingActivity.SwitchSettingItem(
                activity,
                "保存表情包/评论视频、图片",
                null,
                false,
                Oooo000_2.OooOoOO(activity.viewModel.isEmojiDownload, false, composer),
                ConfirmEmojiSaveAction(activity),
                null,
                null,
                composer,
                16777222,
                102,
            )
        }
    }
}
