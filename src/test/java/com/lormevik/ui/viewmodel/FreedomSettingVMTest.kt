/*
 * Checks that WebDav entries saved through the view model update the config in use and the flat
 * keys read elsewhere. It also checks that a new view model loaded from the same store gets both
 * entries back, with the last one active.
 */
package com.lormevik.ui.viewmodel

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.load.loadConfig
import storage.Config
import webdav.WebDav

@RunWith(RobolectricTestRunner::class)
class FreedomSettingVMTest {
    @Test
    fun savedWebDavConfigsAreKeptAndTheLastIsInUse() {
        Config.init(ApplicationProvider.getApplicationContext())
        val first = WebDav.Config("http://a.test/dav", "ann", "p1")
        val second = WebDav.Config("http://b.test/dav", "bob", "p2")
        FreedomSettingVM().apply {
            // loadConfig suspends, and runBlocking lets it finish before the saves.
            runBlocking { loadConfig() }
            setFeatureEnabled(true)
            saveWebDav(first.host, first.username, first.password)
            saveWebDav(second.host, second.username, second.password)
            assertEquals(second, webDavConfig.value)
        }
        // the keys that the upload reads
        assertEquals("http://b.test/dav", Config.kv.getString("webDavHost", null))
        assertEquals("bob", Config.kv.getString("webDavUsername", null))
        assertEquals("p2", Config.kv.getString("webDavPassword", null))

        // A fresh instance sees only what was stored, not the first instance's in-memory state.
        val vm = FreedomSettingVM().apply { runBlocking { loadConfig() } }

        assertEquals(true, vm.isWebDav.value)
        assertEquals(second, vm.webDavConfig.value)
        // The lists are compared as sets, so history order is left open.
        assertEquals(setOf(first, second), vm.webDavHistory.value.toSet())
    }
}
