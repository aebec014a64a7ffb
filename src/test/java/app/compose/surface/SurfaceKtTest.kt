/*
 * Checks the theme each surface composable provides by rendering it around a probe. The probe
 * copies MaterialTheme.colors, MaterialTheme.typography and LocalContentColor into fields, which
 * are then compared along with the activity window's bar colours. Composition must finish before
 * the fields are read, hence waitForIdle; the lateinit fields throw if the probe never ran.
 */
package app.compose.surface

import androidx.activity.ComponentActivity
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.unit.sp
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SurfaceKtTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var colors: Colors
    private lateinit var typography: Typography
    private var contentColor = Color.Unspecified

    private fun show(surface: @Composable (@Composable () -> Unit) -> Unit) {
        compose.setContent {
            surface {
                colors = MaterialTheme.colors
                typography = MaterialTheme.typography
                contentColor = LocalContentColor.current
            }
        }
        compose.waitForIdle()
    }

    @Test
    fun lightSurfaceSetsTheLightTextPaletteAndBars() {
        show { lightSurface(it) }
        assertEquals(false, colors.isLight)
        assertEquals(Color(0xffafc6ff), colors.primary)
        assertEquals(listOf(57, 45, 36, 32, 28, 24, 22, 16, 14, 12, 14, 12, 11).map { it.sp }, typography.sizes())
        assertEquals(Color.White, typography.body1.color)
        assertEquals(Color(0xffe3e2e6), typography.body2.color)
        assertEquals(Color(0xff2c2f39).toArgb(), compose.activity.window.statusBarColor)
        // Content drawn on the surface takes its onSurface colour by default.
        assertEquals(colors.onSurface, contentColor)
    }

    @Test
    fun darkSurfaceSetsTheDarkTextPaletteAndBars() {
        show { darkSurface(it) }
        assertEquals(true, colors.isLight)
        assertEquals(Color(0xfff8fafb), colors.background)
        assertEquals(14.sp, typography.body1.fontSize)
        // An unspecified colour leaves body1 text to take the content colour when drawn.
        assertEquals(Color.Unspecified, typography.body1.color)
        assertEquals(Color(0xfff8fafb).toArgb(), compose.activity.window.navigationBarColor)
        assertEquals(colors.onSurface, contentColor)
    }

    @Test
    fun themedSurfaceFollowsTheSystemWithDynamicColorElseDarkTheme() {
        val isLight = mutableListOf<Boolean>()
        // All three surfaces compose in one content and each probe appends its flag, so the list
        // follows call order.
        compose.setContent {
            themedSurface(darkTheme = true) { isLight += MaterialTheme.colors.isLight }
            themedSurface(darkTheme = true, dynamicColor = false) { isLight += MaterialTheme.colors.isLight }
            themedSurface(darkTheme = false, dynamicColor = false) { isLight += MaterialTheme.colors.isLight }
        }
        compose.waitForIdle()
        assertEquals(listOf(true, false, true), isLight)
    }

    /**
     * This is the same order in which MaterialInternals.typography takes its styles, so a
     * misplaced style shows as a size out of place.
     */
    private fun Typography.sizes() =
        listOf(h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, button, caption, overline).map { it.fontSize }
}
