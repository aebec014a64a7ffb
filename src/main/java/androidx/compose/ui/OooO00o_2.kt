package androidx.compose.ui

/** The alignments the settings rows and columns use. */
object OooO00o_2 {
    object OooO00o_3 {
        val OooO0Oo = Alignment.CenterVertically
        val OooO0o0 = Alignment.Top
        val OooO0o = Alignment.Start
    }
}
