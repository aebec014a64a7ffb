/*
 * Sets a link URI on a ContentInfo builder through one static call.
 */
package app.layout.compat;

import android.net.Uri;
import android.view.ContentInfo;

public final class LinkHelper {
  public static void setLink(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }
}
