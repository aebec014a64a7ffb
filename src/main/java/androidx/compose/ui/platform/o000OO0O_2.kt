package androidx.compose.ui.platform

object o000OO0O_2 {
    val OooO00o_5 = NoInspectorInfo
}
