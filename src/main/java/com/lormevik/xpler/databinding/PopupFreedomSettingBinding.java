/*
 * Keeps the two LinearLayout sections of a settings popup as final public references.
 */
package com.lormevik.xpler.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class PopupFreedomSettingBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  /**
   * The returnBtn and title arguments are accepted but not stored, so callers can reach only the
   * two layouts.
   */
  public PopupFreedomSettingBinding(LinearLayout firstLayout,
      LinearLayout secondLayout, ImageView returnBtn, TextView title) {
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

}
