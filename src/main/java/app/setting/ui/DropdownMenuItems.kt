/*
 * Composes the WebDav dialog's host field as the anchor of an exposed dropdown of saved configs.
 * The caller owns all state and passes it in. The arrow button toggles expandedState. Picking an
 * entry copies its host, username and password into the three field states, and the delete icon
 * removes the entry from the view model's WebDav history. The list is read from configsFlow on
 * every composition, so deletions show as soon as that state changes.
 */
package app.setting.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lormevik.ui.activity.FreedomSettingActivity
import webdav.WebDav

/**
 * The host field and, under it, the saved WebDav configs: picking one fills the fields, its icon
 * deletes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class DropdownMenuItems(
    private val expandedState: MutableState<Boolean>,
    private val hostState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val configsFlow: MutableState<Collection<WebDav.Config>>,
    private val activity: FreedomSettingActivity,
) : (ExposedDropdownMenuBoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, changed: Int) {
        // Modifier.menuAnchor needs the dropdown box scope as its receiver, hence with(scope); it
        // ties the menu's position and width to this field.
        val content: @Composable () -> Unit = {
            OutlinedTextField(
                hostState.value,
                InputChangeAction(hostState),
                with(scope) { Modifier.menuAnchor() },
                label = { Text("服务器地址") },
                trailingIcon = {
                    IconButton(onClick = EnableStateAltAction(expandedState)) {
                        Icon(Icons.Filled.ArrowDropDown, "已保存的配置")
                    }
                },
            )
            scope.ExposedDropdownMenu(expandedState.value && configsFlow.value.isNotEmpty(), ResetFlagLambda(expandedState)) {
                // One entry per config, in the collection's order, labelled username@host.
                configsFlow.value.forEach { config ->
                    DropdownMenuItem(
                        text = { Text("${config.username}@${config.host}") },
                        onClick = FillConfigFieldsAction(config, expandedState, hostState, usernameState, passwordState),
                        trailingIcon = {
                            IconButton(DeleteWebDavConfigAction(activity, config, activity.viewModel.webDavHistory, expandedState)) {
                                Icon(Icons.Filled.Delete, "删除")
                            }
                        },
                    )
                }
            }
        }
        // Run as a Function2 (a composable lambda's first arity), the scope taken along.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
