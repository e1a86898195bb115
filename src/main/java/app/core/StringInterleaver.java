package app.core;

/**
 * Interleaves the characters of two strings: the first character of {@code s1}, then the first
 * character of {@code s2}, then the second character of {@code s1}, and so on.
 * <p>
 * {@code s1} must be as long as {@code s2} or exactly one character longer.
 */
public final class StringInterleaver {

  public static String interleave(String s1, String s2) {
    // A difference of 0 or 1 is accepted; for example, "abc" with "de" gives "adbec".
    int lengthDiff = s1.length() - s2.length();
    if (lengthDiff < 0 || lengthDiff > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    StringBuilder interleavedString = new StringBuilder(s1.length() + s2.length());

    for (int i = 0; i < s1.length(); i++) {
      interleavedString.append(s1.charAt(i));

      // When s1 is one longer, s2 has no character at its last index, so only the s1 character is
      // added.
      if (s2.length() > i) {
        interleavedString.append(s2.charAt(i));
      }
    }

    return interleavedString.toString();
  }
}
