/*
 * Click handler for the settings card; it reads ModuleConfig at click time, so the latest loaded
 * value decides whether the settings activity starts.
 */
package com.lormevik.fplus.activity

import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import com.lormevik.ui.activity.FreedomSettingActivity
import config.ModuleConfig

/**
 * Opens the module settings when jumping to them is on; otherwise the card only shows its hint.
 */
class ModuleSettingsClick(
    private val item: LazyItemScope,
    private val activity: HomeActivity,
) : () -> Unit {
    override fun invoke() {
        if (ModuleConfig.get().isJumpToSettings) {
            activity.startActivity(Intent(activity, FreedomSettingActivity::class.java))
        }
    }
}
