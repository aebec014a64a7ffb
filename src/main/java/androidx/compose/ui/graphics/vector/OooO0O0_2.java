package androidx.compose.ui.graphics.vector;

import java.util.ArrayList;

/**
 * Collects the PathNodes of a path, one command letter and its arguments at a time.
 */
public final class OooO0O0_2 {
   public final ArrayList<PathNode> OooO00o = new ArrayList<>();

   public final void OooO00o(char command, float[] args) {
      PathNodeKt.addPathNodes(command, OooO00o, args, args.length);
   }
}
