/*
 * Forwards single settings to platform objects: a RenderNode's elevation, clip-to-bounds, Y pivot
 * and Y scale, a window-insets builder's mandatory system gesture insets, and session-ticket use
 * on an SSL socket. Each method is a direct pass-through with no state.
 */
package platform.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class RenderNodeHelper {

   public static void applyElevation(RenderNode node, float elevation) {
      node.setElevation(elevation);
   }

   public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
      node.setClipToBounds(clipToBounds);
   }

   public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   /**
    * Only turns session tickets on; nothing here turns them off.
    */
   public static void enableSessionTickets(SSLSocket socket) {
      SSLSockets.setUseSessionTickets(socket, true);
   }

   public static void applyPivotY(RenderNode node, float pivotY) {
      node.setPivotY(pivotY);
   }

   public static void applyScaleY(RenderNode node, float scaleY) {
      node.setScaleY(scaleY);
   }
}
