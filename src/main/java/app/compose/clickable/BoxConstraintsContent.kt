package app.compose.clickable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/** Content of the clickable surface's inner box: shows [content] unchanged. */
internal fun boxConstraintsContent(
    content: @Composable () -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit = {
    content()
}
