/*
 * Forwards calls to platform objects: moving a RenderNode by integer offsets on either axis,
 * turning off its compositing layer, setting a window-insets builder's system window insets, and
 * toggling a notification builder's system-generated contextual actions.
 */
package platform.compat;

import android.app.Notification;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeOffsetHelper {

   public static void applyAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
      builder.setAllowSystemGeneratedContextualActions(allowed);
   }

   public static void applyOffsetTopAndBottom(RenderNode node, int offset) {
      node.offsetTopAndBottom(offset);
   }

   public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemWindowInsets(insets);
   }

   /**
    * False stops forcing a compositing layer, so no layer Paint is supplied.
    */
   public static void disableCompositingLayer(RenderNode node) {
      node.setUseCompositingLayer(false, null);
   }

   public static void applyOffsetLeftAndRight(RenderNode node, int offset) {
      node.offsetLeftAndRight(offset);
   }
}
