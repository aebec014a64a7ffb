/*
 * Wraps one SharedPreferences file and forwards each typed get and put to it; each put opens its
 * own editor and applies it. The companion holds the single instance, which init replaces with one
 * built on the application context, and kv must not be read before init runs. getStringSet is the
 * only read that copies its result.
 */
package store

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store, kept on the device in SharedPreferences; every put is written at once.
 */
class KvStore(private val prefs: SharedPreferences) {
    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    /**
     * Putting null removes the key, so a later getString returns its default.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    // A copy, so that callers may change the set they get and put it back.
    fun getStringSet(key: String, default: Set<String>?): MutableSet<String>? =
        prefs.getStringSet(key, default)?.let { LinkedHashSet(it) }

    fun putStringSet(key: String, value: Set<String>?) = prefs.edit().putStringSet(key, value).apply()

    companion object {
        lateinit var kv: KvStore
            private set

        /**
         * Opens the store of the given app; called as each screen starts.
         */
        fun init(context: Context) {
            kv = KvStore(context.applicationContext.getSharedPreferences("kv_store", Context.MODE_PRIVATE))
        }
    }
}
