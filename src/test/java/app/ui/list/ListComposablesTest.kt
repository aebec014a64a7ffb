/*
 * Checks that the text field in the ListComposables footer shows what the user types into it.
 */
package app.ui.list

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ListComposablesTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun theListItemsTextFieldKeepsWhatIsTyped() {
        compose.setContent { ListComposables.listFooterContent() }
        compose.onNode(hasSetTextAction()).performTextInput("关键字")
        // Finding the typed text proves that the field feeds input back into its displayed value.
        compose.onNodeWithText("关键字").assertExists()
    }
}
