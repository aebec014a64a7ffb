package app.compose.clickable

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Border settings for [BorderedCard].
 */
data class FCardBorder(
    val borderWidth: Dp = Dp(1.5f),
    val borderColor: Color = Color(0xFFD9D9D9),
    val borderShape: Shape = RoundedCornerShape(12),
)
