/*
 * Gathers, as static fields of Members, the node constructor from ComposeUiNode.Companion and one
 * instance of each UiNode setter type. As static finals, each is created once when Members is
 * first loaded and is shared by every use.
 */
package nodeapi;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import uinode.UiNode.Setters.SetConfiguration;
import uinode.UiNode.Setters.SetDirection;
import uinode.UiNode.Setters.SetPolicy;
import uinode.UiNode.Setters.SetScale;

/** ComposeUiNode's factory and setters, as a layout node's emission uses them. */
public final class NodeApi {
  private NodeApi() {}

  public static final class Members {
    private Members() {}

    public static final Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
    public static final SetPolicy setMeasurePolicy = new SetPolicy();
    public static final SetScale setDensity = new SetScale();
    public static final SetDirection setLayoutDirection = new SetDirection();
    public static final SetConfiguration setViewConfiguration = new SetConfiguration();
  }
}
