/*
 * Wraps any composable content in a box that can be capped in width and height and padded. The
 * content scrolls both ways once it is larger than the space left. The outer box sets the limits
 * and the inner box scrolls.
 */
package app.compose.clickable

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScrollBox(
    maxWidth: Float = Float.POSITIVE_INFINITY,
    maxHeight: Float = Float.POSITIVE_INFINITY,
    values: PaddingValues = PaddingValues(8.dp),
    content: @Composable () -> Unit,
) {
    // Each axis keeps its own remembered scroll state, so both positions survive recomposition and
    // move on their own.
    val xState = rememberScrollState()
    val yState = rememberScrollState()

    // Outer box limits the size, inner box scrolls the content in both directions
    Box(
        modifier = Modifier
            .widthIn(max = maxWidth.dp)
            .heightIn(max = maxHeight.dp)
            .padding(values),
    ) {
        // Padding sits inside the size cap. With the default 8 dp, a maxWidth of 100 leaves 84 dp
        // for the scrolling area. The infinite defaults leave that axis without a cap.
        Box(
            modifier = Modifier
                .horizontalScroll(xState)
                .verticalScroll(yState),
        ) {
            content.invoke()
        }
    }
}
