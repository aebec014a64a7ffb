package OooOoo;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;

public final class oOOO00 {
  private oOOO00() {}

  /** Material's Typography of these thirteen styles, h1 to overline, taken as they are. */
  public static Typography OooO00o(TextStyle h1, TextStyle h2, TextStyle h3, TextStyle h4, TextStyle h5, TextStyle h6, TextStyle subtitle1, TextStyle subtitle2, TextStyle body1, TextStyle body2, TextStyle button, TextStyle caption, TextStyle overline) {
    return new Typography(h1, h2, h3, h4, h5, h6, subtitle1, subtitle2, body1, body2, button, caption, overline);
  }
}
