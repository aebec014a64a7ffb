/*
 * Checks that StubActivity throws while being created and that constructing UnsupportedAction
 * throws, each with its exact message.
 */
package com.lormevik.fplus.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StubActivityTest {
    @Test
    fun stubActivityRefusesToStart() {
        // The exception has to come out of create(), that is, while the activity is being created.
        val e = assertThrows(RuntimeException::class.java) { Robolectric.buildActivity(StubActivity::class.java).create() }
        assertEquals("starting this activity is not allowed.", e.message)
    }

    @Test
    fun unsupportedActionThrowsWhenInvoked() {
        val e = assertThrows(RuntimeException::class.java) { UnsupportedAction() }
        assertEquals("测试!", e.message)
    }
}
