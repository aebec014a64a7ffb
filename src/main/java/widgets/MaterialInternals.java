/*
 * Lets Kotlin code reach Material's internal colour and typography locals and its Typography
 * constructor, because Java can refer to Kotlin internal declarations. Everything here is static
 * and the class has no instances.
 */
package widgets;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.TextStyle;

/** Material's LocalColors, LocalTypography and Typography constructor, which Material keeps internal. */
public final class MaterialInternals {
  private MaterialInternals() {}

  public static final ProvidableCompositionLocal<Colors> localColors = ColorsKt.getLocalColors();

  public static final ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();

  /** Material's Typography of these thirteen styles, h1 to overline, taken as they are. */
  public static Typography typography(TextStyle h1, TextStyle h2, TextStyle h3, TextStyle h4, TextStyle h5, TextStyle h6, TextStyle subtitle1, TextStyle subtitle2, TextStyle body1, TextStyle body2, TextStyle button, TextStyle caption, TextStyle overline) {
    // The public Typography constructor merges a default font family into each style; this one
    // leaves each font family as given.
    return new Typography(h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, button, caption, overline);
  }
}
