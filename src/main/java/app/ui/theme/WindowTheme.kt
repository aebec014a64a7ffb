/*
 * Optionally lets a Window draw behind its system bars, then themes content via AppTheme.
 */
package app.ui.theme

import android.view.Window
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat

@Composable
fun Window.ThemedWindow(
    edgeToEdge: Boolean = true,
    darkTheme: Boolean = isSystemInDarkTheme(),
    followSystem: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The same edgeToEdge flag becomes AppTheme's applyInsets, so content that now extends under
    // the bars is padded back by their insets; when false the window is left as is.
    if (edgeToEdge)
        WindowCompat.setDecorFitsSystemWindows(this, !edgeToEdge)

    AppTheme.Themed(
        edgeToEdge,
        darkTheme,
        followSystem,
        content
    )
}
