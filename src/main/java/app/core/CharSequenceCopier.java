/*
 * Copies the characters from startIndex up to, but not including, endIndex into dest at
 * destOffset. It makes one bulk getChars call for CopyableCharSequence and otherwise copies char
 * by char.
 */
package app.core;

public abstract class CharSequenceCopier {
    public static final void copyChars(
        CharSequence source,
        char[] dest,
        int destOffset,
        int startIndex,
        int endIndex
    ) {
        if (source instanceof CopyableCharSequence) {
            ((CopyableCharSequence) source).getChars(dest, destOffset, startIndex, endIndex);
        } else {
            for (int i = startIndex; i < endIndex; i++) {
                dest[destOffset++] = source.charAt(i);
            }
        }
    }
}
