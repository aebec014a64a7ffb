/*
 * Hands a finished media scan to a Kotlin two-argument callback as the scanned path and the
 * content Uri. When callback is null the result is dropped; otherwise both arguments must be
 * non-null.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import checks.ArgChecks;

import kotlin.jvm.functions.Function2;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   public final Function2 callback;

   public MediaScanListener(Function2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onScanCompleted(String resultPath, Uri uri) {
      Function2 listener = this.callback;
      if (listener != null) {
         ArgChecks.checkArgNotNull(resultPath, "resultPath");
         ArgChecks.checkArgNotNull(uri, "uri");
         listener.invoke(resultPath, uri);
      }

   }
}
