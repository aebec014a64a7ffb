/*
 * Shows a label string in the theme's medium label style and primary color, with 12 dp of vertical
 * padding.
 */
package app.compose.clickable

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LabelText2(label: String) {
    // Copying labelMedium keeps its size and weight and overrides only the color.
    Text(
        text = label,
        modifier = Modifier.padding(vertical = 12.dp),
        style = MaterialTheme.typography.labelMedium.copy(
            color = MaterialTheme.colorScheme.primary,
        )
    )
}
