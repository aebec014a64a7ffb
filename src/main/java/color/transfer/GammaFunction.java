/*
 * Raises the input to a fixed gamma power, treating negative input as zero, so 0.5 with gamma 2
 * gives 0.25.
 */
package color.transfer;

public final class GammaFunction implements TransferFunction {

   public final double gamma;

   public GammaFunction(double gamma) {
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

      return Math.pow(clamped, this.gamma);
   }
}
