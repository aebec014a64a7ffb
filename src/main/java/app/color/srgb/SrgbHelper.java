/*
 * Encodes linear values to sRGB through apply and also offers static helpers: one sets four
 * layout-node properties through NodeUpdates while composer reuse is off and then wraps a composer
 * in a NodeUpdater, one maps codes to bytes, and one joins three strings. The class has no fields,
 * so every method depends only on its arguments.
 */
package app.color.srgb;

import color.transfer.TransferFunction;

import updates.NodeUpdates;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ViewConfiguration;

import nodes.NodeUpdater;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

import androidx.compose.ui.layout.MeasurePolicy;

import uinode.UiNode.Setters.SetConfiguration;
import uinode.UiNode.Setters.SetDirection;
import uinode.UiNode.Setters.SetPolicy;
import uinode.UiNode.Setters.SetScale;

public final class SrgbHelper
    implements TransferFunction {

  /**
   * Brackets four updates between disableReusing and enableReusing on composer. They run in policy, scale,
   * direction, configuration order, each on its own composer.
   */
  public static NodeUpdater buildLayoutNode(Composer composer, Composer policyComposer, MeasurePolicy policy, SetPolicy setPolicy, Composer scaleComposer, Density scale, SetScale setScale, Composer directionComposer, LayoutDirection direction, SetDirection setDirection, Composer configurationComposer, ViewConfiguration configuration, SetConfiguration setConfiguration, Composer updaterComposer) {
    // Turning reuse off first means none of the four sets below can run while reuse is on.
    composer.disableReusing();
    NodeUpdates.set(policyComposer, policy, setPolicy);
    NodeUpdates.set(scaleComposer, scale, setScale);
    NodeUpdates.set(directionComposer, direction, setDirection);
    NodeUpdates.set(configurationComposer, configuration, setConfiguration);
    composer.enableReusing();
    // The updater wraps updaterComposer, which may differ from composer and from the four
    // per-property composers.
    return new NodeUpdater(updaterComposer);
  }

  /**
   * Code 1 gives 0 and code 2 gives 1. Any other code reaches throw null, which raises
   * NullPointerException.
   */
  public static byte toByteCode(int code) {
    if (code == 1) {
      return 0;
    } else if (code == 2) {
      return 1;
    } else {
      throw null;
    }
  }

  /**
   * A null middle or right is appended as the text "null", while a null left makes the
   * StringBuilder constructor throw NullPointerException.
   */
  public static String joinStrings(String left, String middle, String right) {
    return new StringBuilder(left).append(middle).append(right).toString();
  }

  /** sRGB encoding of a linear value, mirrored for negative inputs. */
  @Override
  public double apply(double value) {
    // The curve is applied to the magnitude, and copySign restores the sign afterwards. For
    // example, -0.5 encodes to about -0.735.
    double absed = (value < 0.0) ? -value : value;
    // Magnitudes from the threshold upward take the power branch, and smaller ones take the linear
    // branch. For example, 0.001 falls in the linear branch and gives about 0.0129, and 0 gives 0.
    double splitted = (absed >= 0.0031308049535603718) ? (Math.pow(absed, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : absed / 0.07739938080495357;
    return Math.copySign(splitted, value);
  }
}
