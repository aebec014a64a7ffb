/*
 * defaultValue is the same number under a second name.
 */
package platform.compat;

/**
 * The default colour, opaque black, as a packed ARGB value.
 */
public final class ColorValue {
   public static final long DEFAULT = 0xFF000000L;
   public static final long defaultValue = DEFAULT;

   private ColorValue() {
   }
}
