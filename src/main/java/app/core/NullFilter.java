/*
 * A shared resolver that never matches any context and throws IllegalStateException whenever
 * resolve is called.
 */
package app.core;

public final class NullFilter extends ContextResolver {
    public static final NullFilter INSTANCE = new NullFilter();

    private NullFilter() {
        super(null);
    }

    @Override
    public Object resolve(ResolveContext ctx) {
        throw new IllegalStateException("");
    }

    @Override
    public boolean matches(ResolveContext context) {
        return false;
    }
}
