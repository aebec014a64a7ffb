/*
 * Wraps content in a Card outlined from an FCardBorder. The border's width, color (as a SolidColor
 * brush) and shape feed a border stroke, which a composed modifier applies after the caller's
 * modifier.
 */
package app.compose.clickable

import androidx.compose.foundation.border
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp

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

    val color = SolidColor(border.borderColor)

    val borderShape = border.borderShape

    // Border stroke added through a composed modifier
    val borderedModifier = modifier.composed(NoInspectorInfo) { border(width, color, borderShape) }

    // The Card also gets the border's shape, a transparent color and zero elevation.
    Card(borderedModifier, borderShape, Color.Transparent, elevation = 0.dp, content = content)
}
