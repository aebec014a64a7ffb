/*
 * Static forwarders to kotlin.jvm.internal.Intrinsics that throw when the value is null and return
 * otherwise.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of compiled Kotlin code, handed on to Kotlin's own intrinsics.
 */
public final class ArgChecks {
   private ArgChecks() {
   }

   public static void checkNotNullParameter(Object value, String name) {
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkArgNotNull(Object value, String name) {
      // Runs the same check as checkNotNullParameter, so both fail with the same parameter
      // message.
      Intrinsics.checkNotNullParameter(value, name);
   }

   public static void checkNotNull(Object value, String name) {
      Intrinsics.checkNotNull(value, name);
   }
}
