/*
 * Composable that draws a full-width text field with 12 dp padding, bound to inputState. The field
 * shows the current text of inputState. Each edit goes through a change handler built as
 * InputChangeAction(state), which is remembered in a replaceable group and rebuilt only when the
 * state holder itself changes or nothing is remembered yet. The field's decoration is
 * SearchFieldDecoration over the same state, wrapped as a tracked composable lambda.
 */
package app.setting.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.lormevik.ui.activity.FreedomSettingActivity
import widgets.MaterialInternals
import widgets.TextFields

internal class SearchFieldContent(
    private val inputState: MutableState<String>,
    private val activity: FreedomSettingActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth().padding(12.dp)
            val state = inputState
            val inputValue = state.value
            // The text style is the body1 entry of the typography read from the composition local,
            // so it follows whichever theme is in scope.
            val textStyle = composer.consume(MaterialInternals.localTypography).body1
            // The field shows its text as it is (the visual transformation's slot).
            val trailingAction = VisualTransformation.None
            // Keep the change handler for as long as the state stays the same
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(state)
            var onValueChange = composer.rememberedValue()
            // Composer.Empty marks a slot with no remembered value, as on the first composition.
            // In that case, or when a different state holder arrives, a fresh InputChangeAction is
            // stored.
            if (stateChanged || onValueChange === Composer.Empty) {
                onValueChange = InputChangeAction(state)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            TextFields.basicTextField(
                inputValue,
                onValueChange as (String) -> Unit,
                modifier,
                false,
                false,
                textStyle,
                null,
                null,
                false,
                4,
                0,
                trailingAction,
                null,
                null,
                null,
                composableLambda(composer, -1143046091, true, SearchFieldDecoration(state)),
                composer,
                805306752,
                196608,
                30168,
            )
        }
    }
}
