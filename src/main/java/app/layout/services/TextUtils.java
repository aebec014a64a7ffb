package app.layout.services;

import java.io.File;

public final class TextUtils {
   private TextUtils() {
   }

   /** Creates the folder, with its parents, when it is missing. */
   public static void ensureDir(File dir) {
      if (!dir.exists()) {
         dir.mkdirs();
      }
   }
}
