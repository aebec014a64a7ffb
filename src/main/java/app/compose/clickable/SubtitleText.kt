/*
 * Renders text with 12 dp vertical padding, using the current typography's body1 style with its
 * color replaced by the secondary color of the current color set. Emission is skipped when the
 * masked change bits equal 2 and the composer is skipping.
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
 * Emits [text] in a typography style recolored from the current color set.
 */
class SubtitleText(val text: String, val parentChanged: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(vertical = 12.dp)
            val style = composer.consume(MaterialInternals.localTypography).body1.copy(
                color = composer.consume(MaterialInternals.localColors).secondary,
            )
            // For example, parentChanged 0xC00 shifted right by 9 gives 6, masking with 0xe keeps
            // 6, and ORing in 0x30 gives 0x36.
            Texts.text(
                text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                composer, ((parentChanged shr 9) and 0xe) or 0x30, 0, 65532,
            )
        }
    }
}
