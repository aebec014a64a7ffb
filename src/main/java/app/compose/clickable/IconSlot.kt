/*
 * Adapts a (Composer, Int) composable to BoxWithConstraints content. It ignores the scope and
 * forwards bits taken from the parent's change mask.
 */
package app.compose.clickable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** BoxWithConstraints content that forwards to [content]. */
class IconSlot(val parentChanged: Int, val content: (Composer, Int) -> Unit) : Lambda<Unit>(3), (BoxWithConstraintsScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, parentChanged 0x00C00000 shifted right by 21 gives 6, and masking with
            // 0xe keeps 6.
            content(composer, (parentChanged shr 21) and 0xe)
        }
    }
}
