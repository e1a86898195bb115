/*
 * Holds a regex capturing the shortest text inside ${...} and a blank check for null or
 * whitespace-only strings.
 */
package app.core;

import java.util.regex.Pattern;

public class PlaceholderUtils {

    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    private PlaceholderUtils() {
        // Prevent instantiation
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
