/*
 * Launcher activity whose content is set once in onCreate. It shows a clickable icon that animates
 * its rotation, then a lazy list with the module-settings card and a text item. The key-value
 * store is opened before the content is set, and loadConfig reloads ModuleConfig on demand.
 */
package com.lormevik.fplus.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedWindow
import com.lormevik.fplus.R
import config.ModuleConfig
import store.KvStore
import theme.themeColors

/**
 * The launcher screen: a turning icon over a list with the module-settings card and a selectable text.
 */
class HomeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened before setContent, so any item that reads the store finds it ready.
        KvStore.init(this)
        // Created once per activity instance rather than remembered: it lasts across
        // recompositions, but a recreated activity reads the string resource again.
        val textState = mutableStateOf(getString(R.string.home_text))
        setContent {
            window.ThemedWindow {
                Column {
                    val rotation = remember { mutableStateOf(0f) }
                    // Clicks change the target angle through RotationToggleAction, and
                    // animateFloatAsState eases from the current angle to the new one instead of
                    // jumping.
                    val angle = animateFloatAsState(rotation.value, label = "icon").value
                    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = Icons.Rounded.Refresh,
                            contentDescription = "图标",
                            modifier = Modifier
                                .size(48.dp)
                                .rotate(angle)
                                .clickable(onClick = RotationToggleAction(rotation)),
                            tint = themeColors().iconTint,
                        )
                    }
                    LazyColumn(Modifier.padding(horizontal = 16.dp)) {
                        // Both item objects are built when their item composes and are invoked
                        // with the LazyItemScope as receiver.
                        item { ModuleSettingsItem(this@HomeActivity)(this) }
                        item { AndroidTextItem(textState)(this) }
                    }
                }
            }
        }
    }

    /**
     * Reads the module's settings again, so the card's hint follows them.
     */
    fun loadConfig() {
        ModuleConfig.load()
    }
}
