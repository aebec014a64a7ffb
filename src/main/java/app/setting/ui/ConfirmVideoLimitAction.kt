/*
 * Defers the long-video tip switch: the question, worded by the new value, and the view-model call
 * wait in confirmState until the dialog is confirmed.
 */
package app.setting.ui

import com.lormevik.ui.activity.FreedomSettingActivity

internal class ConfirmVideoLimitAction(
    private val activity: FreedomSettingActivity,
) : (Boolean) -> Unit {
    /**
     * Asks in a dialog first; the long-video tip changes only when the dialog is confirmed.
     */
    override fun invoke(value: Boolean) {
        activity.confirmState.value =
            "确定${if (value) "开启" else "关闭"}视频时长超过10分钟提示?" to { activity.viewModel.changeIsLongtimeVideo(value) }
    }
}
