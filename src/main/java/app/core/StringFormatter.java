/*
 * Fills {} placeholders in a format string with arguments in order. appendArgument handles one
 * argument and returns where the next search starts, so callers chain it and then copy the
 * remaining text. Placeholders left after the last argument are copied as written.
 */
package app.core;

public abstract class StringFormatter {

    private StringFormatter() {
    }

    public static String formatOne(String format, Object argument) {
        StringBuilder result = new StringBuilder();
        int limit = appendArgument(format, 0, argument, result);
        result.append(format.substring(limit));
        return result.toString();
    }

    public static String formatTwo(String format, Object firstArgument, Object secondArgument) {
        StringBuilder result = new StringBuilder();
        int limit = appendArgument(format, 0, firstArgument, result);
        limit = appendArgument(format, limit, secondArgument, result);
        result.append(format.substring(limit));
        return result.toString();
    }

    public static String formatAll(String format, Object ... arguments) {
        StringBuilder result = new StringBuilder();
        int limit = 0;
        for (Object argument : arguments) {
            limit = appendArgument(format, limit, argument, result);
        }
        result.append(format.substring(limit));
        return result.toString();
    }

    /**
     * Copies text from fromIndex up to the next unescaped {}, then the argument's toString, or
     * nothing for null, and returns the index after the placeholder. With no placeholder left it
     * copies the rest and returns the length, so extra arguments add nothing.
     */
    public static int appendArgument(String format, int fromIndex, Object argument, StringBuilder result) {
        int formatLength = format.length();
        while (fromIndex < formatLength) {
            int replaceIndex = format.indexOf("{}", fromIndex);
            if (replaceIndex < 0) {
                result.append(format.substring(fromIndex));
                return formatLength;
            }
            // A placeholder at index 0 cannot be escaped. For example, x\{}y{} with argument 5
            // gives x{}y5.
            if (replaceIndex > 0 && format.charAt(replaceIndex - 1) == '\\') {
                // An escaped placeholder is copied literally, without its backslash.
                result.append(format.substring(fromIndex, replaceIndex - 1));
                fromIndex = replaceIndex + "{}".length();
                result.append(format.substring(replaceIndex, fromIndex));
                continue;
            }
            result.append(format.substring(fromIndex, replaceIndex));
            result.append((argument == null) ? "" : argument.toString());
            return replaceIndex + "{}".length();
        }
        return formatLength;
    }
}
