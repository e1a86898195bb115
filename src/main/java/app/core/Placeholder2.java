package app.core;

/**
 * Holds only a no-op init hook.
 */
public abstract class Placeholder2 {
    // Intentionally does nothing.
    public static void init() {
    }
}
