/*
 * Holds one MutableStateFlow per settings control and, through the change and set methods, updates
 * that flow and persists the value in one of two places. Switches backed by a Config property go
 * through saveConfig, which sets the property on the shared config object and rewrites its file.
 * The rest, including the keyword and timed-exit texts, go straight into the Config.kv store. For
 * WebDav, the active host, username and password sit under their own keys and a set of JSON
 * strings serves as history; updateWebDav rebuilds both webDavConfig and webDavHistory from the
 * store.
 */
package com.lormevik.ui.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KMutableProperty1
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import storage.Config
import webdav.WebDav

/**
 * The settings screen's state. Each change* shows the new value and saves it where loadConfig
 * (settings.load) reads it back: the switches of Config into the config file, the others into
 * Config.kv under the key that loadConfig reads.
 */
class FreedomSettingVM : ViewModel() {
    /**
     * Must be assigned before any change that goes through saveConfig, because reading an
     * unassigned lateinit throws UninitializedPropertyAccessException. The changes that write only
     * to Config.kv never read it.
     */
    lateinit var config: Config

    val isDownload = MutableStateFlow(false)
    val isOwnerDir = MutableStateFlow(false)
    val isNotification = MutableStateFlow(false)
    val isEmojiDownload = MutableStateFlow(false)
    val isVibrate = MutableStateFlow(false)
    val isTranslucent = MutableStateFlow(false)
    val isNeat = MutableStateFlow(false)
    val isRemoveSticker = MutableStateFlow(false)
    val isClearMode = MutableStateFlow(false)
    val isCommentColorMode = MutableStateFlow(false)
    val isRemoveBottomCtrlBar = MutableStateFlow(false)
    val isHidePhotoButton = MutableStateFlow(false)
    val photoButtonType = MutableStateFlow(2)
    val isVideoFilter = MutableStateFlow(false)
    val videoFilterKeywords = MutableStateFlow("")
    val isDialogFilter = MutableStateFlow(false)
    val longPressMode = MutableStateFlow(false)
    val isPreventAccidentalTouch = MutableStateFlow(false)
    val isLongVideoTip = MutableStateFlow(false)
    val isAutoPlay = MutableStateFlow(false)
    val isImmersive = MutableStateFlow(false)
    val isHideTab = MutableStateFlow(false)
    val hideTabKeywords = MutableStateFlow("")
    val isWebDav = MutableStateFlow(false)
    val isKeepAwake = MutableStateFlow(false)
    val isTimedExit = MutableStateFlow(false)
    val timedExitValue = MutableStateFlow("")
    val isDisablePluginState = MutableStateFlow(false)

    /** The WebDav config in use, loaded while the WebDav switch is on. */
    val webDavConfig = MutableStateFlow(WebDav.Config("", "", ""))
    /** The WebDav configs saved so far. */
    val webDavHistory = MutableStateFlow<List<WebDav.Config>>(emptyList())

    // Writes the config file only when the switch really changes, so loading doesn't rewrite it.
    private fun saveConfig(switch: KMutableProperty1<Config, Boolean>, value: Boolean) {
        if (switch.get(config) == value) return
        // The setter writes into the map that Config delegates its switches to, and save
        // serializes that map, so the set has to come first for the file to hold the new value.
        switch.set(config, value)
        config.save()
    }

    fun changeIsDownload(value: Boolean) {
        isDownload.value = value
        // Goes to the key-value store rather than through saveConfig, so it is written even when
        // unchanged and config is not read.
        Config.kv.putBoolean("isDownload", value)
    }

    fun changeIsOwnerDir(value: Boolean) {
        isOwnerDir.value = value
        saveConfig(Config::isOwnerDir, value)
    }

    fun changeIsNotification(value: Boolean) {
        isNotification.value = value
        saveConfig(Config::isNotification, value)
    }

    fun changeIsEmoji(value: Boolean) {
        isEmojiDownload.value = value
        saveConfig(Config::isEmoji, value)
    }

    fun changeIsVibrate(value: Boolean) {
        isVibrate.value = value
        saveConfig(Config::isVibrate, value)
    }

    fun changeIsTranslucent(value: Boolean) {
        isTranslucent.value = value
        saveConfig(Config::isTranslucent, value)
    }

    fun changeIsNeat(value: Boolean) {
        isNeat.value = value
        saveConfig(Config::isNeat, value)
    }

    fun changeIsRemoveSticker(value: Boolean) {
        isRemoveSticker.value = value
        Config.kv.putBoolean("isRemoveSticker", value)
    }

    fun changeIsClearMode(value: Boolean) {
        isClearMode.value = value
        saveConfig(Config::isClearMode, value)
    }

    fun changeIsCommentColorMode(value: Boolean) {
        isCommentColorMode.value = value
        saveConfig(Config::isCommentColorMode, value)
    }

    fun changeIsRemoveBottomCtrlBar(value: Boolean) {
        isRemoveBottomCtrlBar.value = value
        saveConfig(Config::isRemoveBottomCtrlBar, value)
    }

    fun changeIsHidePhotoButton(value: Boolean) {
        isHidePhotoButton.value = value
        // Whatever reads this setting back has to use this exact key string.
        Config.kv.putBoolean("issHidePhotoButton", value)
    }

    fun changePhotoButtonType(value: Int) {
        photoButtonType.value = value
        Config.kv.putInt("photoButtonType", value)
    }

    /** The photo button type's radio group. */
    fun changeRadioIndex(value: Int) = changePhotoButtonType(value)

    fun changeIsVideoFilter(value: Boolean) {
        isVideoFilter.value = value
        saveConfig(Config::isVideoFilter, value)
    }

    fun changeVideoFilterKeywords(value: String) {
        videoFilterKeywords.value = value
        Config.kv.putString("videoFilterKeywords", value)
    }

    fun changeIsDialogFilter(value: Boolean) {
        isDialogFilter.value = value
        saveConfig(Config::isDialogFilter, value)
    }

    fun changeLongPressMode(value: Boolean) {
        longPressMode.value = value
        Config.kv.putBoolean("longPressMode", value)
    }

    fun changeIsPreventAccidentalTouch(value: Boolean) {
        isPreventAccidentalTouch.value = value
        saveConfig(Config::isPreventAccidentalTouch, value)
    }

    fun changeIsLongtimeVideo(value: Boolean) {
        isLongVideoTip.value = value
        saveConfig(Config::isLongtimeVideo, value)
    }

    fun changeIsAutoPlay(value: Boolean) {
        isAutoPlay.value = value
        saveConfig(Config::isAutoPlay, value)
    }

    fun changeIsImmersive(value: Boolean) {
        isImmersive.value = value
        saveConfig(Config::isImmersive, value)
    }

    /** The immersive switch. */
    fun setFeatureLevelEnabled(value: Boolean) = changeIsImmersive(value)

    fun changeIsHideTab(value: Boolean) {
        isHideTab.value = value
        saveConfig(Config::isHideTab, value)
    }

    fun changeHideTabKeywords(value: String) {
        hideTabKeywords.value = value
        Config.kv.putString("hideTabKeywords", value)
    }

    fun changeIsWebDav(value: Boolean) {
        isWebDav.value = value
        Config.kv.putBoolean("isWebDav", value)
    }

    /** The WebDav switch. */
    fun setFeatureEnabled(value: Boolean) {
        // The switch is stored first so that updateWebDav, which checks isWebDav.value, loads or
        // blanks the active config by the new state; swapping the two calls would apply the old
        // one.
        changeIsWebDav(value)
        updateWebDav()
    }

    fun changeIsKeepAwake(value: Boolean) {
        isKeepAwake.value = value
        saveConfig(Config::isKeepAwake, value)
    }

    fun changeIsTimedExit(value: Boolean) {
        isTimedExit.value = value
        saveConfig(Config::isTimedExit, value)
    }

    fun changeTimedExitValue(value: String) {
        timedExitValue.value = value
        Config.kv.putString("timedExitValue", value)
    }

    /** The plugin switch, kept in the config and mirrored into the store as loadConfig does. */
    fun setToggleEnabled(value: Boolean) {
        isDisablePluginState.value = value
        // The value goes both into the config file and under isDisablePlugin in the store;
        // saveConfig skips the file when the value is unchanged, but the store write always
        // happens.
        saveConfig(Config::isDisablePlugin, value)
        Config.kv.putBoolean("isDisablePlugin", value)
    }

    /**
     * Loads the WebDav config in use (kept under webDavHost, webDavUsername and webDavPassword) while
     * the WebDav switch is on, and the saved configs.
     */
    fun updateWebDav() {
        // With the switch off, only the flow is blanked; the stored host, username and password
        // stay, so turning the switch back on restores them.
        webDavConfig.value = if (isWebDav.value) {
            WebDav.Config(
                Config.kv.getString("webDavHost", "")!!,
                Config.kv.getString("webDavUsername", "")!!,
                Config.kv.getString("webDavPassword", "")!!,
            )
        } else {
            WebDav.Config("", "", "")
        }
        // History is reloaded in both branches, so it still shows while the switch is off.
        loadWebDavHistory()
    }

    /**
     * Reads the saved configs from webDavHistory, each a JSON object of host, username and password.
     */
    fun loadWebDavHistory() {
        // Each entry is parsed as JSON, and one that is not a JSON object or lacks host, username
        // or password throws JSONException. The list follows the set's iteration order, not the
        // order of saving.
        webDavHistory.value = Config.kv.getStringSet("webDavHistory", emptySet())!!.map {
            val json = JSONObject(it)
            WebDav.Config(json.getString("host"), json.getString("username"), json.getString("password"))
        }
    }

    /**
     * Makes the given config the one in use and adds it to the saved configs.
     */
    fun saveWebDav(host: String, username: String, password: String) {
        // These three keys are what updateWebDav reads back as the active config.
        Config.kv.putString("webDavHost", host)
        Config.kv.putString("webDavUsername", username)
        Config.kv.putString("webDavPassword", password)
        // The store hands back a copy, so adding to it changes nothing stored until putStringSet
        // writes it back below; being a set, it keeps an entry identical to one already saved only
        // once.
        val history = Config.kv.getStringSet("webDavHistory", LinkedHashSet())!!
        history.add(
            JSONObject().apply {
                put("host", host)
                put("username", username)
                put("password", password)
            }.toString()
        )
        Config.kv.putStringSet("webDavHistory", history)
        // Refreshes both flows; while the WebDav switch is off, webDavConfig stays blank even
        // though the new values are stored.
        updateWebDav()
    }
}
