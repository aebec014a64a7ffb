/*
 * Keeps the module's switches in a map that every Boolean property delegates to, so reading or
 * setting a switch reads or writes the map entry under the property's name. get builds that map
 * from config.json, and save writes the whole map back as JSON. init must run before get or save,
 * since both use the file it sets, and before kv is read, since that needs KvStore opened.
 */
package storage

import android.content.Context
import java.io.File
import org.json.JSONObject
import store.KvStore

/**
 * The module's switches, kept on the device as a JSON object in the app's files dir ("config.json");
 * a switch that was never saved reads false.
 */
class Config private constructor(private val values: MutableMap<String, Any?>) {
    var isOwnerDir: Boolean by values
    var isNotification: Boolean by values
    var isEmoji: Boolean by values
    var isVibrate: Boolean by values
    var isTranslucent: Boolean by values
    var isNeat: Boolean by values
    var isClearMode: Boolean by values
    var isCommentColorMode: Boolean by values
    var isRemoveBottomCtrlBar: Boolean by values
    var isVideoFilter: Boolean by values
    var isDialogFilter: Boolean by values
    var isPreventAccidentalTouch: Boolean by values
    var isLongtimeVideo: Boolean by values
    var isAutoPlay: Boolean by values
    var isImmersive: Boolean by values
    var isHideTab: Boolean by values
    var isKeepAwake: Boolean by values
    var isTimedExit: Boolean by values
    var isDisablePlugin: Boolean by values

    fun save() = file.writeText(JSONObject(values).toString())

    companion object {
        private lateinit var file: File

        /**
         * The key-value store that holds the other settings.
         */
        val kv: KvStore get() = KvStore.kv

        /**
         * Opens the config file and the key-value store of the given app; called as each screen starts.
         */
        fun init(context: Context) {
            file = File(context.applicationContext.filesDir, "config.json")
            KvStore.init(context)
        }

        /**
         * Reads the saved config from the file.
         */
        fun get(): Config {
            // The false default applies only when reading through the delegates; save writes only
            // keys present in the map, so switches that were never set stay absent from the file.
            val values = mutableMapOf<String, Any?>().withDefault { false }
            if (file.exists()) {
                val json = JSONObject(file.readText())
                json.keys().forEach { values[it] = json.get(it) }
            }
            return Config(values)
        }
    }
}
