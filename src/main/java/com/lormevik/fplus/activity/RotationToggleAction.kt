/*
 * Click action that switches a shared rotation angle, setting 0 to 360 and any other value back to
 * 0.
 */
package com.lormevik.fplus.activity

import androidx.compose.runtime.MutableState

class RotationToggleAction(private val rotationState: MutableState<Float>) : () -> Unit {
    override fun invoke() {
        rotationState.value = if (rotationState.value == 0f) 360f else 0f
    }
}
