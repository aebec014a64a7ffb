package app.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextField
import androidx.compose.ui.text.input.TextFieldValue

/**
 * UI 组合：列表条目内容与承载该条目的 LazyColumn。
 */
object ListComposables {
    /** 列表条目内容：一个输入框，其值保存在条目自身记住的状态中 */
    val listItemContent: @Composable LazyItemScope.() -> Unit = {
        // 每个条目独立维护自身的输入值
        var demoValue by remember { mutableStateOf(TextFieldValue()) }
        TextField(demoValue, { demoValue = it })
    }

    /** 列表内容：以 ListContentBuilder 填充的 LazyColumn */
    val listFooterContent: @Composable () -> Unit = {
        LazyColumn(content = ListContentBuilder)
    }
}
