/*
 * Decoration box for a basic text field: a full-width frame with a 1 dp onSurface border at 40%
 * alpha, the theme's small shape and 12 dp padding, holding the placeholder and the inner field.
 * It reads inputState on each composition to decide whether the placeholder shows.
 */
package app.setting.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The search field's frame: a bordered box with a placeholder while inputState is empty.
 */
internal class SearchFieldDecoration(
    private val inputState: MutableState<String>,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Box(
                Modifier.fillMaxWidth()
                    .border(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.4f), MaterialTheme.shapes.small)
                    .padding(12.dp)
            ) {
                // The placeholder is drawn first, so the inner field stacks over it in the Box; it
                // disappears with the first typed character.
                if (inputState.value.isEmpty()) Text("关键字", color = Color.Gray)
                @Suppress("UNCHECKED_CAST")
                (innerTextField as @Composable () -> Unit)()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
