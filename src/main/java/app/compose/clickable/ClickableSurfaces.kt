/*
 * Draws a shaped, shadowed, optionally bordered surface whose whole area reacts to clicks.
 * ClickableSurface turns its parameters into a clickable modifier and passes it to Surface as
 * contentModifier. Surface applies that modifier after the background and clip, so presses and
 * their indication stay inside the shape. Surface also passes the content colour and accumulated
 * elevation down to descendants. ClickableSurface wraps the caller's content in a
 * BoxWithConstraints aligned by withIndication.
 */
package app.compose.clickable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ClickableSurfaces {
    @Composable
    fun Surface(
        modifier: androidx.compose.ui.Modifier,
        shape: Shape,
        color: Color,
        contentColor: Color,
        border: BorderStroke?,
        tonalElevation: Dp,
        contentModifier: androidx.compose.ui.Modifier,
        content: @Composable () -> Unit
    ) {
        val elevationOverlay = LocalElevationOverlay.current
        // Elevation builds on the enclosing surface's value: a parent at 2.dp plus tonalElevation
        // 4.dp gives 6.dp, which drives the overlay tint and is handed to children.
        val absoluteElevation = LocalAbsoluteElevation.current + tonalElevation
        // Only the theme's surface colour is tinted by the elevation overlay.
        val backgroundColor = if (color == MaterialTheme.colors.surface && elevationOverlay != null) {
            elevationOverlay.apply(color, absoluteElevation)
        } else {
            color
        }
        // Providing the summed elevation lets a nested Surface add its own tonalElevation on top
        // of this one.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            LocalAbsoluteElevation provides absoluteElevation
        ) {
            // Modifier order matters: the shadow is drawn outside the clip, the border and
            // background follow the shape, and contentModifier comes after clip so the click area
            // is clipped too. propagateMinConstraints makes content fill at least the box's
            // minimum size.
            Box(
                modifier
                    .shadow(tonalElevation, shape)
                    .then(if (border != null) Modifier.border(border, shape) else Modifier)
                    .background(backgroundColor, shape)
                    .clip(shape)
                    .then(contentModifier),
                propagateMinConstraints = true
            ) {
                content()
            }
        }
    }

    /**
     * The default interactionSource is remembered, so press state survives recomposition at the
     * same call site.
     */
    @Composable
    fun ClickableSurface(
        modifier: androidx.compose.ui.Modifier = Modifier,
        withIndication: Alignment = Alignment.Center,
        elevation: Dp = 0.dp,
        backgroundColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        border: BorderStroke? = null,
        shape: Shape = RoundedCornerShape(8),
        onClick: () -> Unit,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource = remember { MutableInteractionSource() },
        enabled: Indication? = LocalIndication.current,
        delayedPress: Boolean = true,
        ignoreClick: String? = null,
        showProgress: Role? = null,
        content: @Composable () -> Unit
    ) {
        // The clickable parameters are taken from these arguments: delayedPress sets enabled,
        // enabled supplies the indication, ignoreClick is the click label and showProgress is the
        // role.
        Surface(
            modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            border = border,
            tonalElevation = elevation,
            contentModifier = androidx.compose.ui.Modifier.clickable(
                interactionSource = interactionSource,
                indication = enabled,
                enabled = delayedPress,
                onClickLabel = ignoreClick,
                role = showProgress,
                onClick = onClick
            ),
            content = {
                BoxWithConstraints(
                    contentAlignment = withIndication,
                    content = boxConstraintsContent(content)
                )
            }
        )
    }
}
