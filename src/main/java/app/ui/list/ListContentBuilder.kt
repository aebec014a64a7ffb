package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope

/**
 * LazyColumn 的内容构造器：向列表加入一个条目。
 */
object ListContentBuilder : (LazyListScope) -> Unit {
    /** 以 ListComposables.listItemContent 加入单个条目（无 key、无 contentType） */
    override fun invoke(scope: LazyListScope) =
        scope.item(
            null,
            null,
            ListComposables.listItemContent
        )
}
