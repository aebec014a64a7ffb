/*
 * Renders the module-settings card in the home list, with a settings icon, a title and a caption
 * whose wording depends on the loaded config. Tapping anywhere on the card runs
 * ModuleSettingsClick, which is built from the list item scope and the owning HomeActivity. Each
 * time the text column composes, the config is reloaded through the activity before ModuleConfig
 * is read.
 */
package com.lormevik.fplus.activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import config.ModuleConfig
import theme.themeColors
import theme.themeTypography
import widget.ItemContainer

class ModuleSettingsItem(private val activity: HomeActivity) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The click handler covers the whole container and its indication is null, so taps show no
        // ripple or press highlight. The remembered interaction source keeps one instance across
        // recompositions.
        ItemContainer(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = ModuleSettingsClick(item, activity),
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Settings,
                    contentDescription = "设置",
                    modifier = Modifier.size(24.dp),
                    tint = themeColors().iconTint,
                )
                // An empty Spacer with 8dp of horizontal padding on each side leaves a 16dp gap
                // between the icon and the text.
                Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                Column {
                    Text(text = "模块设置", style = themeTypography().body)
                    // This must run before the caption reads ModuleConfig.get(). It runs as a side
                    // effect on every recomposition of this column.
                    activity.loadConfig()
                    // The hint depends on whether the card click can open the module settings directly
                    Text(
                        text = if (ModuleConfig.get().isJumpToSettings) "点击跳转模块设置" else "抖音内部左上角侧滑栏/加号按钮唤起模块设置",
                        style = themeTypography().caption,
                    )
                }
            }
        }
    }
}
