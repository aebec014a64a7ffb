/*
 * Placeholder activity that completes the base onCreate and then always throws, so any launch of
 * it crashes.
 */
package com.lormevik.fplus.activity

import android.os.Bundle
import androidx.activity.ComponentActivity

class StubActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        throw RuntimeException("starting this activity is not allowed.")
    }
}
