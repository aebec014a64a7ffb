/*
 * Removes one saved WebDav login from the stored history. It rebuilds the JSON string for the
 * config's host, username and password, and drops that string from the webDavHistory string set.
 * It then writes the set back, reloads the history in the view model, updates the has-configs flag
 * and shows a toast.
 */
package app.setting.ui

import androidx.compose.runtime.MutableState
import com.lormevik.ui.activity.FreedomSettingActivity
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import store.KvStore
import toast.ToastUtils
import webdav.WebDav

internal class DeleteWebDavConfigAction(
    private val activity: FreedomSettingActivity,
    private val config: WebDav.Config,
    private val configsFlow: StateFlow<out Collection<WebDav.Config>>,
    private val hasConfigsState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val vm = activity.viewModel
        val host = config.host
        val username = config.username
        val password = config.password
        // Fails early when the view model's config is not initialised yet
        vm.config
        val history = KvStore.kv.getStringSet("webDavHistory", LinkedHashSet())!!
        val entry = try {
            JSONObject().apply {
                put("host", host)
                put("username", username)
                put("password", password)
            }.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // Set removal matches only an identical string, so both the key order and the values must
        // equal the stored entry.
        history.remove(entry)
        KvStore.kv.putStringSet("webDavHistory", history)
        vm.loadWebDavHistory()
        // The flag is true only while configsFlow still holds at least one config after the reload
        // call.
        hasConfigsState.value = !configsFlow.value.isEmpty()
        ToastUtils.show(activity.application, "删除成功")
    }
}
