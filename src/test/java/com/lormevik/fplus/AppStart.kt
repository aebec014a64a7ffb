/*
 * Launches one activity under Robolectric so its content can be read from the console rather than
 * asserted. A system property picks the activity class, and the key-value store is set up before
 * the launch. Once Compose is idle, every root's semantics tree is printed, then the classic view
 * hierarchy is walked for texts. The picture step runs last and only in native graphics mode,
 * after layout has given the decor view a real size.
 */
package com.lormevik.fplus

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import java.io.File
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lormevik.fplus.activity.HomeActivity
import com.lormevik.ui.activity.FreedomSettingActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import store.KvStore

/**
 * The app's start on this machine: `mvn test -Dtest=AppStart [-Dactivity=settings]` launches the home
 * screen (or the settings screen) under Robolectric and prints what is on it; with
 * -Drobolectric.graphicsMode=NATIVE it also draws it into target/<activity>.png.
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    /**
     * The empty rule attaches to whatever activity the scenario launches, so one rule serves
     * either screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Initialised before the launch so the store is ready when the activity starts.
        KvStore.init(ApplicationProvider.getApplicationContext<Application>())
        // Any other value, including an unset property, falls back to the home screen.
        val activity: Class<out Activity> =
            if (System.getProperty("activity") == "settings") FreedomSettingActivity::class.java else HomeActivity::class.java
        ActivityScenario.launch(activity).use { scenario ->
            compose.waitForIdle()
            println("== ${activity.simpleName}: Compose semantics")
            // Each root (the window plus any dialog or popup) is fetched by index and printed
            // whole, because Int.MAX_VALUE lifts printToString's depth limit.
            compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
                println(compose.onAllNodes(isRoot())[it].printToString(Int.MAX_VALUE))
            }
            println("== ${activity.simpleName}: texts of the views")
            scenario.onActivity { printTexts(it.window.decorView) }
            // Robolectric's native graphics (x86_64 only) can draw the screen.
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") scenario.onActivity { savePicture(it) }
        }
    }

    private fun savePicture(activity: Activity) {
        // Set before the copy request so that PixelCopy runs in Robolectric's hardware render
        // mode.
        System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
        val view = activity.window.decorView
        // The bitmap takes the decor view's current size, so layout must already have run, since
        // createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        PixelCopy.request(activity.window, bitmap, { result ->
            val file = File("target/${activity.javaClass.simpleName}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture ($result): ${file.absolutePath}")
        }, Handler(Looper.getMainLooper()))
        // The PixelCopy callback is posted to the main looper, and idling it here runs the
        // callback so the PNG is written before the method returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first walk in child order that prints every TextView holding text and skips empty
     * ones.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
