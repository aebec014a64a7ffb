package lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Runs [content] on [composer], as compiled code calls a composable with an explicit composer. */
@Suppress("UNCHECKED_CAST")
fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
