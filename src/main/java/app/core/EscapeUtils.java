/*
 * Turns bytes into a printable, quoted-literal style string using C-like backslash escapes. Both
 * public entry points funnel into escapeByteSequence through the small ByteSequence interface:
 * escapeByteString wraps a ByteString, and escapeString first encodes text as UTF-8. Printable
 * ASCII passes through unchanged, named control and quote characters get short escapes, and every
 * other byte becomes a three-digit octal escape.
 */
package app.core;

import androidx.datastore.preferences.protobuf.ByteString;

public final class EscapeUtils {
  private EscapeUtils() {
  }

  public static String escapeByteString(final ByteString byteString) {
    return escapeByteSequence(new ByteSequence() {
      @Override
      public byte byteAt(int index) {
        return byteString.byteAt(index);
      }

      @Override
      public int size() {
        return byteString.size();
      }
    });
  }

  public interface ByteSequence {
    byte byteAt(int index);

    int size();
  }

  public static String escapeByteSequence(ByteSequence byteSequence) {
    // The capacity is only a starting size; escapes make the output longer and the builder grows
    // as needed.
    StringBuilder builder = new StringBuilder(byteSequence.size());
    for (int i = 0; i < byteSequence.size(); i++) {
      byte b = byteSequence.byteAt(i);
      switch (b) {
        // Java does not recognize \a or \v, apparently.
        case 0x07:
          builder.append("\\a");
          break;
        case '\b':
          builder.append("\\b");
          break;
        case '\t':
          builder.append("\\t");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case 0x0b:
          builder.append("\\v");
          break;
        case '\f':
          builder.append("\\f");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\"':
          builder.append("\\\"");
          break;
        case '\'':
          builder.append("\\'");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        default:
          // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
          // printable.  Other byte values must be escaped.
          if (b < 0x20 || b > 0x7e) {
            builder.append('\\');
            // Masking after the sign-extending shift keeps only the byte's own bits; for example
            // 0xE9 yields digits 3, 5 and 1, giving \351.
            builder.append((char) ('0' + ((b >>> 6) & 0x3)));
            builder.append((char) ('0' + ((b >>> 3) & 0x7)));
            builder.append((char) ('0' + (b & 0x7)));
          } else {
            builder.append((char) b);
          }
          break;
      }
    }
    return builder.toString();
  }

  /**
   * Non-ASCII characters become several octal escapes; "é" is encoded as C3 A9 and comes out as
   * \303\251.
   */
  public static String escapeString(String input) {
    String str = escapeByteString(ByteString.copyFromUtf8(input));
    return str;
  }
}
