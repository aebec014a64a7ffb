/*
 * Wraps values read from AppTheme at call time: the colours' capacity entry as the icon tint, and
 * the body1 and caption styles; each call builds new holder objects.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTheme

class ThemeColors(val iconTint: Color)

class ThemeTypography(val body: TextStyle, val caption: TextStyle)

/**
 * The colours of the mode that the app's theme last applied.
 */
fun themeColors(): ThemeColors = ThemeColors(AppTheme.colors.capacity)

/**
 * The text styles of the mode that the app's theme last applied.
 */
fun themeTypography(): ThemeTypography = AppTheme.typography.let { ThemeTypography(it.body1, it.caption) }
