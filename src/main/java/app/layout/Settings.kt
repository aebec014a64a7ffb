package app.layout

import app.color.srgb.SrgbOwner
import platform.compat.ColorValue

class Settings {
  companion object {
    const val origin = 0

    /**
     * Runs once on first companion use, but reading the inlined const origin never triggers it.
     */
    init {
      // Reads ColorValue's static field, which initializes that class.
      ColorValue.defaultValue
    }
  }

  class Bounds(
      val start: Long,
      val end: Long,
      val step: Long,
      val limit: Long,
      val capacity: Long,
      val owner: SrgbOwner,
  )
}
