/*
 * Holds a zero origin, a hook that loads ColorValue, and Bounds, which carries five colors plus a
 * Colors palette.
 */
package app.layout

import androidx.compose.material.Colors as SrgbOwner
import androidx.compose.ui.graphics.Color
import platform.compat.ColorValue

class Settings {
  companion object {
    const val origin = 0

    /**
     * Runs when the companion initializes; reads of origin are inlined as a const, so they don't
     * trigger it.
     */
    init {
      // Reads ColorValue's static field, which initializes that class.
      ColorValue.defaultValue
    }
  }

  class Bounds(
      val start: Color,
      val end: Color,
      val step: Color,
      val limit: Color,
      val capacity: Color,
      val owner: SrgbOwner,
  )
}
