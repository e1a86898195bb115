/*
 * Treats a plain int array as a packed list of operations, three ints per entry, through static
 * helpers that take and return the raw array, so callers never need the wrapper. The OpArray
 * instance only holds such an array and forwards equals, hashCode and toString to the matching
 * static Impl methods.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class OpArray {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }

  public final int[] values;

  private OpArray(int[] values) {
    this.values = values;
  }

  // Each operation occupies three consecutive ints.
  public static int[] create(int size) {
    return wrap(new int[size * 3]);
  }

  public static int[] wrap(int[] values) {
    // Returns the same array, not a copy, so writes made through set are seen by every holder of
    // it.
    return values;
  }

  public static final int[] resize(int[] values, int size) {
    // Arrays.copyOf zero-pads when growing and drops trailing ops when shrinking: resizing a 2-op
    // array to 3 yields 9 ints whose last three are 0.
    int[] copy = Arrays.copyOf(values, size * 3);
    return wrap(copy);
  }

  public static boolean equalsImpl(int[] values, Object other) {
    if (!(other instanceof OpArray)) {
      return false;
    }
    if (!Intrinsics.areEqual(values, ((OpArray) other).getValues())) {
      return false;
    }
    return true;
  }

  public static final int getSize(int[] values) {
    // Integer division, so a 7-int array reports 2 ops and the extra int is ignored.
    return values.length / 3;
  }

  public static int hashCodeImpl(int[] varargs) {
    return Arrays.hashCode(varargs);
  }

  public static final void set(int[] values, int index, int first, int second, int third) {
    // Index 2 writes slots 6, 7 and 8; an index at or beyond getSize throws
    // ArrayIndexOutOfBoundsException.
    int offset = index * 3;
    values[offset] = first;
    values[offset + 1] = second;
    values[offset + 2] = third;
  }

  public static String toStringImpl(int[] values) {
    return "OpArray(values=" + Arrays.toString(values) + ")";
  }

  @Override
  public boolean equals(Object other) {
    return equalsImpl(this.values, other);
  }

  @Override
  public int hashCode() {
    return hashCodeImpl(this.values);
  }

  public final int[] getValues() {
    return this.values;
  }

  @Override
  public String toString() {
    return toStringImpl(this.values);
  }
}
