/*
 * The companion holds one current ModuleConfig, starting with isJumpToSettings false; load
 * replaces it with a value read from the store, and get returns whichever instance is current.
 */
package config

import store.KvStore

/**
 * The module's own settings, kept in the app's key-value store.
 */
class ModuleConfig(val isJumpToSettings: Boolean) {
    companion object {
        private var config = ModuleConfig(false)

        fun get(): ModuleConfig = config

        /**
         * Reads the settings again from the store, which must be open.
         */
        fun load() {
            config = ModuleConfig(KvStore.kv.getBoolean("isJumpToSettings", false))
        }
    }
}
