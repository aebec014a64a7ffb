/*
 * Resolves a colour attribute against the theme of the view's context through MaterialColors and
 * returns the packed ARGB int.
 */
package app.layout.services;

import android.view.View;

import com.google.android.material.color.MaterialColors;

/**
 * Colors of the view's theme.
 */
public final class ThemeColors {
  private ThemeColors() {
  }

  /** The color the view's theme gives the attribute; throws when the theme lacks it. */
  public static int resolveColor(View view, int attr) {
    return MaterialColors.getColor(view, attr);
  }
}
