/*
 * Factory that builds a new Repository on each get() from a ContributorRemoteDataSource and a
 * CoroutineDispatcher, each taken from its own DependencyProvider at that moment.
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryProvider implements Factory {

    public final DependencyProvider dispatcherProvider;

    public final DependencyProvider repositoryProvider;

    /**
     * Argument order matters: the first provider supplies the remote data source and the second
     * the dispatcher. Both share one type, so swapping them compiles but fails with
     * ClassCastException in get().
     */
    public RepositoryProvider(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        this.repositoryProvider = dependencyProvider;
        this.dispatcherProvider = dependencyProvider2;
    }

    public static RepositoryProvider create(DependencyProvider repositoryProvider, DependencyProvider dispatcherProvider) {
        return new RepositoryProvider(repositoryProvider, dispatcherProvider);
    }

    public static Repository createInstance(ContributorRemoteDataSource remoteApi, CoroutineDispatcher dispatcher) {
        return new Repository(remoteApi, dispatcher);
    }

    @Override
    public Repository get() {
        return createInstance((ContributorRemoteDataSource) this.repositoryProvider.get(), (CoroutineDispatcher) this.dispatcherProvider.get());
    }
}
