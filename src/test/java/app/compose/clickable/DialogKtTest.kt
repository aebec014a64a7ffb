/*
 * Drives the dialog composables in a real Compose test activity. Each test sets one dialog as
 * content, finds its buttons by their text, clicks them, and checks through the shared calls list
 * which callbacks ran and in what order. The default buttons are labelled cancel and confirm, as
 * the lookups show. The first test also fills the dialog with the package's container and text
 * composables to check that its content is composed.
 */
package app.compose.clickable

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DialogKtTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    /**
     * A composable lambda with a receiver is invoked with the receiver, the composer and a changed
     * mask, so a function of that shape can stand in for one. The cast is unchecked, so a wrong
     * shape fails only when called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slot(content: (BoxWithConstraintsScope, Composer, Int) -> Unit) =
        content as @Composable BoxWithConstraintsScope.() -> Unit

    @Test
    fun confirmDialogButtonsCallTheirCallbacksAndShowTheContent() {
        compose.setContent {
            confirmDialog(title = "标题", onCancel = { calls += "cancel" }, onConfirm = { calls += "confirm" }) {
                ScrollBox {
                    BorderedCard {
                        Column {
                            LabelText2("标签")
                            HintText("提示", 0).invoke(currentComposer, 0)
                            BoxWithConstraints(content = slot(ContentSlot(0, LabelText("槽", 0))))
                            BoxWithConstraints(content = slot(CardLambdas.BoxContentLambda.INSTANCE))
                        }
                    }
                }
            }
        }
        for (text in listOf("标题", "标签", "提示", "槽")) compose.onNodeWithText(text).assertExists()
        // One of the composables in the content draws an indeterminate progress bar, and this
        // checks that it was composed.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.onNodeWithText("cancel").performClick()
        compose.onNodeWithText("confirm").performClick()
        // Clicks are recorded in order, so cancel must have run before confirm and neither twice.
        assertEquals(listOf("cancel", "confirm"), calls)
    }

    @Test
    fun hideCancelLeavesOnlyConfirm() {
        compose.setContent {
            alertDialog(title = {}, hideCancel = true, confirmText = "好", onConfirm = { calls += "confirm" }) {}
        }
        compose.onNodeWithText("cancel").assertDoesNotExist()
        compose.onNodeWithText("好").performClick()
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun customDialogSingleActionDropsCancel() {
        compose.setContent {
            customAlertDialog(title = {}, singleAction = true, onConfirm = { calls += "confirm" }) {}
        }
        compose.onNodeWithText("cancel").assertDoesNotExist()
        compose.onNodeWithText("confirm").performClick()
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun customDialogHideCancelSwapsConfirmForASpinner() {
        compose.setContent { customAlertDialog(title = {}, hideCancel = true) {} }
        // With hideCancel, this dialog keeps the cancel button and gives up confirm for a spinner.
        compose.onNodeWithText("cancel").assertExists()
        compose.onNodeWithText("confirm").assertDoesNotExist()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
    }
}
