package Oooo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object OooOO0_2 {
    /** A composable lambda made outside composition (composableLambdaInstance). */
    fun OooO0OO(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

    /** A composable lambda remembered in [composer]'s composition (composableLambda). */
    fun OooO0O0(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
