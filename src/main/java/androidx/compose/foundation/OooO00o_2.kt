package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object OooO00o_2 {
    /** Modifier.clickable with the given interaction source and indication; the rest at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun OooO0o0(modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(interactionSource, indication, onClick = onClick)
}
