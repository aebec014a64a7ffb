/*
 * Static bridge to the Compose runtime's invalidApplier, which always throws an
 * IllegalStateException.
 */
package checks;

import androidx.compose.runtime.ComposablesKt;

public final class SegmentIndex {
  private SegmentIndex() {}

  /** Fails the composition: a node was emitted into a composition whose applier does not take it. */
  public static void reportInvalidApplier() {
    ComposablesKt.invalidApplier();
  }
}
