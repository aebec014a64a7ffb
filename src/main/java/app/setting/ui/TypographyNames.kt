package app.setting.ui

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/** Typography.body1 under the name the settings composables read it by. */
internal val Typography.OooO: TextStyle get() = body1
