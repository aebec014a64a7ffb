/*
 * Serves two unrelated roles through one Object target, so the target's type decides which method
 * can run: as a transfer function it needs an Rgb and maps a value through that space's original
 * OETF, and as an input-method commit listener it needs a View and hands the committed content to
 * that view's receive-content handling. Passing the other kind of target makes the cast throw
 * ClassCastException.
 */
package color.transfer;

import util.ArrayUtil;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.compose.ui.graphics.colorspace.Rgb;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import checks.ArgChecks;

public final class ContentCommitAdapter implements TransferFunction, InputConnectionCompat.OnCommitContentListener {

   public final Object target;

   public ContentCommitAdapter(Object target) {
      this.target = target;
   }

   @Override
   public final double apply(double value) {
      Rgb rgb = (Rgb)this.target;
      ArgChecks.checkNotNullParameter(rgb, "this$0");
      // The output of the original OETF is clamped to the range of component 0.
      return ArrayUtil.clamp(rgb.getOetfOrig$ui_graphics_release().invoke(value), rgb.getMinValue(0), rgb.getMaxValue(0));
   }

   public final boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle opts) {
      View view = (View)this.target;
      // Flag bit 1 asks for read permission on the content URI
      if(Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
         try {
            inputContent.requestPermission();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            // A failed permission request declines the whole commit before any ClipData is built.
            return false;
         }

         InputContentInfo info = (InputContentInfo)inputContent.unwrap();
         // Copying the incoming Bundle keeps the added extra out of the bundle the input method
         // passed in, and a null bundle is replaced by a fresh one.
         if(opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }

         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
      }

      ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
      ContentInfoCompat.Builder builder;
      if(Build.VERSION.SDK_INT >= 31) {
         // Source 2 is ContentInfoCompat's input-method source.
         builder = new ContentInfoCompat.Builder(clip, 2);
      } else {
         builder = new ContentInfoCompat.Builder(clip, 2);
      }

      builder.setLinkUri(inputContent.getLinkUri());
      builder.setExtras(opts);
      // performReceiveContent returns whatever part of the payload no receiver consumed, so the
      // commit counts as accepted only when nothing is left over.
      return ViewCompat.performReceiveContent(view, builder.build()) == null;
   }
}
