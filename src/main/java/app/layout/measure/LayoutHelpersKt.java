/*
 * Provides static layout helpers: zero-based byte codes, bound-state names, a
 * set-then-enable-reuse step that returns a NodeUpdater, and StringBuilder concatenation.
 * startBuilder leaves a builder open, and appendStrings can extend that builder and turn it into
 * text.
 */
package app.layout.measure;

import androidx.compose.runtime.Composer;

import nodes.NodeUpdater;

import updates.NodeUpdates;

import androidx.compose.ui.platform.ViewConfiguration;

import uinode.UiNode.Setters.SetConfiguration;

public final class LayoutHelpersKt {
  /** Maps codes 1 to 5 onto bytes 0 to 4. */
  public static byte toByteCode(int code) {
    if (code == 1) {
      return 0;
    } else if (code == 2) {
      return 1;
    } else if (code == 3) {
      return 2;
    } else if (code == 4) {
      return 3;
    } else if (code == 5) {
      return 4;
    } else {
      // Codes outside 1 to 5 raise NullPointerException through throw null.
      throw null;
    }
  }

  /**
   * The builder is returned unfinished so callers can keep appending. For example, ("w=", 5, ";")
   * holds "w=5;".
   */
  public static StringBuilder startBuilder(String title, int value, String suffix) {
    return new StringBuilder(title).append(value).append(suffix);
  }

  /**
   * The argument is ignored, and every call throws NullPointerException.
   */
  public static void throwNull(Object o) {
    throw null;
  }

  /** Names the bound state. */
  public static String boundStateName(int state) {
    if (state == 1) {
      return "BoundReached";
    } else if (state == 2) {
      return "Finished";
    } else {
      // An unknown state yields the text "null", not a null reference.
      return "null";
    }
  }

  public static NodeUpdater measureAndWrap(Composer $this$measureAndWrap, ViewConfiguration packet, SetConfiguration block, Composer wrapped) {
    // The set call runs before enableReusing on the same composer. The returned updater wraps the separate
    // wrapped composer.
    NodeUpdates.set($this$measureAndWrap, packet, block);
    $this$measureAndWrap.enableReusing();
    return new NodeUpdater(wrapped);
  }

  public static String concatWithInts(String base, int after, String suffix, int tail) {
    // For example, ("a", 1, "b", 2) gives "a1b2".
    return new StringBuilder(base).append(after).append(suffix).append(tail).toString();
  }

  /**
   * The caller's builder is changed in place and keeps the two appended strings after the call.
   */
  public static String appendStrings(StringBuilder $this$__wasFollowedBy, String left, String right) {
    $this$__wasFollowedBy.append(left);
    $this$__wasFollowedBy.append(right);
    return $this$__wasFollowedBy.toString();
  }
}
