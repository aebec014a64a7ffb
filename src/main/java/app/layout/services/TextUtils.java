/*
 * Static helpers that cannot be instantiated: a view lookup that delegates to ViewBindings, and
 * directory creation that calls mkdirs only when the path does not exist yet.
 */
package app.layout.services;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.io.File;

public final class TextUtils {
  private TextUtils() {
  }

  /** The view with this id below the root's children, as a view binding looks it up; null if none. */
  public static View findView(View rootView, int id) {
    return ViewBindings.findChildViewById(rootView, id);
  }

  /** Creates the directory, with its parents, unless it exists already. */
  public static void ensureDir(File dir) {
    if (!dir.exists()) {
      dir.mkdirs();
    }
  }
}
