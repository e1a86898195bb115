/*
 * Adapter for int arrays: indexOf casts its argument to int[] and returns that array's length,
 * newArray allocates a zeroed array, and length() always reports 4.
 */
package app.core;

public final class IntegerArrayPool implements ArrayAdapter {
    @Override
    public String getTypeName() {
        return "IntegerArrayPool";
    }

    @Override
    public int length() {
        return 4;
    }

    @Override
    public int indexOf(Object obj) {
        return length((int[]) obj);
    }

    public int length(int[] iArr) {
        return iArr.length;
    }

    @Override
    public int[] newArray(int i) {
        return new int[i];
    }
}
