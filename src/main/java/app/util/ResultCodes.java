/*
 * Groups fixed four-byte codes, each ending in a zero byte. CODE_001 and SECONDARY_CODE_001 hold
 * the same bytes in separate arrays, so compare them with Arrays.equals, not ==.
 */
package app.util;

// NUL-terminated ASCII digit codes.
public final class ResultCodes {
   public static final byte[] CODE_015 = new byte[]{(byte)48, (byte)49, (byte)53, (byte)0};
   public static final byte[] CODE_010 = new byte[]{(byte)48, (byte)49, (byte)48, (byte)0};
   public static final byte[] CODE_009 = new byte[]{(byte)48, (byte)48, (byte)57, (byte)0};
   public static final byte[] CODE_005 = new byte[]{(byte)48, (byte)48, (byte)53, (byte)0};
   public static final byte[] CODE_001 = new byte[]{(byte)48, (byte)48, (byte)49, (byte)0};
   public static final byte[] SECONDARY_CODE_001 = new byte[]{(byte)48, (byte)48, (byte)49, (byte)0};
   public static final byte[] SECONDARY_CODE_002 = new byte[]{(byte)48, (byte)48, (byte)50, (byte)0};
}
