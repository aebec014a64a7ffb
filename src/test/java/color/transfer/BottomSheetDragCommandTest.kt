/*
 * Tests BottomSheetDragCommand as the drag handle's accessibility action. With an accessibility
 * service on, each perform moves the sheet from collapsed to expanded and back, or through
 * half-expanded both ways when fitToContents is off. With no service on, perform returns false and
 * the sheet stays put.
 */
package color.transfer

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.lormevik.fplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BottomSheetDragCommandTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * BottomSheetDragHandleView needs a Material3 theme.
     */
    private val themed = ContextThemeWrapper(activity, R.style.Theme_Material3_Light)
    private val handle = BottomSheetDragHandleView(themed)
    /**
     * A peek height gives the sheet a collapsed state distinct from expanded.
     */
    private val behavior = BottomSheetBehavior<LinearLayout>().apply { peekHeight = 100 }

    init {
        val sheet = LinearLayout(themed).apply { addView(handle) }
        val coordinator = CoordinatorLayout(themed)
        // The handle sits inside the 800-pixel sheet, whose behavior comes from its coordinator
        // layout params.
        coordinator.addView(sheet, CoordinatorLayout.LayoutParams(MATCH_PARENT, 800).also { it.behavior = behavior })
        activity.setContentView(coordinator)
        settle()
    }

    /**
     * Runs two seconds of main-looper time so that layout and settling animations finish before
     * the state is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Performs the command as the handle's accessibility action would and returns the state it leads to. */
    private fun perform(): Int {
        BottomSheetDragCommand(handle).perform(handle, null)
        settle()
        return behavior.state
    }

    @Test
    fun theHandleTogglesItsSheet() {
        // Tells the handle an accessibility service is on, without which it does not act.
        handle.onAccessibilityStateChanged(true)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, perform())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, perform())
    }

    @Test
    fun halfExpandedGoesOnTheWayItCame() {
        handle.onAccessibilityStateChanged(true)
        behavior.isFitToContents = false
        // With fitToContents off, a collapsed sheet goes to half-expanded first, and from there
        // the next step continues in the direction it was moving.
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, perform())
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, perform())
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, perform())
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, perform())
    }

    @Test
    fun withoutAnAccessibilityServiceTheCommandIsNotHandled() {
        handle.onAccessibilityStateChanged(false)
        assertFalse(BottomSheetDragCommand(handle).perform(handle, null))
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
    }
}
