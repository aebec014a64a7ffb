package app.compose.clickable

import Oooo.OooOO0_2
import OooOOoo.oOo0000O
import OooOoo.o0OO000o
import OooOoo.oOOO00Oo
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import o000000o.oo0o0Oo_2

// ── Cached lambdas ───────────────────────────────────────────────

/** Composable lambdas that are created once and shared. */
object CardLambdas {

    /** BoxWithConstraints content without captures; one shared instance. */
    class BoxContentLambda : Lambda<Unit>(3), (BoxWithConstraintsScope, Composer, Int) -> Unit {
        /**
         * Invoked with a scope, a composer and a change mask. The lambda captures nothing, so one
         * shared instance can serve every call.
         */
        override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) {
            // When the change mask marks the scope unchanged and the composer allows skipping, the
            // group is skipped and nothing is emitted again.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Size is derived from a value of the current typography
                o0OO000o.OooO00o(
                    oOo0000O.OooO0oO(
                        Modifier,
                        oo0o0Oo_2.OooO0OO(composer.consume(oOOO00Oo.OooO00o_5).body1.fontSize),
                    ),
                    0L, 2, 0L, 0, composer, 384, 26,
                )
            }
        }

        companion object {
            val INSTANCE = BoxContentLambda()
        }
    }

    /**
     * Wraps the shared instance once, so every use gets the same object.
     */
    val contentLambda =
        OooOO0_2.OooO0OO(-402362271, BoxContentLambda.INSTANCE, false)
}
