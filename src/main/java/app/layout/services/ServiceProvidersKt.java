/*
 * Supplies coroutine service instances and small lookups for layout code. Each of the two loaders
 * builds a fresh one-element list holding a new Android component, either a main dispatcher
 * factory or an exception pre-handler, and returns its iterator. Any failure while building the
 * list is rethrown as ServiceConfigurationError, so callers catch one error type. The remaining
 * methods map int codes to flags or names, concatenate text with an int, or throw
 * NullPointerException.
 */
package app.layout.services;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ServiceProvidersKt {
  /** Returns true for codes 18 to 25 and 44 to 48. */
  public static boolean isLateFlag(int index) {
    // The chain checks indexes 1 to 48 one by one. For example, 20 gives true, 26 gives false, and
    // 49 or 0 reach throw null, which raises NullPointerException.
    if (index == 1) {
      return false;
    } else if (index == 2) {
      return false;
    } else if (index == 3) {
      return false;
    } else if (index == 4) {
      return false;
    } else if (index == 5) {
      return false;
    } else if (index == 6) {
      return false;
    } else if (index == 7) {
      return false;
    } else if (index == 8) {
      return false;
    } else if (index == 9) {
      return false;
    } else if (index == 10) {
      return false;
    } else if (index == 11) {
      return false;
    } else if (index == 12) {
      return false;
    } else if (index == 13) {
      return false;
    } else if (index == 14) {
      return false;
    } else if (index == 15) {
      return false;
    } else if (index == 16) {
      return false;
    } else if (index == 17) {
      return false;
    } else if (index == 18) {
      return true;
    } else if (index == 19) {
      return true;
    } else if (index == 20) {
      return true;
    } else if (index == 21) {
      return true;
    } else if (index == 22) {
      return true;
    } else if (index == 23) {
      return true;
    } else if (index == 24) {
      return true;
    } else if (index == 25) {
      return true;
    } else if (index == 26) {
      return false;
    } else if (index == 27) {
      return false;
    } else if (index == 28) {
      return false;
    } else if (index == 29) {
      return false;
    } else if (index == 30) {
      return false;
    } else if (index == 31) {
      return false;
    } else if (index == 32) {
      return false;
    } else if (index == 33) {
      return false;
    } else if (index == 34) {
      return false;
    } else if (index == 35) {
      return false;
    } else if (index == 36) {
      return false;
    } else if (index == 37) {
      return false;
    } else if (index == 38) {
      return false;
    } else if (index == 39) {
      return false;
    } else if (index == 40) {
      return false;
    } else if (index == 41) {
      return false;
    } else if (index == 42) {
      return false;
    } else if (index == 43) {
      return false;
    } else if (index == 44) {
      return true;
    } else if (index == 45) {
      return true;
    } else if (index == 46) {
      return true;
    } else if (index == 47) {
      return true;
    } else if (index == 48) {
      return true;
    } else {
      throw null;
    }
  }

  /**
   * For example, ("n=", 3, "!") gives "n=3!". A null suffix appends the text "null".
   */
  public static String concatWithInt(String title, int value, String suffix) {
    return new StringBuilder(title).append(value).append(suffix).toString();
  }

  /**
   * Each call creates a new factory, so callers never share an instance across calls.
   */
  public static Iterator loadFirstProvider() {
    try {
      // Arrays.asList gives a fixed-size list, so removing through the returned iterator is not
      // supported.
      List listOf = Arrays.asList(new MainDispatcherFactory[] { new AndroidDispatcherFactory() });
      return listOf.iterator();
    } catch (Throwable cause) {
      String message = cause.getMessage();
      // The original throwable is kept as the cause, so its stack trace stays available.
      throw new ServiceConfigurationError(message, cause);
    }
  }

  /** Names how the layout block is used. */
  public static String blockModeName(int mode) {
    if (mode == 1) {
      return "InMeasureBlock";
    } else if (mode == 2) {
      return "InLayoutBlock";
    } else if (mode == 3) {
      return "NotUsed";
    } else {
      // Any mode other than 1 to 3 returns the text "null", not a null reference.
      return "null";
    }
  }

  /**
   * All arguments are ignored, and every call throws NullPointerException.
   */
  public static void throwNull(int $i$f$loadServices, int block, Class factoryClasses) {
    throw null;
  }

  /**
   * This loader works like loadFirstProvider but returns a new exception pre-handler each time.
   */
  public static Iterator loadSecondProvider() {
    try {
      List listOf = Arrays.asList(new CoroutineExceptionHandler[] { new AndroidExceptionPreHandler() });
      return listOf.iterator();
    } catch (Throwable cause) {
      String message = cause.getMessage();
      throw new ServiceConfigurationError(message, cause);
    }
  }
}
