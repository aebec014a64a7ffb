/*
 * Holds stateless static helpers for measurement: zero-based long codes, stage names, a three-int
 * hash, and two routines that start a replaceable group on a composer. One routine first runs a
 * composable lambda, and the other first passes the modifier to ArgChecks.
 */
package app.layout.compat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import nodes.NodeUpdater;

public final class MeasureHelpersKt {
  /** Maps codes 1 to 5 onto longs 0 to 4. */
  public static long toLongCode(int code) {
    if (code == 1) {
      return 0L;
    } else if (code == 2) {
      return 1L;
    } else if (code == 3) {
      return 2L;
    } else if (code == 4) {
      return 3L;
    } else if (code == 5) {
      return 4L;
    } else {
      // Any code outside 1 to 5 raises NullPointerException through throw null.
      throw null;
    }
  }

  /**
   * All four arguments are ignored, and every call ends in NullPointerException.
   */
  public static void throwNull(Object o, int $changed, int $changed1, int $changed2) {
    throw null;
  }

  /** Names the measurement stage. */
  public static String measureStageName(int stage) {
    if (stage == 1) {
      return "Measuring";
    } else if (stage == 2) {
      return "LookaheadMeasuring";
    } else if (stage == 3) {
      return "LayingOut";
    } else if (stage == 4) {
      return "LookaheadLayingOut";
    } else if (stage == 5) {
      return "Idle";
    } else {
      // An unknown stage returns the four-letter text "null", not a null reference.
      return "null";
    }
  }

  /**
   * Integer.hashCode of an int is the int itself, so the result is (first + second) * third. For
   * example, (2, 3, 4) gives 20, and overflow wraps silently.
   */
  public static int combineHash(int first, int second, int third) {
    return (Integer.hashCode(first) + second) * third;
  }

  public static void invokeComposable(int id, ComposableLambdaImpl lambda, NodeUpdater packet, Composer composer, int changed) {
    // id is passed as the lambda's third argument, while changed is kept for the group below.
    lambda.invoke(packet, composer, id);
    // startReplaceableGroup receives changed only after the lambda has run.
    composer.startReplaceableGroup(changed);
  }

  public static void applyModifier(Number id, Modifier modifier, String name, Composer composer, int changed) {
    id.intValue();
    // The modifier check runs before the group starts, so a failing check leaves no group open.
    checks.ArgChecks.checkNotNullParameter(modifier, name);
    composer.startReplaceableGroup(changed);
  }
}
