package OooOO0o

import androidx.compose.ui.unit.sp

object OooO0o_2 {
    /** A font size in sp. */
    fun Oooo0(size: Int) = size.sp
}
