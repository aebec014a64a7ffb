package Oooooo

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import lambdas.composeWith
import updates.NodeUpdates

object oOOO0OO0 {
    /** Updater.set on the node being emitted. */
    fun <T, V> o0OO00O(composer: Composer, value: V, block: T.(V) -> Unit) = NodeUpdates.set(composer, value, block)

    /** A Color from its ARGB value. */
    fun OooO0oO(argb: Long) = Color(argb)

    @Composable
    fun OoooooO() = isSystemInDarkTheme()

    /** Spacer on an explicit composer. */
    @Suppress("UNUSED_PARAMETER")
    fun OooOO0O(modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) { Spacer(modifier) }
}
