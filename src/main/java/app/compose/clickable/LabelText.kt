/*
 * Renders text with 12 dp vertical padding in the current typography's body1 style. Nothing is
 * emitted when the masked change bits equal 2 and the composer is skipping. Otherwise the flags
 * passed to the text call come from the parent's change mask.
 */
package app.compose.clickable

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import widgets.MaterialInternals
import widgets.Texts

/**
 * Emits [text] in a style taken from the current typography.
 */
class LabelText(val text: String, val parentChanged: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(vertical = 12.dp)
            val style = composer.consume(MaterialInternals.localTypography).body1
            // For example, parentChanged 0x1C0 shifted right by 6 gives 7, masking with 0xe gives
            // 6, and ORing in 0x30 gives 0x36.
            Texts.text(
                text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, ((parentChanged shr 6) and 0xe) or 0x30, 0, 65532,
            )
        }
    }
}
