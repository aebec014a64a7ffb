/*
 * Keeps the chosen theme mode in two private flags on a shared object, which Themed sets and the
 * colors and typography getters read back on every access. Each read of colors builds a fresh
 * Settings.Bounds for the current mode, and typography takes its text colors from that, so both
 * follow the last Themed call. Themed feeds them into MaterialTheme, styles the bars through
 * WindowHost, and lays content on a Surface that may pad for the system bars.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.layout.Presets
import app.layout.Settings
import app.window.BarStyleDefault
import app.window.WindowHost

internal object AppTheme {
    /**
     * Starts false, so colors or typography read before any Themed call yield the light palette.
     */
    private var darkTheme = false
    private var applyInsets = false

    // Palette for the mode chosen by the last Themed call
    internal val colors: Settings.Bounds
        get() = if (darkTheme) {
            // Dark branch; secondary, secondaryVariant, error and every on-color match the light
            // branch, while primary, primaryVariant, background, surface and all five Bounds
            // colors differ.
            Settings.Bounds(
                start = Color(0xffffffff),
                end = Color(0xffaaaaaa),
                step = Color(0xffffffff),
                limit = Color(0xffaaaaaa),
                capacity = Color(0xffffffff),
                owner = darkColors(
                    primary = Color(0xff272727),
                    primaryVariant = Color(0xff484949),
                    secondary = Color(0xffeda664),
                    secondaryVariant = Color(0xfff0bb88),
                    background = Color(0xff3a3a3a),
                    surface = Color(0xff585858),
                    error = Color(0xffb00020),
                    onPrimary = Color(0xffffffff),
                    onSecondary = Color(0xff000000),
                    onBackground = Color(0xff000000),
                    onSurface = Color(0xff000000),
                    onError = Color(0xffffffff)
                )
            )
        } else {
            Settings.Bounds(
                start = Color(0xff333333),
                end = Color(0xff666666),
                step = Color(0xff666666),
                limit = Color(0xffa3a6b1),
                capacity = Color(0xff666666),
                owner = lightColors(
                    primary = Color(0xffe89f5b),
                    primaryVariant = Color(0xffe5b283),
                    secondary = Color(0xffeda664),
                    secondaryVariant = Color(0xfff0bb88),
                    background = Color(0xfff8fafb),
                    surface = Color(0xffffffff),
                    error = Color(0xffb00020),
                    onPrimary = Color(0xffffffff),
                    onSecondary = Color(0xff000000),
                    onBackground = Color(0xff000000),
                    onSurface = Color(0xff000000),
                    onError = Color(0xffffffff),
                )
            )
        }

    /**
     * Rebuilt on every read, calling the colors getter once per style; subtitle1 takes start,
     * subtitle2 end, caption limit, and the body, button and overline styles take step.
     */
    internal val typography
        get() =
            Typography(
                subtitle1 = TextStyle(
                    color = colors.start,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                ),
                subtitle2 = TextStyle(
                    color = colors.end,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
                body1 = TextStyle(
                    color = colors.step,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                ),
                body2 = TextStyle(
                    color = colors.step,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                ),
                button = TextStyle(
                    color = colors.step,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                ),
                caption = TextStyle(
                    color = colors.limit,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                ),
                overline = TextStyle(
                    color = colors.step,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                ),
            )

    /**
     * With followSystem left true the darkTheme argument is ignored, so Themed(darkTheme = true)
     * on a device in light mode still gets the light palette.
     */
    @Composable
    internal fun Themed(
        applyInsets: Boolean = true,
        darkTheme: Boolean = false,
        followSystem: Boolean = true,
        content: @Composable () -> Unit
    ) {
        // Both flags are written before MaterialTheme's arguments are evaluated, since colors and
        // typography read them; writing them later would theme this pass with the previous call's
        // mode.
        this.applyInsets = applyInsets
        // The system setting wins over the explicit flag when followSystem is set
        this.darkTheme = if (followSystem) isSystemInDarkTheme() else darkTheme
        MaterialTheme(
            colors = colors.owner,
            typography = typography,
            shapes = Presets.spec,
        ) {
            // Receives the background color and the inverse of the dark flag, so light mode passes
            // true and dark mode passes false.
            WindowHost.fromComposer().BarStyleDefault(colors.owner.background, !this.darkTheme)

            Surface(
                Modifier.let {
                    // With insets off the Modifier is returned unchanged, so content can draw
                    // under the system bars.
                    if (!this.applyInsets) return@let it
                    it.windowInsetsPadding(WindowInsets.systemBars)
                },
                color = colors.owner.background,
                contentColor = colors.owner.onBackground,
            ) {
                // Content inherits onBackground as its content color from the Surface.
                content()
            }
        }
    }
}
