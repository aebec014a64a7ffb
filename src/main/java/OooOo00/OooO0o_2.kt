package OooOo00

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object OooO0o_2 {
    @Composable
    fun OooO00o(content: LazyListScope.() -> Unit) = LazyColumn(content = content)
}
