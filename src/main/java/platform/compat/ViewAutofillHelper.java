/*
 * Marks the given view as important for autofill, using value 1 (yes).
 */
package platform.compat;

import android.view.View;

public final class ViewAutofillHelper {

   public static void applyImportantForAutofill(View view) {
      view.setImportantForAutofill(1);
   }
}
