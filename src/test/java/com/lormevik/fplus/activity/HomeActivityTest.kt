/*
 * Exercises the home screen through both its Compose content and its classic views. Every test
 * goes through launch, which sets up the store and writes the isJumpToSettings flag before the
 * activity starts. The settings card is then checked under both values of the flag: with it on,
 * clicking starts the settings activity, and with it off the card only shows a hint. Started
 * activities are read back from the Robolectric shadow instead of being opened.
 */
package com.lormevik.fplus.activity

import android.app.Application
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lormevik.fplus.R
import com.lormevik.ui.activity.FreedomSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import store.KvStore

@RunWith(AndroidJUnit4::class)
class HomeActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Writes the flag before launching so the newly started screen sees the chosen value.
     */
    private fun launch(jumpToSettings: Boolean): ActivityScenario<HomeActivity> {
        KvStore.init(ApplicationProvider.getApplicationContext<Application>())
        KvStore.kv.putBoolean("isJumpToSettings", jumpToSettings)
        return ActivityScenario.launch(HomeActivity::class.java)
    }

    @Test
    fun cardOpensSettingsWhenJumpingIsOn() {
        launch(true).use { scenario ->
            compose.onNodeWithText("点击跳转模块设置").assertExists()
            compose.onNodeWithText("模块设置").performClick()
            scenario.onActivity {
                // nextStartedActivity pops the oldest intent the activity asked to start, and its
                // component names the target class.
                assertEquals(FreedomSettingActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
        }
    }

    @Test
    fun cardOnlyHintsWhenJumpingIsOff() {
        launch(false).use { scenario ->
            compose.onNodeWithText("加号按钮唤起模块设置", substring = true).assertExists()
            compose.onNodeWithText("模块设置").performClick()
            // A null next intent proves the click started nothing.
            scenario.onActivity { assertNull(shadowOf(it).nextStartedActivity) }
        }
    }

    @Test
    fun textItemShowsItsSelectableText() {
        launch(false).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val texts = mutableListOf<TextView>()
                // Local recursive walk collecting every TextView under the decor view, since the
                // home text is searched among classic views, not Compose nodes.
                fun collect(view: android.view.View) {
                    if (view is TextView) texts += view
                    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
                }
                collect(activity.window.decorView)
                // single fails unless exactly one TextView shows the home text.
                val text = texts.single { it.text.toString() == activity.getString(R.string.home_text) }
                assertTrue(text.isTextSelectable)
            }
        }
    }

    @Test
    fun iconTurnsWhenTapped() {
        launch(false).use {
            val icon = compose.onNodeWithContentDescription("图标")
            val still = icon.fetchSemanticsNode().boundsInRoot
            // Stopping the auto-advancing clock freezes the animation, so the frame 100 ms after
            // the tap can be measured mid-turn.
            compose.mainClock.autoAdvance = false
            icon.performClick()
            compose.mainClock.advanceTimeBy(100)
            // Part way through the turn the icon's bounding box is wider than when it stood still.
            assertTrue(icon.fetchSemanticsNode().boundsInRoot.width > still.width + 1f)
        }
    }
}
