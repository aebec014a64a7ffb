package OooOoO

import androidx.compose.foundation.shape.RoundedCornerShape

object o000Oo0_2 {
    /** Corners rounded by [percent] of the shorter side. */
    fun OooO00o(percent: Int) = RoundedCornerShape(percent)
}
