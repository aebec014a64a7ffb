package androidx.compose.runtime

object OooO_2 {
    /** Whether composition tracing is on; compiled composables read it before they run. */
    @OptIn(ComposeCompilerApi::class)
    val OooO00o_5: Boolean
        get() = isTraceInProgress()
}
