package color.transfer;

import util.ArrayUtil;

import androidx.compose.ui.graphics.colorspace.Rgb;

import checks.ArgChecks;

/**
 * Kind 0 clamps into the Rgb range and then applies its original EOTF; every other kind inverts a
 * ParametricCurve with e and f offsets.
 */
public final class InverseTransferFunction implements TransferFunction {

   public final int kind;
   public final Object target;

   public InverseTransferFunction(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final double apply(double value) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      default:
         ParametricCurve curve = (ParametricCurve)target;
         ArgChecks.checkNotNullParameter(curve, "$function");
         double d = curve.d;
         double c = curve.c;
         // Inputs at or above d*c take the power branch. Below that, f is subtracted and the
         // result is divided by c, so a c of zero divides by zero.
         return value >= d * c?(Math.pow(value - curve.e, 1.0D / curve.gamma) - curve.b) / curve.a:(value - curve.f) / c;
      case 0:
         Rgb rgb = (Rgb)target;
         ArgChecks.checkNotNullParameter(rgb, "this$0");
         return rgb.getEotfOrig$ui_graphics_release().invoke(ArrayUtil.clamp(value, rgb.getMinValue(0), rgb.getMaxValue(0)));
      }
   }
}
