/*
 * Hosts an Android TextView inside a lazy list item, filling the available space and showing the
 * value held in the shared text state.
 */
package com.lormevik.fplus.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

class AndroidTextItem(
    private val textState: MutableState<String>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val modifier = Modifier.fillMaxSize()
        // Keyed on textState, so a new factory is built only when a different state object is
        // passed in.
        val factory = remember(textState) { TextViewFactory(textState) }
        AndroidView(factory = factory, modifier = modifier) // 容纳TextView
    }
}
