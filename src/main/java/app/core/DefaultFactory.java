/*
 * Stateless Factory singleton; the private constructor makes INSTANCE the only instance.
 */
package app.core;

public final class DefaultFactory implements Factory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
    }
}
