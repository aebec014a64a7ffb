/*
 * Groups static one-line forwarders onto platform objects: a RenderNode's alpha, X translation,
 * camera distance and overlapping-rendering flag, a notification builder's bubble metadata and a
 * window-insets builder's stable insets. No method keeps state.
 */
package platform.compat;

import android.app.Notification;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeAlphaHelper {

   /**
    * Passing null removes any bubble metadata set earlier on this builder.
    */
   public static void clearBubbleMetadata(Notification.Builder builder) {
      builder.setBubbleMetadata(null);
   }

   public static void applyCameraDistance(RenderNode node, float distance) {
      node.setCameraDistance(distance);
   }

   public static void disableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(false);
   }

   public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setStableInsets(insets);
   }

   /**
    * Unlike disableOverlappingRendering, this returns the boolean the platform setter reports.
    */
   public static boolean enableOverlappingRenderingChecked(RenderNode node) {
      return node.setHasOverlappingRendering(true);
   }

   public static void applyTranslationX(RenderNode node, float translationX) {
      node.setTranslationX(translationX);
   }

   public static void applyAlpha(RenderNode node, float alpha) {
      node.setAlpha(alpha);
   }
}
