/*
 * Checks the binding for the appbar layout: bind finds the three views by id, and a removed
 * required view makes it throw a NullPointerException naming that id's resource name.
 */
package com.lormevik.xpler.databinding

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.test.core.app.ApplicationProvider
import com.lormevik.fplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HookAppbarLayoutBindingTest {
    /**
     * Inflated without a parent, and JUnit builds a new instance per test, so each test gets a
     * fresh root.
     */
    private val root = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        .inflate(R.layout.hook_appbar_layout, null) as RelativeLayout

    @Test
    fun bindFindsTheAppbarViews() {
        val binding = HookAppbarLayoutBinding.bind(root)
        assertEquals(listOf(R.id.backBtn, R.id.rightSpace, R.id.saveBtn),
            listOf(binding.backBtn.id, binding.rightSpace.id, binding.saveBtn.id))
    }

    @Test
    fun aMissingViewIsNamed() {
        // Removing the view from the root is enough for bind's lookup to miss it.
        root.removeView(root.findViewById(R.id.rightSpace)!!)
        val e = assertThrows(NullPointerException::class.java) { HookAppbarLayoutBinding.bind(root) }
        assertEquals("Missing required view with ID: com.lormevik.fplus:id/rightSpace", e.message)
    }
}
