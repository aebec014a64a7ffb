/*
 * Runs the stored Runnable when Choreographer delivers a frame, ignoring the frame time; each
 * posting fires once.
 */
package app.util;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
   public final Runnable action;

   public FrameCallbackAdapter(Runnable action) {
      this.action = action;
   }

   @Override
   public final void doFrame(long frameTimeNanos) {
      this.action.run();
   }
}
