/*
 * Every add passes the shared nodes list to PathNodeKt.addPathNodes with the command letter and
 * the args array, whose whole length is used as the argument count.
 */
package graphics.vector;

import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNodeKt;

import java.util.ArrayList;

/**
 * Collects the PathNodes of a path, one command letter and its arguments at a time.
 */
public final class PathNodeCollector {
   public final ArrayList<PathNode> nodes = new ArrayList<>();

   public final void add(char command, float[] args) {
      PathNodeKt.addPathNodes(command, nodes, args, args.length);
   }
}
