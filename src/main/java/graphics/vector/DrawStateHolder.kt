package graphics.vector

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

import drawing.DrawParams

/**
 * canvas, bitmap and drawParams start null. drawScope is created once per holder and never
 * replaced.
 */
class DrawStateHolder {
    val drawScope = CanvasDrawScope()
    var drawParams: DrawParams? = null
    var canvas: AndroidCanvas? = null
    var bitmap: AndroidImageBitmap? = null
    var timestamp: Long = 0
}
