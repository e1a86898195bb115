/*
 * Declares a marker interface whose nested Defaults class has exactly one instance, since its
 * constructor is private.
 */
package app.core;

public interface DefaultsHolder {
    final class Defaults implements DefaultsHolder {
        public static final Defaults instance = new Defaults();

        private Defaults() {
        }
    }
}
