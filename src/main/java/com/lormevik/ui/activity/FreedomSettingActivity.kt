package com.lormevik.ui.activity

import androidx.activity.ComponentActivity

/**
 * The module settings screen.
 */
class FreedomSettingActivity : ComponentActivity()
