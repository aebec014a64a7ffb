/*
 * Builds a selectable TextView for AndroidView, taking the text from the state at creation and the
 * size from the theme's body typography.
 */
package com.lormevik.fplus.activity

import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.MutableState
import theme.themeTypography

class TextViewFactory(
    private val textState: MutableState<String>,
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            text = textState.value
            // TextView's float textSize setter reads the number as sp.
            textSize = themeTypography().body.fontSize.value
            setTextIsSelectable(true)
        }
    }
}
