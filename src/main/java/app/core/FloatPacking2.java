package app.core;

public abstract class FloatPacking2 {
   public static final float MAX_FLOAT = Float.MAX_VALUE;

   // Packs the raw bits of both floats into one long, the first one in the high 32 bits.
   public static final long packFloats(float val1, float val2) {
      long high = (long)Float.floatToRawIntBits(val1) << 32;
      long mask = 4294967295L;
      // The mask stops sign extension of a negative second value. Example: packFloats(1f, -1f)
      // gives 0x3F800000BF800000.
      return Motion.create(high | (long)Float.floatToRawIntBits(val2) & mask);
   }

   public static final float getMaxFloat() {
      return MAX_FLOAT;
   }
}
