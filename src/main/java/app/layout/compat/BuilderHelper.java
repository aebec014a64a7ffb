/*
 * Forwards single calls to Android builders: adding a person to a notification builder and setting
 * fallback line spacing on a StaticLayout builder.
 */
package app.layout.compat;

import android.app.Notification;
import android.app.Person;
import android.text.StaticLayout;

public final class BuilderHelper {
  public static void addPerson(Notification.Builder builder, Person person) {
    builder.addPerson(person);
  }

  public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
    builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
  }
}
