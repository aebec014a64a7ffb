/*
 * Lazy-list item that renders the switch row for saving emoji packs and comment videos or images.
 * The switch reads the view model's isEmojiDownload flow as Compose state, with false as its
 * initial value. Taps go to ConfirmEmojiSaveAction, which is built from the activity.
 */
package app.setting.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.lormevik.ui.activity.FreedomSettingActivity
import widgets.FlowStates

internal class SaveEmojiTipItem(
    private val activity: FreedomSettingActivity,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            FreedomSettingActivity.SwitchSettingItem(
                activity,
                "保存表情包/评论视频、图片",
                null,
                false,
                FlowStates.collectAsState(activity.viewModel.isEmojiDownload, false, composer),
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
