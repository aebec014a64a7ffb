/*
 * Groups an int code, a byte array and a flag; the array reference is stored as given.
 */
package app.util;

public final class PayloadHolder {
   public final int code;
   public final byte[] data;
   public final boolean enabled;

   public PayloadHolder(int code, byte[] data, boolean enabled) {
      this.code = code;
      this.data = data;
      this.enabled = enabled;
   }
}
