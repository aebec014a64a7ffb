package app.compose.clickable

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda
import widgets.MaterialInternals
import widgets.ProgressIndicators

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
                ProgressIndicators.circular(
                    Modifier.size(composer.consume(MaterialInternals.localTypography).body1.fontSize.value.dp),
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
        composableLambdaInstance(-402362271, false, BoxContentLambda.INSTANCE)
}
