package OooOOoo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object oOo0000O {
    fun OooO0Oo(modifier: Modifier) = modifier.fillMaxWidth()

    fun OooO0oO(modifier: Modifier, size: Dp) = modifier.size(size)
}
