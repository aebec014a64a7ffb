package com.lormevik.fplus

import android.app.Activity
import android.app.Application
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
 * screen (or the settings screen) under Robolectric and prints what is on it.
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        KvStore.init(ApplicationProvider.getApplicationContext<Application>())
        val activity: Class<out Activity> =
            if (System.getProperty("activity") == "settings") FreedomSettingActivity::class.java else HomeActivity::class.java
        ActivityScenario.launch(activity).use { scenario ->
            compose.waitForIdle()
            println("== ${activity.simpleName}: Compose semantics")
            compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach {
                println(compose.onAllNodes(isRoot())[it].printToString(Int.MAX_VALUE))
            }
            println("== ${activity.simpleName}: texts of the views")
            scenario.onActivity { printTexts(it.window.decorView) }
        }
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println("${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
