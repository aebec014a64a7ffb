/*
 * Fills the settings view model from stored configuration. The config object is read on the IO
 * dispatcher and assigned first. Then each setting is pushed through its change method, one by
 * one. Some values come from the config object and others come from the key-value store, with
 * fallback defaults.
 */
package settings.load

import com.lormevik.ui.viewmodel.FreedomSettingVM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import storage.Config

suspend fun FreedomSettingVM.loadConfig() {
    // The read runs on the IO dispatcher, and the function then resumes on the caller's context.
    // Every later config.* read uses the object assigned here.
    config = withContext(Dispatchers.IO) {
        Config.get()
    }

    val sharedPreferences = Config.kv
    changeIsDownload(sharedPreferences.getBoolean("isDownload", false))
    changeIsOwnerDir(config.isOwnerDir)
    changeIsNotification(config.isNotification)
    changeIsEmoji(config.isEmoji)
    changeIsVibrate(config.isVibrate)
    changeIsTranslucent(config.isTranslucent)
    changeIsNeat(config.isNeat)
    changeIsRemoveSticker(sharedPreferences.getBoolean("isRemoveSticker", false))
    changeIsClearMode(config.isClearMode)
    changeIsCommentColorMode(config.isCommentColorMode)
    changeIsRemoveBottomCtrlBar(config.isRemoveBottomCtrlBar)
    changeIsHidePhotoButton(sharedPreferences.getBoolean("issHidePhotoButton", false))
    changePhotoButtonType(sharedPreferences.getInt("photoButtonType", 2))
    changeIsVideoFilter(config.isVideoFilter)
    // The keyword list is passed on as one comma-separated string, and the default is used when
    // nothing is stored.
    val keywordList = sharedPreferences.getString(
        "videoFilterKeywords",
        "直播, #生日, 广告, 买, 优惠"
    )!!
    changeVideoFilterKeywords(keywordList)
    changeIsDialogFilter(config.isDialogFilter)
    changeLongPressMode(sharedPreferences.getBoolean("longPressMode", false))
    changeIsPreventAccidentalTouch(config.isPreventAccidentalTouch)
    changeIsLongtimeVideo(config.isLongtimeVideo)
    changeIsAutoPlay(config.isAutoPlay)
    changeIsImmersive(config.isImmersive)
    changeIsHideTab(config.isHideTab)
    val blackList = sharedPreferences.getString(
        "hideTabKeywords",
        "经验, 探索, 商城"
    )!!
    changeHideTabKeywords(blackList)
    changeIsWebDav(sharedPreferences.getBoolean("isWebDav", false))
    // Runs after the WebDav switch has been set from storage.
    updateWebDav()
    changeIsKeepAwake(config.isKeepAwake)
    changeIsTimedExit(config.isTimedExit)

    // The timed-exit setting is kept as a string, defaulting to "[10, 3]", and handed over
    // unparsed.
    val timedExitValue = sharedPreferences.getString("timedExitValue", "[10, 3]")!!
    changeTimedExitValue(timedExitValue)

    // Unlike the others, this flag goes straight into isDisablePluginState instead of through a
    // change method.
    val disablePlugin = config.isDisablePlugin
    isDisablePluginState.value = disablePlugin
    // Write the plugin switch back to storage
    sharedPreferences.putBoolean("isDisablePlugin", disablePlugin)
}
