/*
 * Evaluates a piecewise parametric curve in a direction chosen by kind: kind 0 inverts the curve
 * without offsets, and any other kind evaluates it forward with the e and f offsets added. Each
 * branch switches between a power segment and a linear segment at a breakpoint.
 */
package color.transfer;

import checks.ArgChecks;

public final class ParametricTransferFunction implements TransferFunction {

   public final int kind;
   public final ParametricCurve curve;

   public ParametricTransferFunction(ParametricCurve curve, int kind) {
      this.kind = kind;
      this.curve = curve;
   }

   @Override
   public final double apply(double value) {
      int kind = this.kind;
      ParametricCurve curve = this.curve;
      switch(kind) {
      default:
         ArgChecks.checkNotNullParameter(curve, "$function");
         if(value >= curve.d) {
            return Math.pow(curve.a * value + curve.b, curve.gamma) + curve.e;
         }

         return value * curve.c + curve.f;
      case 0:
         ArgChecks.checkNotNullParameter(curve, "$function");
         double d = curve.d;
         double c = curve.c;
         // The inverse splits at d*c because the offset-free linear segment maps the forward
         // breakpoint d to d*c, and below it dividing by c undoes value*c.
         return value >= d * c?(Math.pow(value, 1.0D / curve.gamma) - curve.b) / curve.a:value / c;
      }
   }
}
