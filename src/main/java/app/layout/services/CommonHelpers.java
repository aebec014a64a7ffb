/*
 * Two static helpers: one prints a throwable's full trace into a string buffer and returns it, the
 * other hands directory creation to TextUtils.
 */
package app.layout.services;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public final class CommonHelpers {
  /** The throwable's stack trace, causes included, as printed. */
  public static String throwableToString(Throwable e) {
    StringWriter writer = new StringWriter();
    e.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }

  /** Creates the folder and its parents when missing: the same as TextUtils.ensureDir. */
  public static void prepareDir(File dir) {
    TextUtils.ensureDir(dir);
  }
}
