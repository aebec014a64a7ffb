/*
 * Lets code that holds a Composer call Material, Material 3 and foundation composables as ordinary
 * functions. Each object takes the full argument list with the composer and its changed and
 * defaults masks, and hands the block to composeWith with that composer. Only the arguments that
 * callers set are passed on; the rest are accepted and ignored. Texts reads the defaults mask to
 * choose between the given modifier and style and their defaults, while FlowStates calls a
 * composable lambda directly through its (Composer, Int) shape.
 */
package widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import lambdas.composeWith

/** Material's Switch on an explicit composer; the calls here leave all but checked and onCheckedChange at their defaults. */
@Suppress("UNUSED_PARAMETER")
object ToggleSwitch {
    /**
     * Only checked and onCheckedChange reach Switch; the modifier, enabled, interaction source and
     * colours fall back to Switch's defaults whatever is passed.
     */
    fun toggle(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) { Switch(checked, onCheckedChange) }
}

/** Material's Icon on an explicit composer; the calls here leave the tint at its default. */
@Suppress("UNUSED_PARAMETER")
object IconViews {
    /**
     * The tint argument is ignored, so Icon uses its default tint whatever value arrives.
     */
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { Icon(imageVector, contentDescription, modifier) }
}

/** Material 3's ExposedDropdownMenuBox on an explicit composer; the call here leaves the modifier at its default. */
@Suppress("UNUSED_PARAMETER")
object DropdownMenus {
    @OptIn(ExperimentalMaterial3Api::class)
    fun ExposedDropdownMenuBox(
        expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        // Content is invoked with the box's scope as receiver, the current composer and a changed
        // mask of 0, which tells it nothing about its arguments.
        ExposedDropdownMenuBox(expanded, onExpandedChange) { content.invoke(this, currentComposer, 0) }
    }
}

/**
 * Material's Text on an explicit composer. The calls here set only the text, the modifier and the
 * style; their default masks leave every other parameter at its default, and bit 1 (modifier) and
 * bit 16 (style) of the mask are honoured.
 */
@Suppress("UNUSED_PARAMETER")
object Texts {
    /**
     * Colour, font settings, alignment, overflow, line limits and onTextLayout are never passed
     * on, even when supplied. With defaults = 0x10002, both the modifier and the style come from
     * defaults; with 0, both must be non-null.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        // Shifting by 16 moves the style flag to bit 0, the only bit styleOf tests.
        Text(text, modifierOf(modifier, defaults), style = styleOf(style, defaults shr 16))
    }

    /** The AnnotatedString form, whose style is the 18th parameter (bit 17 of the mask). */
    fun text(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        // Here the flag sits one place higher, so 1 shl 17 picks LocalTextStyle, and bit 16
        // (onTextLayout in this form) is ignored.
        Text(text, modifierOf(modifier, defaults), style = styleOf(style, defaults shr 17))
    }

    /**
     * Bit 1 set means the caller left the modifier out, so Modifier is used; otherwise a null
     * modifier throws NullPointerException.
     */
    private fun modifierOf(modifier: Modifier?, defaults: Int) = if (defaults and 2 != 0) Modifier else modifier!!

    /**
     * This is composable because reading LocalTextStyle.current needs a composition. When bit 0 is
     * clear, a null style throws NullPointerException.
     */
    @Composable
    private fun styleOf(style: TextStyle?, default: Int) = if (default and 1 != 0) LocalTextStyle.current else style!!
}

/** Material's CircularProgressIndicator on an explicit composer; the calls here give a modifier and a stroke width. */
@Suppress("UNUSED_PARAMETER")
object ProgressIndicators {
    /**
     * The Int stroke width is taken as dp. The colour, background and cap are ignored, so the
     * indicator is the indeterminate one with default colours.
     */
    fun circular(
        modifier: Modifier, color: Long, strokeWidth: Int, backgroundColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }
}

/** Spacer on an explicit composer. */
@Suppress("UNUSED_PARAMETER")
object Spacers {
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { Spacer(modifier) }
}

@Suppress("UNUSED_PARAMETER")
object TextFields {
    /**
     * BasicTextField on an explicit composer. The call here leaves enabled, readOnly, the keyboard
     * options and actions, singleLine, minLines, onTextLayout, the interaction source and the cursor
     * brush at their defaults (its default mask), so only the other arguments are passed on.
     */
    fun basicTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation,
        onTextLayout: ((TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
        decorationBox: ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        // Each recomposition passes the inner field to decorationBox with the current composer and
        // a changed mask of 0; the decoration must place it for the text to show.
        BasicTextField(
            value, onValueChange, modifier, textStyle = textStyle, maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField -> decorationBox.invoke(innerTextField, currentComposer, 0) },
        )
    }
}

object FlowStates {
    /** Flow.collectAsState(initial) on an explicit composer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> collectAsState(flow: Flow<T>, initial: T, composer: Composer): State<T> {
        // A composable lambda takes a composer and a changed mask at run time. The cast below
        // exposes that shape so the lambda can run on the given composer outside a composable
        // function.
        val collect: @Composable () -> State<T> = { flow.collectAsState(initial) }
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }
}
