// The draw state's types are internal to Compose UI graphics.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package graphics.vector

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope.DrawParams

/**
 * Holds a reusable CanvasDrawScope with draw params, canvas and bitmap that start null until
 * assigned, and a timestamp that starts at 0.
 */
class DrawStateHolder {
    val drawScope = CanvasDrawScope()
    var drawParams: DrawParams? = null
    var canvas: AndroidCanvas? = null
    var bitmap: AndroidImageBitmap? = null
    var timestamp: Long = 0
}
