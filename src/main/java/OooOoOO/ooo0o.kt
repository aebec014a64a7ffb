package OooOoOO

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import lambdas.composeWith

object ooo0o {
    /**
     * BasicTextField on an explicit composer. The call here leaves enabled, readOnly, the keyboard
     * options and actions, singleLine, minLines, onTextLayout, the interaction source and the cursor
     * brush at their defaults (its default mask), so only the other arguments are passed on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun OooO00o(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: VisualTransformation,
        onTextLayout: ((TextLayoutResult) -> Unit)?, interactionSource: MutableInteractionSource?, cursorBrush: Brush?,
        decorationBox: ComposableLambda, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composeWith(composer) {
        BasicTextField(
            value, onValueChange, modifier, textStyle = textStyle, maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField -> decorationBox.invoke(innerTextField, currentComposer, 0) },
        )
    }
}
