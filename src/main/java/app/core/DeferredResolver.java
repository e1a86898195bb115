/*
 * Deferred call that keeps a source and an owner and passes both to ResolverUtils.resolve on every
 * invoke, returning that result without caching it.
 */
package app.core;

public class DeferredResolver implements Action0 {
    public final ResolverOwner owner;
    public final ResolverSource source;

    public DeferredResolver(ResolverSource resolverSource, ResolverOwner resolverOwner) {
        this.source = resolverSource;
        this.owner = resolverOwner;
    }

    @Override
    public Object invoke() {
        return ResolverUtils.resolve(this.source, this.owner);
    }
}
