/*
 * Packs two floats' raw bits into one long, the first in the high 32 bits and the second in the
 * low 32.
 */
package app.core;

public abstract class FloatPacking {

   public static long packFloats(float a, float b) {
      long aBits = (long) Float.floatToRawIntBits(a);
      // Masking keeps sign extension of b from overwriting a's bits.
      long bBits = (long) Float.floatToRawIntBits(b) & 0xFFFFFFFFL;
      long packed = (aBits << 32) | bBits;
      return packed;
   }

   public static long packFloatsWithDefault(float a, float b, int mask, Object unused) {
      // Bit 2 of the mask means b was not given, so it takes a's value.
      if ((mask & 2) != 0) {
         b = a;
      }
      return packFloats(a, b);
   }
}
