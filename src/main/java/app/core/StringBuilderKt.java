/*
 * Appends each part in order and returns the same builder; a null part appends the text null.
 */
package app.core;

public class StringBuilderKt extends StringBuilderBaseKt {
    public static StringBuilder appendAll(StringBuilder sb, String... value) {
        for (String part : value) {
            sb.append(part);
        }
        return sb;
    }
}
