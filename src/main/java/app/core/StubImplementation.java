/*
 * Component whose isCancelled always returns false and whose unsupported helper throws
 * SecurityException for any arguments.
 */
package app.core;

public final class StubImplementation extends ServiceComponent {
    public StubImplementation(ComponentHost host) {
        super(host);
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    public static final String unsupported(String s1, String s2) {
        throw new SecurityException("This implementation should not be used.");
    }
}
