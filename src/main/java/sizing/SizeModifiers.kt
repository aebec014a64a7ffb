package sizing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SizeModifiers {
    fun fillWidth(modifier: Modifier) = modifier.fillMaxWidth()

    /** Modifier.size(side), in dp. */
    fun squareSize(modifier: Modifier, side: Float) = modifier.size(side.dp)
}
