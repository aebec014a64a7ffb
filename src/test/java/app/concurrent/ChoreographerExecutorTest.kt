/*
 * Checks under Robolectric that ChoreographerExecutor defers tasks to later frames. It also checks
 * what ActionRunnable does for each kind: kind 0 shows the soft keyboard for a host's view, and
 * other kinds hand a typeface to a font callback.
 */
package app.concurrent

import android.graphics.Typeface
import android.view.Choreographer
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChoreographerExecutorTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun executeRunsEachTaskOnALaterFrame() {
        val ran = mutableListOf<Int>()
        val executor = ChoreographerExecutor(Choreographer.getInstance())
        executor.execute { ran += 1 }
        executor.execute { ran += 2 }
        // Posting alone runs nothing; idling the main looper for 50 ms lets the frames pass, and
        // the tasks run in posting order.
        assertEquals(emptyList<Int>(), ran)
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun aMissingChoreographerFailsBeforePosting() {
        assertThrows(NullPointerException::class.java) { ChoreographerExecutor(null).execute {} }
    }

    @Test
    fun kindZeroShowsTheKeyboardForTheHostsView() {
        val imm = context.getSystemService(InputMethodManager::class.java)
        // run is called directly on the test thread, so the shadow's keyboard state can be checked
        // without idling.
        ActionRunnable(imm, 0, TextInputHost(EditText(context))).run()
        assertTrue(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun kindZeroWithoutAHostLeavesTheKeyboardAlone() {
        val imm = context.getSystemService(InputMethodManager::class.java)
        // With no host, run throws NullPointerException before the keyboard is shown; the message
        // check ties the failure to the missing reference.
        val e = assertThrows(NullPointerException::class.java) { ActionRunnable(imm, 0, null).run() }
        assertTrue(e.message!!.contains("this\$0"))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun otherKindsHandTheTypefaceToTheFontCallback() {
        var got: Typeface? = null
        val callback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) { got = typeface }
            override fun onFontRetrievalFailed(reason: Int) {}
        }
        // Kind 3 uses the other constructor shape, a callback and a typeface, and the typeface
        // must arrive as the same instance.
        ActionRunnable(callback, 3, Typeface.MONOSPACE).run()
        assertSame(Typeface.MONOSPACE, got)
    }
}
