/*
 * Resolves a class by asking the delegate first, and only when the delegate is absent or returns
 * null, looks it up in the map keyed by ClassKey; copy duplicates both the delegate and the map so
 * the copy can change on its own.
 */
package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CachingClassResolver implements Resolver, Serializable {
    public final Resolver delegate;
    /**
     * Stays null with the one-argument constructor, which turns the map fallback off.
     */
    public Map<ClassKey, Class<?>> cache;

    public CachingClassResolver(Resolver delegate) {
        this.delegate = delegate;
    }

    public CachingClassResolver(Resolver delegate, Map<ClassKey, Class<?>> cache) {
        this.delegate = delegate;
        this.cache = cache;
    }

    @Override
    public Class<?> resolve(Class<?> klass) {
        Class<?> clazz = delegate == null ? null : delegate.resolve(klass);
        if (clazz == null && cache != null) clazz = cache.get(new ClassKey(klass));
        return clazz;
    }

    @Override
    public CachingClassResolver copy() {
        Resolver resolverCopy = delegate == null ? null : delegate.copy();
        Map<ClassKey, Class<?>> cacheCopy = cache == null ? null : new HashMap<ClassKey, Class<?>>(cache);
        return new CachingClassResolver(resolverCopy, cacheCopy);
    }
}
