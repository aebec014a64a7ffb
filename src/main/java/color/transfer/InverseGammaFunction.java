/*
 * Undoes a gamma power curve by raising the input to 1/gamma after clamping negatives to zero, so
 * 0.25 with gamma 2 gives 0.5.
 */
package color.transfer;

public final class InverseGammaFunction implements TransferFunction {

   public final double gamma;

   public InverseGammaFunction(double gamma) {
      this.gamma = gamma;
   }

   @Override
   public final double apply(double value) {
      double clamped;
      if(value < 0.0D) {
         clamped = 0.0D;
      } else {
         clamped = value;
      }

      return Math.pow(clamped, 1.0D / this.gamma);
   }
}
