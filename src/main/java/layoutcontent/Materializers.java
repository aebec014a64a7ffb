/*
 * Produces the composable that a layout node's modifier is applied through. When invoked, it
 * materializes the modifier on the composer it receives. It then opens a replaceable group on the
 * updater's composer and hands the result to NodeUpdates.set with ComposeUiNode's modifier setter,
 * closing the group afterwards, so the start and end calls must stay paired.
 */
package layoutcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import nodes.NodeUpdater;

import updates.NodeUpdates;

public final class Materializers {
  private Materializers() {}

  /**
   * Layout's materializerOf: the composable that materializes [modifier] in the composition and
   * sets it on the node through the updater.
   */
  public static ComposableLambdaImpl contentFor(Modifier modifier) {
    return new ComposableLambdaImpl(-1586257396, true, (Function3<NodeUpdater, Composer, Integer, Unit>) (updater, composer, changed) -> {
      Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
      updater.composer.startReplaceableGroup(509942095);
      NodeUpdates.set(updater.composer, materialized, ComposeUiNode.Companion.getSetModifier());
      updater.composer.endReplaceableGroup();
      return Unit.INSTANCE;
    });
  }
}
