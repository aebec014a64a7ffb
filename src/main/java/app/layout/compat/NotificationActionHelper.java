/*
 * Sets the semantic action of a notification action builder to zero.
 */
package app.layout.compat;

import android.app.Notification;

public final class NotificationActionHelper {
  public static void setSemanticActionDefault(Notification.Action.Builder builder) {
    builder.setSemanticAction(0);
  }
}
