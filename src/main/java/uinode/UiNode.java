/*
 * Gives each ComposeUiNode setter its own named Function2 class. Each invoke fetches the matching
 * setter from ComposeUiNode.Companion at call time, applies it to the node and value, and returns
 * its Unit. The classes hold no state, so a single instance of each, as NodeApi keeps, serves
 * every node. They differ only in the value type: measure policy, density, layout direction or
 * view configuration.
 */
package uinode;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters, one type each. */
public final class UiNode {
  private UiNode() {}

  public static final class Setters {
    private Setters() {}

    public static final class SetPolicy implements Function2<ComposeUiNode, MeasurePolicy, Unit> {
      @Override
      public Unit invoke(ComposeUiNode node, MeasurePolicy policy) {
        return ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, policy);
      }
    }

    public static final class SetScale implements Function2<ComposeUiNode, Density, Unit> {
      @Override
      public Unit invoke(ComposeUiNode node, Density density) {
        return ComposeUiNode.Companion.getSetDensity().invoke(node, density);
      }
    }

    public static final class SetDirection implements Function2<ComposeUiNode, LayoutDirection, Unit> {
      @Override
      public Unit invoke(ComposeUiNode node, LayoutDirection direction) {
        return ComposeUiNode.Companion.getSetLayoutDirection().invoke(node, direction);
      }
    }

    public static final class SetConfiguration implements Function2<ComposeUiNode, ViewConfiguration, Unit> {
      @Override
      public Unit invoke(ComposeUiNode node, ViewConfiguration configuration) {
        return ComposeUiNode.Companion.getSetViewConfiguration().invoke(node, configuration);
      }
    }
  }
}
