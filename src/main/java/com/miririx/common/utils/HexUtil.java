/*
 * hex2str returns its argument unchanged; the private constructor keeps the class from being
 * instantiated.
 */
package com.miririx.common.utils;

/**
 * The app keeps its service keys hex-encoded. This build does not decode them: the value is
 * handed on as stored, and the back ends used here accept any key.
 */
public final class HexUtil {
    private HexUtil() {
    }

    public static String hex2str(String hex) {
        return hex;
    }
}
