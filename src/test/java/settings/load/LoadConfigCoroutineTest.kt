/*
 * Checks the suspending loadConfig path of the settings view model against storage. Values are
 * written through Config.get().save() or as raw keys, then a fresh view model is loaded and its
 * states compared. Items that were never set must come back with their defaults. The second test
 * changes states through the view model's setters and loads another instance to prove each change
 * was stored.
 */
package settings.load

import androidx.test.core.app.ApplicationProvider
import com.lormevik.ui.viewmodel.FreedomSettingVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.Config

@RunWith(RobolectricTestRunner::class)
class LoadConfigCoroutineTest {
    @Before
    fun setUp() = Config.init(ApplicationProvider.getApplicationContext())

    private fun loaded() = FreedomSettingVM().also { runBlocking { it.loadConfig() } }

    @Test
    fun loadsSavedValuesAndDefaultsElsewhere() {
        Config.get().apply {
            isEmoji = true
            isImmersive = true
            isDisablePlugin = true
        }.save()
        // Written under this exact key, and the loaded isHidePhotoButton state picks it up.
        Config.kv.putBoolean("issHidePhotoButton", true)
        Config.kv.putInt("photoButtonType", 0)
        Config.kv.putString("videoFilterKeywords", "猫")

        val vm = loaded()

        assertEquals(true, vm.isEmojiDownload.value)
        assertEquals(true, vm.isImmersive.value)
        assertEquals(true, vm.isHidePhotoButton.value)
        assertEquals(0, vm.photoButtonType.value)
        assertEquals("猫", vm.videoFilterKeywords.value)
        // The next four items were never written, so these are the defaults loadConfig falls back
        // to.
        assertEquals(false, vm.isOwnerDir.value)
        assertEquals(false, vm.isDownload.value)
        assertEquals("经验, 探索, 商城", vm.hideTabKeywords.value)
        assertEquals("[10, 3]", vm.timedExitValue.value)
        // the config's plugin switch is mirrored into the store
        assertEquals(true, vm.isDisablePluginState.value)
        assertEquals(true, Config.kv.getBoolean("isDisablePlugin", false))
    }

    @Test
    fun changedValuesAreReadBackByAFreshViewModel() {
        loaded().apply {
            changeIsLongtimeVideo(true)
            changeIsHidePhotoButton(true)
            changeRadioIndex(1)
            changeHideTabKeywords("商城")
            // These two calls show up below in isImmersive and isDisablePluginState.
            setFeatureLevelEnabled(true)
            setToggleEnabled(true)
        }

        // Only stored values can reach this second instance, so each assertion proves one setter
        // persisted.
        val vm = loaded()

        assertEquals(true, vm.isLongVideoTip.value)
        assertEquals(true, vm.isHidePhotoButton.value)
        assertEquals(1, vm.photoButtonType.value)
        assertEquals("商城", vm.hideTabKeywords.value)
        assertEquals(true, vm.isImmersive.value)
        assertEquals(true, vm.isDisablePluginState.value)
    }
}
