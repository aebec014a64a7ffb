/*
 * Finds the window a composition is shown in and styles its system bars: fromComposer walks the
 * view's context to its activity, and BarStyleDefault applies colours and icon contrast after
 * composing.
 */
package app.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * The window that the current composition is shown in, with the view that hosts it.
 */
class WindowHost(val window: Window?, val view: View) {
    companion object {
        @Composable
        fun fromComposer(): WindowHost {
            val view = LocalView.current
            // Keyed on the view, so the context walk repeats only when the host view changes.
            return remember(view) { WindowHost(view.context.findActivity()?.window, view) }
        }

        /**
         * Unwraps ContextWrapper layers until it reaches an Activity; any other context ends the
         * walk with null, and window is then null.
         */
        private tailrec fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }
}

/**
 * Paints both system bars in [color]; [darkIcons] gives them dark content, for light colours.
 */
@Composable
fun WindowHost.BarStyleDefault(color: Color, darkIcons: Boolean) {
    // SideEffect runs after every successful composition, so the bars follow a recomposed colour.
    SideEffect {
        val window = window ?: return@SideEffect
        window.statusBarColor = color.toArgb()
        window.navigationBarColor = color.toArgb()
        WindowCompat.getInsetsController(window, view).apply {
            isAppearanceLightStatusBars = darkIcons
            isAppearanceLightNavigationBars = darkIcons
        }
    }
}
