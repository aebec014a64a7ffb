/*
 * Starts as null until a caller stores the built vector.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The Outlined.Info icon, once built. */
object InfoIconCache {
    var cached: ImageVector? = null
}
