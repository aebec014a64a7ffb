package app.compose.clickable

import OooOOOO.OooOo_2
import OooOoo.o00_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.OooO0OO_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.o000OO0O_2

/**
 * A card whose outline is drawn from [border].
 */
@Composable
fun BorderedCard(
    modifier: Modifier = Modifier,
    border: FCardBorder = FCardBorder(),
    content: @Composable () -> Unit,
) {
    val width = border.borderWidth

    // The border stroke takes a brush, so the plain color is wrapped in a single-color brush.
    val color = SolidColor(border.borderColor)

    val borderShape = border.borderShape

    // Border stroke added through a composed modifier
    val borderedModifier = OooO0OO_2.OooO00o(modifier, o000OO0O_2.OooO00o_5, OooOo_2(width, color, borderShape))

    // The border and the card get the same shape, so they share one outline.
    o00_2.OooO00o(borderedModifier, borderShape, Color.Transparent, 0, content)
}
