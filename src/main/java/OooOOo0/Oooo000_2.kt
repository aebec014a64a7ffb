package OooOOo0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow

object Oooo000_2 {
    /** Flow.collectAsState(initial) on an explicit composer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> OooOoOO(flow: Flow<T>, initial: T, composer: Composer): State<T> {
        val collect: @Composable () -> State<T> = { flow.collectAsState(initial) }
        return (collect as (Composer, Int) -> State<T>)(composer, 0)
    }
}
