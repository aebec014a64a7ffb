package app.compose.clickable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The cancel button's label; its body is the compiled class of the same name. */
@Composable
fun LabelText(text: String) = LabelText(text, 0).invoke(currentComposer, 0)

/** The confirm button's label, in the theme's accent colour. */
@Composable
fun SubtitleText(text: String) = SubtitleText(text, 0).invoke(currentComposer, 0)
