/*
 * Forwards one setter call each to Android objects. It marks a notification action as not
 * contextual, sets Z rotation and outline clipping on a RenderNode, stops force-dark on a view,
 * and sets system gesture insets on a WindowInsets builder.
 */
package app.layout.compat;

import android.app.Notification;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public final class ViewCompatHelper {
  public static void disableContextual(Notification.Action.Builder builder) {
    builder.setContextual(false);
  }

  public static void setRotationZ(RenderNode renderNode, float rotationZ) {
    renderNode.setRotationZ(rotationZ);
  }

  public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
    renderNode.setClipToOutline(clipToOutline);
  }

  public static void disableForceDark(View view) {
    view.setForceDarkAllowed(false);
  }

  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }
}
