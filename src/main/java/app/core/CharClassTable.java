/*
 * Builds fixed lookup tables for character classification, escaping and hex conversion once in a
 * static initializer and hands them out through static getters. Several tables are copied from
 * earlier ones, so the initializer's order matters: ESCAPE_FLAGS feeds UTF8_LENGTHS, which feeds
 * ALT_ESCAPE_FLAGS and WS_FLAGS, and NAME_CHAR_FLAGS feeds NAME_CHAR_FLAGS_COPY. Getters return
 * the shared arrays themselves, except the two hex copy methods, so writing through a returned
 * table changes it for every caller. EscapeTableCache lazily derives per-quote-character escape
 * tables from ESCAPE_CHARS.
 */
package app.core;

import java.util.Arrays;

public final class CharClassTable {
    public final static int[] UTF8_LENGTHS;
    public final static int[] ESCAPE_FLAGS;
    public final static int[] HEX_VALUES;
    public final static int[] NAME_CHAR_FLAGS;
    public final static int[] WS_FLAGS;
    public final static int[] NAME_CHAR_FLAGS_COPY;
    public final static int[] ALT_ESCAPE_FLAGS;
    public final static byte[] HEX_BYTES;
    public final static char[] HEX_DIGITS;
    public final static int[] ESCAPE_CHARS;

    static {
        HEX_DIGITS = "0123456789ABCDEF".toCharArray();
        HEX_BYTES = new byte[CharClassTable.HEX_DIGITS.length];
        for (int i = 0, len = CharClassTable.HEX_BYTES.length; i < len; ++i) {
            CharClassTable.HEX_BYTES[i] = (byte) CharClassTable.HEX_DIGITS[i];
        }
        ESCAPE_FLAGS = new int[256];

        for (int i = 0; i < 32; ++i) {
            // control characters are marked invalid
            CharClassTable.ESCAPE_FLAGS[i] = -1;
        }
        // Quote and backslash get 1; every other entry from 32 to 255 stays 0.
        ESCAPE_FLAGS['"'] = 1;
        ESCAPE_FLAGS['\\'] = 1;

        // 2, 3 and 4 byte sequences that are allowed within strings
        final int len = CharClassTable.ESCAPE_FLAGS.length;
        final int[] copy = new int[len];
        System.arraycopy(CharClassTable.ESCAPE_FLAGS, 0, copy, 0, len);

        // Lead bytes are classified by their high bits: 195 & 224 is 192, giving 2; 226 & 240 is
        // 224, giving 3; 240 & 248 is 240, giving 4. Continuation bytes such as 128, and 248 to
        // 255, get -1.
        for (int i = 128; i < 256; ++i) {
            int escapeFlag;

            if ((i & 224) == 192) { // 2-byte
                escapeFlag = 2;
            } else if ((i & 240) == 224) { // 3-byte
                escapeFlag = 3;
            } else if ((i & 248) == 240) { // 4-byte
                escapeFlag = 4;
            } else {
                escapeFlag = -1;
            }
            copy[i] = escapeFlag;
        }
        UTF8_LENGTHS = copy;
        final int[] nameFlags = new int[256];
        // Default is "invalid character", unless we mark it valid:
        Arrays.fill(nameFlags, -1);

        // Starting at 33 keeps 0 to 32 at -1 even where isJavaIdentifierPart would accept them.
        for (int i = 33; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) {
                nameFlags[i] = 0;
            }
        }
        nameFlags['@'] = 0;
        nameFlags['#'] = 0;
        nameFlags['*'] = 0;
        nameFlags['-'] = 0;
        nameFlags['+'] = 0;
        NAME_CHAR_FLAGS = nameFlags;
        final int len2 = NAME_CHAR_FLAGS.length;
        final int[] copy2 = new int[len2];
        System.arraycopy(CharClassTable.NAME_CHAR_FLAGS, 0, copy2, 0, len2);
        // This copy accepts every byte from 128 to 255, whatever the identifier check said.
        Arrays.fill(copy2, 128, 256, 0);
        NAME_CHAR_FLAGS_COPY = copy2;
        /* Another pre-initialized copy: based on UTF-8
         * lengths, plus control characters
         */
        final int[] copy3 = new int[256];
        // Only the upper half is copied; 32 to 127 start at 0, tab is set to 0, and 10, 13 and 42
        // map to their own codes.
        System.arraycopy(CharClassTable.UTF8_LENGTHS, 128, copy3, 128, 128);
        Arrays.fill(copy3, 0, 32, -1);
        copy3[9] = 0;
        copy3[10] = 10;
        copy3[13] = 13;
        copy3[42] = 42;
        ALT_ESCAPE_FLAGS = copy3;
        /* Used for quick white-space skipping and
         * comment start markers
         */
        final int[] copy4 = new int[256];
        // Like ALT_ESCAPE_FLAGS, except space and tab map to 1 while 10, 13, 47 and 35 map to
        // their own codes.
        System.arraycopy(CharClassTable.UTF8_LENGTHS, 128, copy4, 128, 128);
        Arrays.fill(copy4, 0, 32, -1);
        copy4[32] = 1;
        copy4[9] = 1;
        copy4[10] = 10;
        copy4[13] = 13;
        copy4[47] = 47;
        copy4[35] = 35;
        WS_FLAGS = copy4;
        // Indexed by characters below 128: 0 means append as is, -1 means a numeric escape, and a
        // positive entry is the character written after the backslash.
        final int[] ests = new int[128];

        for (int i = 0; i < 32; ++i) {
            ests[i] = -1;
        }

        ests['"'] = '"';
        ests['\\'] = '\\';

        ests[8] = 'b';
        ests[9] = 't';
        ests[12] = 'f';
        ests[10] = 'n';
        ests[13] = 'r';
        ESCAPE_CHARS = ests;
        HEX_VALUES = new int[256];
        Arrays.fill(CharClassTable.HEX_VALUES, -1);

        // Digits map to 0..9 and both cases of a..f map to 10..15; everything else stays -1.
        for (int i = 0; i < 10; ++i) {
            CharClassTable.HEX_VALUES[48 + i] = i;
        }

        for (int i = 0; i < 6; ++i) {
            CharClassTable.HEX_VALUES[97 + i] = 10 + i;
            CharClassTable.HEX_VALUES[65 + i] = 10 + i;
        }
    }

    /**
     * Returns a clone, so callers may change the result without touching HEX_BYTES.
     */
    public static byte[] copyHexBytes() {
        return (byte[])CharClassTable.HEX_BYTES.clone();
    }

    public static char[] copyHexChars() {
        return (char[])CharClassTable.HEX_DIGITS.clone();
    }

    public static int[] getEscapeTable() {
        return CharClassTable.ESCAPE_CHARS;
    }

    /**
     * 34 returns the shared ESCAPE_CHARS; any other value goes to the cache, which needs 0 <= n <
     * 128 to index its array.
     */
    public static int[] getEscapeTableFor(int n) {
        return n == 34 ? CharClassTable.ESCAPE_CHARS : EscapeTableCache.INSTANCE.getTable(n);
    }

    public static int[] getEscapeChars() {
        return CharClassTable.ESCAPE_CHARS;
    }

    public static int[] getEscapeFlags() {
        return CharClassTable.ESCAPE_FLAGS;
    }

    public static int[] getNameCharFlags() {
        return CharClassTable.NAME_CHAR_FLAGS;
    }

    /**
     * Masking with 255 keeps any int in range: getHexValue('B') is 11, and getHexValue(-1) reads
     * index 255, which holds -1.
     */
    public static int getHexValue(int n) {
        return CharClassTable.HEX_VALUES[n & 255];
    }

    /**
     * Characters of 128 and above, and those with a 0 entry, are appended unchanged. Example:
     * newline becomes backslash n, a quote becomes backslash quote, and code 1 becomes backslash
     * u0001 from two hex digits.
     */
    public static void appendEscaped(StringBuilder stringBuilder, String s) {
        int[] escapeChars = CharClassTable.ESCAPE_CHARS; // cache
        int length = escapeChars.length;
        for (int i = 0, len = s.length(); i < len; ++i) {
            char c = s.charAt(i);
            if (c < length && escapeChars[c] != 0) {
                stringBuilder.append('\\');
                int escape = escapeChars[c];
                if (escape >= 0) {
                    stringBuilder.append((char) escape);
                } else { // generic escaping needed (control chars)
                    stringBuilder.append('u')
                                .append('0').append('0');
                    stringBuilder.append(CharClassTable.HEX_DIGITS[c >> 4]);
                    stringBuilder.append(CharClassTable.HEX_DIGITS[c & 15]);
                }
                continue;
            }
            stringBuilder.append(c);
        }
    }

    public static class EscapeTableCache {
        public static final EscapeTableCache INSTANCE = new EscapeTableCache();
        public int[][] tables = new int[128][];

        private EscapeTableCache() {
        }

        /**
         * On first request copies ESCAPE_CHARS and, if quoteChar had no escape, marks it -1 for a
         * numeric escape, then stores the table for later calls. For 39 the entry becomes -1; for
         * 92 the existing entry is kept.
         */
        public int[] getTable(int quoteChar) {
            int[] table = tables[quoteChar];
            if (table == null) {
                table = Arrays.copyOf(CharClassTable.getEscapeChars(), 128);
                if (table[quoteChar] == 0) {
                    table[quoteChar] = -1;
                }
                tables[quoteChar] = table;
            }
            return table;
        }
    }
}
