package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope as o00000_2

/**
 * LazyColumn 的内容构造器：向列表加入一个条目。
 */
object ListContentBuilder : (o00000_2) -> Unit {
    /** 以 ListComposables.listItemContent 加入单个条目（无 key、无 contentType） */
    override fun invoke(scope: o00000_2) =
        scope.item(
            null,
            null,
            ListComposables.listItemContent
        )
}
