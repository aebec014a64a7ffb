/*
 * Checks that ThemedWindow makes its content's LocalContentColor equal to the MaterialTheme
 * onBackground colour.
 */
package app.ui.theme

import androidx.activity.ComponentActivity
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class WindowThemeTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun themedWindowDrawsItsContentInTheOnBackgroundColour() {
        // Both values are captured during composition, so they stay Unspecified if the content
        // never runs.
        var contentColor = Color.Unspecified
        var onBackground = Color.Unspecified
        compose.setContent {
            compose.activity.window.ThemedWindow {
                contentColor = LocalContentColor.current
                onBackground = MaterialTheme.colors.onBackground
            }
        }
        // Lets composition finish before the captured colours are compared.
        compose.waitForIdle()
        assertEquals(onBackground, contentColor)
    }
}
