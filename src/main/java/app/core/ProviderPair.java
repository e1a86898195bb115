/*
 * Supplier that builds a new PageTracker on every get call from the current results of two
 * DependencyProviders, with the first cast to ConfigHolder and the second to ContextHolder.
 */
package app.core;

public final class ProviderPair implements Supplier {
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public ProviderPair(DependencyProvider firstProvider, DependencyProvider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProviderPair create(
        DependencyProvider firstProvider,
        DependencyProvider secondProvider
    ) {
        return new ProviderPair(firstProvider, secondProvider);
    }

    public static PageTracker newInstance(ConfigHolder configProvider, ContextHolder contextProvider) {
        return new PageTracker(configProvider, contextProvider);
    }

    @Override
    public PageTracker get() {
        // Both providers are queried on each call, and a provider returning the wrong type causes
        // a ClassCastException here.
        return newInstance((ConfigHolder) firstProvider.get(), (ContextHolder) secondProvider.get());
    }
}
