/*
 * Builds modal dialog layouts in Compose. confirmDialog turns a title string into a Text and hands
 * off to alertDialog. alertDialog and customAlertDialog each build a row of buttons and a
 * height-capped body, then pass title, body and buttons to topBarWithContent, which stacks them in
 * a column. contentCard is the last step of that chain: it hosts the column in a Dialog window
 * inside a rounded Surface. The tonalElevation value that the dialogs take is passed down as the
 * corner radius, so the card and the outer bottom corners of the buttons share one radius.
 */
package app.compose.clickable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.clickable.ClickableSurfaces.ClickableSurface as PlainClickableSurface

/**
 * Orders the slots from top to bottom as title, content, actions. It also sets the card's modifier
 * to 16dp of horizontal padding, which adds to the 24dp of horizontal padding on contentCard's own
 * box.
 */
@Composable
fun topBarWithContent(
    cornerRadius: Dp = 12.dp,
    title: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    contentCard(modifier = Modifier
        .padding(horizontal = 16.dp),
        cornerRadius = cornerRadius,
        content = {
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                title()

                content()

                actions()
            }
        }
    )
}

@Composable
fun contentCard(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    content: @Composable () -> Unit
) {
    // The dismiss handler is empty, so a back press or an outside tap closes nothing; the dialog
    // goes away only when the caller stops composing it.
    Dialog(onDismissRequest = {}, properties = DialogProperties()) {
        Box(
            modifier = Modifier.padding(contentPadding)
        ) {
            val shape = RoundedCornerShape(cornerRadius)
            // The caller's modifier goes to the Surface, not to the Box, so any padding in it
            // lands outside the rounded shape.
            Surface(
                content = content, modifier = modifier, shape = shape
            )
        }
    }
}


/**
 * Passes every argument through unchanged except title, which becomes body1 Text padded 24dp
 * horizontally and 16dp vertically.
 */
@Composable
fun confirmDialog(
    tonalElevation: Dp = 12.dp,
    title:String,
    cancelText:String="cancel",
    confirmText: String="confirm",
    hideCancel: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    alertDialog(
        tonalElevation = tonalElevation,
        title={
            Text(
                title,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                style = MaterialTheme.typography.body1
            )
        }, content = content,
        cancelText=cancelText, confirmText = confirmText,
        hideCancel = hideCancel,
        onCancel = onCancel, onConfirm = onConfirm
    )
}

@Composable
fun alertDialog(
    tonalElevation: Dp = 12.dp,
    title: @Composable () -> Unit,
    cancelText: String = "cancel",
    confirmText: String = "confirm",
    hideCancel: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // cornerRadius receives tonalElevation, so the default 12dp rounds both the card and the outer
    // bottom corners of the buttons.
    topBarWithContent(title = title,
        cornerRadius = tonalElevation,
        actions = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (!hideCancel) {
                    // Both buttons have weight 1f, so they split the row evenly; when cancel is
                    // hidden, the confirm surface is the only weighted child and fills the row.
                    PlainClickableSurface(
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(bottomStart = tonalElevation),
                        onClick = remember<() -> Unit>(onCancel) { { onCancel?.invoke() } }
                    ) {
                        LabelText(text = cancelText)
                    }
                }
                // the confirm button takes both bottom corners when cancel is hidden
                PlainClickableSurface(
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(
                        bottomEnd = tonalElevation,
                        bottomStart = if (hideCancel) tonalElevation else 0.dp
                    ),
                    onClick = remember<() -> Unit>(onConfirm) { { onConfirm?.invoke() } }
                ) {
                    SubtitleText(text = confirmText)
                }
            }
        }, content = {
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                    .heightIn(max = 320.dp),
                contentAlignment = Alignment.Center
            ) {
                // The surrounding box centers the body and caps this slot at 320dp tall, which
                // keeps the action row below a bounded area.
                content()
            }
        }
    )
}

/**
 * Has the same layout as alertDialog, except that here singleAction, not hideCancel, is the flag
 * that removes the cancel button.
 */
@Composable
fun customAlertDialog(
    tonalElevation: Dp = 12.dp,
    title: @Composable () -> Unit,
    cancelText: String = "cancel",
    confirmText: String = "confirm",
    hideCancel: Boolean = false,
    singleAction: Boolean = false,
    onCancel: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    topBarWithContent(title = title,
        cornerRadius = tonalElevation,
        actions = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With singleAction true the cancel button is skipped, and the confirm button
                // below also rounds its bottomStart corner, because it is then the only surface in
                // the row.
                if (!singleAction)
                    PlainClickableSurface(
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(bottomStart = tonalElevation),
                        onClick = remember<() -> Unit>(onCancel) { { onCancel?.invoke() } }
                    ) {
                        LabelText(text = cancelText)
                    }

                // hideCancel swaps the confirm button for a spinner inside a box of equal weight,
                // so the row keeps its even split; if singleAction is also true, the spinner box
                // alone fills the row.
                if (hideCancel) {
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else
                    PlainClickableSurface(
                        modifier = Modifier.weight(1f),
                        shape = RoundedCornerShape(
                            bottomEnd = tonalElevation,
                            bottomStart = if (singleAction) tonalElevation else 0.dp
                        ),
                        onClick = remember<() -> Unit>(onConfirm) { { onConfirm?.invoke() } }
                    ) {
                        SubtitleText(text = confirmText)
                    }

            }
        }, content = {
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                    .heightIn(max = 320.dp),
                contentAlignment = Alignment.Center
            ) {
                // As in alertDialog, the body slot is padded 24dp at each side and 16dp below, and
                // capped at 320dp tall.
                content()
            }
        }
    )
}
