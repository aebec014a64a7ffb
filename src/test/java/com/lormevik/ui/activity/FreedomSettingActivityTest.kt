/*
 * Drives the settings screen end to end, checking that it shows the stored config and that each
 * kind of edit reaches both the view model and the store. Every launch first waits for the default
 * hide-tab keywords to appear, which marks loading as finished. The helpers then scroll the lazy
 * list to an item, find the switch beside a title by its position, and read the activity's view
 * model. Values written before launch seed the screen, and later checks read raw store keys, so
 * the keys named here must match the ones the screen reads and writes.
 */
package com.lormevik.ui.activity

import android.app.Application
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.log.FileLogger
import com.lormevik.fplus.activity.HomeActivity
import java.util.Date
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.Config
import store.KvStore
import webdav.WebDav

@RunWith(AndroidJUnit4::class)
class FreedomSettingActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Waiting inside launch lets every test act on loaded values at once.
     */
    private fun launch(): ActivityScenario<FreedomSettingActivity> =
        ActivityScenario.launch(FreedomSettingActivity::class.java).also { waitForLoad() }

    // The hide-tab keywords (their default) show once loadConfig has run.
    private fun waitForLoad() {
        show("隐藏顶部选项")
        // Polls for up to 5000 ms, and if the keywords never appear, waitUntil throws and the test
        // fails with a timeout.
        compose.waitUntil(5000) { compose.onAllNodesWithText("经验, 探索, 商城").fetchSemanticsNodes().isNotEmpty() }
    }

    // Scrolls the list to the text unless it is on screen already (the lazy list composes only those).
    private fun show(text: String) {
        // Scrolls only when no node with the text exists yet, and onNode requires exactly one
        // scrollable node on screen.
        if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()) {
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))
        }
    }

    // The switch in the title's row: of its siblings (the items share one parent), the nearest in height.
    private fun switchOf(title: String): SemanticsNodeInteraction {
        show(title)
        // The unmerged tree gives the title text its own node, and excluding set-text nodes skips
        // an input field that holds the same text.
        val titleNode = compose.onNode(hasText(title) and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNode()
        // Only toggleable siblings count, and the one whose vertical centre is nearest the title's
        // wins. For example, a title centred at y=300 with switches at 290 and 360 picks 290
        // (distance 10 against 60). minBy throws if the parent holds no switch.
        val switch = titleNode.parent!!.children.filter { SemanticsProperties.ToggleableState in it.config }
            .minBy { abs(it.boundsInRoot.center.y - titleNode.boundsInRoot.center.y) }
        // The matcher compares semantics ids, so the returned interaction points at that one node
        // without repeating the position search.
        return compose.onNode(SemanticsMatcher("switch of $title") { it.id == switch.id }, useUnmergedTree = true)
    }

    private fun vm(scenario: ActivityScenario<FreedomSettingActivity>): com.lormevik.ui.viewmodel.FreedomSettingVM {
        // onActivity runs its block before returning, so the lateinit is set by the time it is
        // read.
        lateinit var vm: com.lormevik.ui.viewmodel.FreedomSettingVM
        scenario.onActivity { vm = it.viewModel }
        return vm
    }

    /**
     * Raw stored history, where !! relies on the empty default being returned when the key is
     * absent.
     */
    private fun history() = Config.kv.getStringSet("webDavHistory", emptySet())!!

    @Test
    fun showsTheLoadedValues() {
        // Config is set up and seeded before launch, so the screen loads these values instead of
        // its defaults.
        Config.init(app)
        Config.get().apply { isEmoji = true }.save()
        Config.kv.putString("videoFilterKeywords", "猫, 狗")
        Config.kv.putString("timedExitValue", "[5, 1]")
        launch().use {
            switchOf("保存表情包/评论视频、图片").assertIsOn()
            switchOf("震动反馈").assertIsOff()
            show("猫, 狗")
            compose.onNodeWithText("猫, 狗").assertExists()
            show("[5, 1]")
            compose.onNodeWithText("[5, 1]").assertExists()
            // The earlier shows moved the list down, so it is scrolled back to the top where the
            // notes are.
            compose.onNode(hasScrollAction()).performScrollToIndex(0)
            compose.onNodeWithText("需要重启应用生效", substring = true).assertExists()
            compose.onNodeWithText("分享->复制链接", substring = true).assertExists()
        }
    }

    @Test
    fun aChangedSwitchIsKeptWhenTheScreenOpensAgain() {
        // The first scenario closes before the second opens, so the second screen can only get the
        // toggles back from storage.
        launch().use {
            switchOf("震动反馈").performClick()
            switchOf("禁用插件").performClick()
        }
        launch().use {
            switchOf("震动反馈").assertIsOn()
            switchOf("禁用插件").assertIsOn()
            // A switch that was never touched stays off, showing that the two clicks did not
            // change any other setting.
            switchOf("清爽模式").assertIsOff()
        }
    }

    @Test
    fun aConfirmedSettingChangesOnlyWhenConfirmed() {
        launch().use { scenario ->
            switchOf("视频时长超过10分钟提示").performClick()
            compose.onNodeWithText("确定开启视频时长超过10分钟提示?").assertExists()
            // After a cancel, both the view model state and the switch stay off.
            compose.onNodeWithText("取消").performClick()
            assertFalse(vm(scenario).isLongVideoTip.value)
            switchOf("视频时长超过10分钟提示").assertIsOff()

            switchOf("视频时长超过10分钟提示").performClick()
            compose.onNodeWithText("确定").performClick()
            switchOf("视频时长超过10分钟提示").assertIsOn()
            // Confirming also writes the flag through to the config.
            assertTrue(Config.get().isLongtimeVideo)
        }
    }

    @Test
    fun barSwitchesAndKeywordHelpWorkInPlace() {
        launch().use { scenario ->
            switchOf("沉浸式").performClick()
            switchOf("隐藏状态栏").performClick()
            switchOf("隐藏状态栏").assertIsOn()
            switchOf("隐藏导航栏").assertIsOff()
            compose.onNodeWithText("确定").performClick()
            assertTrue(vm(scenario).isImmersive.value)
            assertTrue(Config.kv.getBoolean("isHideStatusBar", false))
            // The default is true, so this assertion only passes if false was actually written.
            assertFalse(Config.kv.getBoolean("isHideNavigationBar", true))

            show("视频过滤")
            compose.onNodeWithText("视频过滤").performClick()
            compose.onNodeWithText("请输入关键字, 用逗号分开").assertExists()
            // The help text stays hidden until the help icon is tapped.
            compose.onNodeWithText("含有任一关键字", substring = true).assertDoesNotExist()
            compose.onNodeWithContentDescription("帮助").performClick()
            compose.onNodeWithText("含有任一关键字", substring = true).assertExists()
            // Targets the edit field whose default keywords contain that word and replaces the
            // whole list with a single keyword.
            compose.onNode(hasText("直播", substring = true) and hasSetTextAction()).performTextReplacement("鱼")
            compose.onNodeWithText("确定").performClick()
            assertEquals("鱼", Config.kv.getString("videoFilterKeywords", null))
            // show fails if the new value cannot be found in the list, so this also checks that
            // the screen row was updated.
            show("鱼")
        }
    }

    @Test
    fun webDavConfigsAreSavedPickedAndDeleted() {
        launch().use { scenario ->
            switchOf("WebDav").performClick()
            compose.onNode(hasText("服务器地址") and hasSetTextAction()).performTextInput("http://a.test/dav")
            compose.onNode(hasText("用户名") and hasSetTextAction()).performTextInput("ann")
            compose.onNode(hasText("密码") and hasSetTextAction()).performTextInput("p1")
            compose.onNodeWithText("保存").performClick()
            // After one save the parsed history holds exactly that entry.
            assertEquals(listOf(WebDav.Config("http://a.test/dav", "ann", "p1")), vm(scenario).webDavHistory.value)
            assertTrue(vm(scenario).isWebDav.value)

            // a second entry, then pick the first: it fills the fields
            show("WebDav")
            compose.onNodeWithText("WebDav").performClick()
            // Editing the prefilled host and saving again adds a second entry instead of replacing
            // the first.
            compose.onNode(hasText("http://a.test/dav") and hasSetTextAction()).performTextReplacement("http://b.test/dav")
            compose.onNodeWithText("保存").performClick()
            show("WebDav")
            compose.onNodeWithText("WebDav").performClick()
            compose.onNodeWithContentDescription("已保存的配置").performClick()
            // History rows are labelled user@host, and picking one fills the form with that entry.
            compose.onNodeWithText("ann@http://a.test/dav").performClick()
            compose.onNode(hasText("http://a.test/dav") and hasSetTextAction()).assertExists()

            // deleting one removes it; deleting one that another screen removed already keeps the rest
            compose.onNodeWithContentDescription("已保存的配置").performClick()
            // Removes the second entry from the store behind the view model's back, so its list
            // still shows that entry.
            val gone = history().first { "b.test" in it }
            Config.kv.putStringSet("webDavHistory", history() - gone)
            // In the unmerged tree the delete icon sits in a sibling of the row's label. Deleting
            // an entry that is already gone still reports success and leaves the remaining entry
            // in place.
            compose.onNode(hasAnyChild(hasContentDescription("删除")) and hasAnySibling(hasText("ann@http://b.test/dav")), useUnmergedTree = true).performClick()
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(WebDav.Config("http://a.test/dav", "ann", "p1")), vm(scenario).webDavHistory.value)
            // Only one delete icon is left, so the plain lookup is unambiguous, and deleting that
            // entry empties the stored set.
            compose.onNodeWithContentDescription("删除").performClick()
            assertEquals(emptySet<String>(), history())
            compose.onNodeWithText("ann@http://a.test/dav").assertDoesNotExist()
        }
    }

    @Test
    fun logLinesLandInTheAppsLogFolderAndClearingRemovesThem() {
        val logger = FileLogger.getInstance()
        // The application is cleared and file logging enabled before the launch, and the checks
        // below show where log lines land in that state.
        logger.application = null
        logger.fileLogEnabled = true
        launch().use {
            FileLogger.LogCat.debug("hello")
            val file = logger.getLogFile(Date())!!
            assertEquals(app.getExternalFilesDir("logs"), file.parentFile)
            // Only the name prefix is checked, not the rest of the name.
            assertTrue(file.name, file.name.startsWith("fplus_1.0_"))
            assertTrue(file.readText().contains("]: hello\n"))
            show("清除类日志")
            compose.onNodeWithText("清除类日志").performClick()
            // Cancelling keeps the file, and only the confirmed second attempt deletes it.
            compose.onNodeWithText("取消").performClick()
            assertTrue(file.exists())
            compose.onNodeWithText("清除类日志").performClick()
            compose.onNodeWithText("清除").performClick()
            assertFalse(file.exists())
        }
        // Switched off again so that later tests write no log files.
        logger.fileLogEnabled = false
    }

    @Test
    fun theHomeCardOpensThisScreenWhenJumpingIsOn() {
        KvStore.init(app)
        KvStore.kv.putBoolean("isJumpToSettings", true)
        // The intent is captured from the home screen and launched unchanged, so this screen is
        // tested exactly as the card starts it.
        lateinit var intent: android.content.Intent
        ActivityScenario.launch(HomeActivity::class.java).use { home ->
            compose.onNodeWithText("模块设置").performClick()
            home.onActivity { intent = shadowOf(it).nextStartedActivity }
        }
        ActivityScenario.launch<FreedomSettingActivity>(intent).use {
            waitForLoad()
            switchOf("视频/图文/音乐下载").assertIsOff()
        }
    }
}
