/*
 * Tests DeferredAction's two modes, ProfileTask and DirectExecutor. Mode 0 posts a profile write
 * to the main looper about five seconds later. Other modes hand a picker's date-format watcher a
 * pattern and leave the invalid-format error on its field. ProfileTask passes its code and data to
 * the diagnostics' onResultReceived, either through a writer or directly.
 */
package app.util

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.OnSelectionChangedListener
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.textfield.TextInputLayout
import com.lormevik.fplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DeferredActionTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun modeZeroPostsTheProfileWriteFiveToSixSecondsLater() {
        val before = SystemClock.uptimeMillis()
        DeferredAction(null, 0, context).run()
        // The main looper is paused under Robolectric, so the posted task waits and its scheduled
        // time can be read.
        val delay = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - before
        assertTrue("delay $delay", delay in 5000..5999)
    }

    @Test
    fun otherModesSetTheDateFormatErrorThroughThePickersWatcher() {
        // Material picker views need a MaterialComponents theme to inflate.
        val themed = ContextThemeWrapper(context, R.style.Theme_MaterialComponents_Light)
        var incomplete = 0
        val listener = object : OnSelectionChangedListener<Long>() {
            override fun onSelectionChanged(selection: Long) {}
            override fun onIncompleteSelectionChanged() { incomplete++ }
        }
        val root = SingleDateSelector().onCreateTextInputView(
            LayoutInflater.from(themed), null, null, CalendarConstraints.Builder().build(), listener)
        val layout = root.findViewById<TextInputLayout>(R.id.mtrl_picker_text_input_date)!!
        // The watcher on the date field is an anonymous subclass, so it is picked out by its
        // superclass name.
        val watcher = shadowOf(layout.editText as EditText).watchers
            .first { it.javaClass.superclass.simpleName == "DateFormatTextWatcher" }
        DeferredAction(watcher, 1, "dd MM yyyy").run()
        // The error has three lines: the invalid-format message, a line showing the pattern with
        // its spaces turned into no-break spaces, and a third line.
        val lines = layout.error.toString().split("\n")
        assertEquals(context.getString(R.string.mtrl_picker_invalid_format), lines[0])
        assertTrue(lines[1], lines[1].contains("dd\u00a0MM\u00a0yyyy"))
        assertEquals(3, lines.size)
        // The watcher also reports one incomplete selection to the listener.
        assertEquals(1, incomplete)
    }

    @Test
    fun profileTasksReportTheResultToTheDiagnostics() {
        val got = mutableListOf<Pair<Int, Any?>>()
        val diagnostics = object : ProfileInstaller.DiagnosticsCallback {
            override fun onDiagnosticReceived(code: Int, data: Any?) {}
            override fun onResultReceived(code: Int, data: Any?) { got += code to data }
        }
        // Runnable::run makes the writer's executor run callbacks at once, so results arrive
        // before the assertion.
        val writer = DeviceProfileWriter(context.assets, Runnable::run, diagnostics, "base.apk", "p", "m", File("cur"))
        ProfileTask(7, 0, writer, "from writer").run()
        ProfileTask(2, 1, diagnostics, null).run()
        // Kind 0 reports through the writer's diagnostics and kind 1 goes straight to the
        // callback, null data included.
        assertEquals(listOf(7 to "from writer", 2 to null), got)
    }

    @Test
    fun directExecutorRunsOnTheCallingThread() {
        var thread: Thread? = null
        DirectExecutor(0).execute { thread = Thread.currentThread() }
        assertEquals(Thread.currentThread(), thread)
    }
}
