package o000000o

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

object oo0o0Oo_2 {
    /** The dp length of the same number as a font size: 14.sp gives 14.dp. */
    fun OooO0OO(size: TextUnit) = size.value.dp
}
