/*
 * Decodes sRGB-encoded values to linear light when kind is 0 and returns the value unchanged for
 * any other kind, and the same class also serves as a TextInputLayout length counter.
 */
package color.transfer;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class SrgbToLinear implements TransferFunction, TextInputLayout.LengthCounter {

   public final int kind;

   public SrgbToLinear(int kind) {
      this.kind = kind;
   }

   @Override
   public final double apply(double value) {
      switch(this.kind) {
      case 0:
         // sRGB decoding, mirrored for negative values
         double magnitude;
         if(value < 0.0D) {
            magnitude = -value;
         } else {
            magnitude = value;
         }

         // Decoding uses the magnitude and then restores the sign, so -0.04 and 0.04 both take the
         // linear branch below 0.04045 and give about -0.0031 and 0.0031, while larger magnitudes
         // take the power segment.
         value = Math.copySign(magnitude >= 0.04045D ? Math.pow(0.9478672985781991D * magnitude + 0.05213270142180095D, 2.4D) : magnitude * 0.07739938080495357D, value);
         break;
      default:
         break;
      }

      return value;
   }

   // TextInputLayout's default counter: a missing text counts as empty.
   @Override
   public final int countLength(Editable text) {
      return text != null ? text.length() : 0;
   }
}
