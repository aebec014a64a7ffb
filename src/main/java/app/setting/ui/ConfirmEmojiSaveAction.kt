/*
 * Switch handler that defers its change: it puts a question and the view-model call into
 * confirmState, and the activity's dialog runs that call only on confirm.
 */
package app.setting.ui

import com.lormevik.ui.activity.FreedomSettingActivity

internal class ConfirmEmojiSaveAction(
    private val activity: FreedomSettingActivity,
) : (Boolean) -> Unit {
    /**
     * Asks in a dialog first; the emoji-saving setting changes only when the dialog is confirmed.
     */
    override fun invoke(value: Boolean) {
        activity.confirmState.value =
            "确定${if (value) "开启" else "关闭"}保存表情包/评论视频、图片?" to { activity.viewModel.changeIsEmoji(value) }
    }
}
