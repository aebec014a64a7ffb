/*
 * Tests ContentCommitAdapter in two roles. As a commit-content handler, it turns an IME's
 * InputContentInfoCompat into a ContentInfoCompat for the edit text's receive-content listener. It
 * returns true only when the listener consumes the content, and false when the URI permission
 * request fails. Built on an Rgb colour space, it acts as a transfer function that applies the
 * oetf clamped to 1.
 */
package color.transfer

import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.test.core.app.ApplicationProvider
import com.android.internal.inputmethod.IInputContentUriToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentCommitAdapterTest {
    private val editText = EditText(ApplicationProvider.getApplicationContext())
    private val received = mutableListOf<ContentInfoCompat>()
    private val image = Uri.parse("content://images/1")
    private val link = Uri.parse("https://example.invalid/1")
    private val info = InputContentInfoCompat(image, ClipDescription("picture", arrayOf("image/png")), link)

    /** The edit text takes images and hands back everything else. */
    private fun receive(keep: Boolean) = ViewCompat.setOnReceiveContentListener(editText, arrayOf("image/*")) { _, payload ->
        received += payload
        // Returning null tells ViewCompat the payload was consumed, while returning it hands it
        // back as unhandled.
        if (keep) null else payload
    }

    @Test
    fun committedContentReachesTheEditText() {
        receive(keep = true)
        val opts = Bundle().apply { putString("caller", "ime") }
        // Flag 1 requests read permission on the content URI before delivery.
        assertTrue(ContentCommitAdapter(editText).onCommitContent(info, 1, opts))
        val payload = received.single()
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.source)
        assertEquals(image, payload.clip.getItemAt(0).uri)
        assertEquals(link, payload.linkUri)
        // The options bundle's entries are copied into the payload's extras alongside the platform
        // InputContentInfo.
        assertEquals("ime", payload.extras!!.getString("caller"))
        assertSame(info.unwrap(), payload.extras!!.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // The caller's bundle itself is left untouched.
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"))
    }

    @Test
    fun contentTheViewHandsBackIsNotCommitted() {
        receive(keep = false)
        assertFalse(ContentCommitAdapter(editText).onCommitContent(info, 0, null))
        // With null options, the payload carries no extras.
        assertNull(received.single().extras)
    }

    @Test
    fun aFailedPermissionRequestDropsTheContent() {
        receive(keep = true)
        (info.unwrap() as InputContentInfo).setUriToken(object : IInputContentUriToken {
            // A token whose take throws makes the permission request fail.
            override fun take() = throw SecurityException("no grant")
            override fun release() {}
            override fun asBinder() = null
        })
        assertFalse(ContentCommitAdapter(editText).onCommitContent(info, 1, null))
        assertTrue(received.isEmpty())
    }

    @Test
    fun asATransferFunctionItClampsTheRgbOetf() {
        val srgb = ColorSpaces.Srgb
        assertEquals(srgb.oetf(0.25), ContentCommitAdapter(srgb).apply(0.25), 0.0)
        // 4.0 lies above the range, so the result is clamped to 1.0.
        assertEquals(1.0, ContentCommitAdapter(srgb).apply(4.0), 0.0)
    }
}
