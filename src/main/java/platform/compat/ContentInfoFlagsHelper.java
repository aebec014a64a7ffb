/*
 * Sets the flags on a platform ContentInfo builder in one static call.
 */
package platform.compat;

import android.view.ContentInfo;

public final class ContentInfoFlagsHelper {

   public static void applyFlags(ContentInfo.Builder builder, int flags) {
      builder.setFlags(flags);
   }
}
