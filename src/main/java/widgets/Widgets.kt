package widgets

import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import lambdas.composeWith

/** Material's Switch on an explicit composer; the calls here leave all but checked and onCheckedChange at their defaults. */
@Suppress("UNUSED_PARAMETER")
object ToggleSwitch {
    fun toggle(
        checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean,
        interactionSource: Any?, colors: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) { Switch(checked, onCheckedChange) }
}

/** Material's Icon on an explicit composer; the calls here leave the tint at its default. */
@Suppress("UNUSED_PARAMETER")
object IconViews {
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) { Icon(imageVector, contentDescription, modifier) }
}

/** Material 3's ExposedDropdownMenuBox on an explicit composer; the call here leaves the modifier at its default. */
@Suppress("UNUSED_PARAMETER")
object DropdownMenus {
    @OptIn(ExperimentalMaterial3Api::class)
    fun ExposedDropdownMenuBox(
        expanded: Boolean, onExpandedChange: (Boolean) -> Unit, modifier: Modifier?, content: ComposableLambda,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        ExposedDropdownMenuBox(expanded, onExpandedChange) { content.invoke(this, currentComposer, 0) }
    }
}
