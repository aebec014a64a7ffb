/*
 * Applies a chosen WebDav config to the form: it clears visibleState first, then copies the
 * config's host, username and password into their text states.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import webdav.WebDav

internal class FillConfigFieldsAction(
    private val config: WebDav.Config,
    private val visibleState: MutableState<Boolean>,
    private val hostState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val passwordState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        hostState.value = config.host
        usernameState.value = config.username
        passwordState.value = config.password
    }
}
