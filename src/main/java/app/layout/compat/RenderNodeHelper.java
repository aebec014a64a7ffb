/*
 * Forwards single RenderNode setter calls: turning on a compositing layer and setting X rotation,
 * X scale and X pivot. Each argument is passed on unchanged.
 */
package app.layout.compat;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
  public static void enableCompositingLayer(RenderNode renderNode) {
    // A null Paint is passed, so the layer gets no paint of its own.
    renderNode.setUseCompositingLayer(true, null);
  }

  public static void setRotationX(RenderNode renderNode, float rotationX) {
    renderNode.setRotationX(rotationX);
  }

  public static void setScaleX(RenderNode renderNode, float scaleX) {
    renderNode.setScaleX(scaleX);
  }

  public static void setPivotX(RenderNode renderNode, float pivotX) {
    renderNode.setPivotX(pivotX);
  }
}
