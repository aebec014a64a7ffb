/*
 * Composable body that draws an exposed dropdown box for picking a saved WebDav config. The box's
 * open flag comes from expandedState. Its own change callback is IgnoreBooleanAction, so any
 * change the box reports is dropped and expandedState has to be set elsewhere. The menu items come
 * from DropdownMenuItems, which receives every state holder and the activity, so choosing an entry
 * can fill the host, username and password fields.
 */
package app.setting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import com.lormevik.ui.activity.FreedomSettingActivity
import webdav.WebDav
import widgets.DropdownMenus

internal class DropdownMenuContent(
    private val expandedState: MutableState<Boolean>,
    private val hostState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val configsFlow: MutableState<Collection<WebDav.Config>>,
    private val activity: FreedomSettingActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DropdownMenus.ExposedDropdownMenuBox(
                expandedState.value,
                IgnoreBooleanAction,
                null,
                composableLambda(
                    composer,
                    -286039600,
                    true,
                    DropdownMenuItems(
                        expandedState,
                        hostState,
                        passwordState,
                        usernameState,
                        configsFlow,
                        activity,
                    ),
                ),
                composer,
                3120,
                4,
            )
        }
    }
}
