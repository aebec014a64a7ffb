package androidx.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.InspectorInfo

object OooO0OO_2 {
    /** Modifier.composed: [factory] makes the modifier in the composition of each node it is set on. */
    @Suppress("UNCHECKED_CAST")
    fun OooO00o(modifier: Modifier, inspectorInfo: InspectorInfo.() -> Unit, factory: (Modifier, Composer, Int) -> Modifier) =
        modifier.composed(inspectorInfo, factory as @Composable Modifier.() -> Modifier)
}
