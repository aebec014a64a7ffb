/*
 * Forwards single settings to platform objects: a RenderNode's Y translation, Y rotation, outline,
 * ambient and spot shadow colors and overlapping-rendering flag, plus a window-insets builder's
 * tappable element insets. No method keeps state or checks its arguments.
 */
package platform.compat;

import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeTransformHelper {

   public static void applyTranslationY(RenderNode node, float translationY) {
      node.setTranslationY(translationY);
   }

   /**
    * Unlike enableOverlappingRenderingChecked, this drops the boolean the platform setter returns.
    */
   public static void enableOverlappingRendering(RenderNode node) {
      node.setHasOverlappingRendering(true);
   }

   public static void applyAmbientShadowColor(RenderNode node, int color) {
      node.setAmbientShadowColor(color);
   }

   public static void applyOutline(RenderNode node, Outline outline) {
      node.setOutline(outline);
   }

   public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }

   public static void applySpotShadowColor(RenderNode node, int color) {
      node.setSpotShadowColor(color);
   }

   public static void applyRotationY(RenderNode node, float rotationY) {
      node.setRotationY(rotationY);
   }
}
