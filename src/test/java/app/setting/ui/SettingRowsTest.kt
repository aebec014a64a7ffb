/*
 * Compose UI tests for the setting rows. HiddenBarsScreen lays out two labelled switches that each
 * write their own state, and KeywordInputRow shows its prompt and sets the help flag from its
 * icon. The SettingComposables hint lambdas render their texts and a progress indicator.
 */
package app.setting.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SettingRowsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun barSwitchesShowTheirLabelsAndWriteTheirStates() {
        val status = mutableStateOf(false)
        val nav = mutableStateOf(true)
        // HiddenBarsScreen returns a composable lambda, called here directly with the current
        // composer and 0 as its second argument.
        compose.setContent { HiddenBarsScreen(status, nav).invoke(currentComposer, 0) }
        val statusTop = compose.onNodeWithText("隐藏状态栏").fetchSemanticsNode().boundsInRoot.top
        // The second label must sit lower on screen than the first.
        assertTrue(compose.onNodeWithText("隐藏导航栏").fetchSemanticsNode().boundsInRoot.top > statusTop)
        // Switches are found in layout order: the first writes status, the second writes nav.
        val switches = compose.onAllNodes(isToggleable())
        switches[0].performClick()
        switches[1].performClick()
        // Each click flips only its own state: status goes from false to true, nav from true to
        // false.
        assertEquals(true to false, status.value to nav.value)
    }

    @Test
    fun keywordRowShowsThePromptAndItsHelpIconRaisesHelp() {
        val helpVisible = mutableStateOf(false)
        compose.setContent { KeywordInputRow(helpVisible).invoke(currentComposer, 0) }
        compose.onNodeWithText("请输入关键字, 用逗号分开").assertExists()
        compose.onNodeWithContentDescription("帮助").performClick()
        assertTrue(helpVisible.value)
    }

    @Test
    fun hintLambdasShowTheirTexts() {
        compose.setContent {
            Column {
                with(SettingComposables) {
                    for (hint in listOf(restartHintLambda, topHideTipLambda, shareTipLambda, clearLogLambda)) {
                        hint.invoke(currentComposer, 0)
                    }
                    // boxContentLambda needs the BoxWithConstraints scope as its receiver, so it
                    // runs inside one.
                    BoxWithConstraints { boxContentLambda.invoke(this, currentComposer, 0) }
                }
            }
        }
        // Matched as substrings, since each hint's text is longer than these pieces.
        for (text in listOf("需要重启应用生效", "一旦开启顶部选项隐藏", "“分享->复制链接”", "类日志是对混淆类名")) {
            compose.onNodeWithText(text, substring = true).assertExists()
        }
        // Besides the texts, the content must include an indeterminate progress indicator.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
    }
}
