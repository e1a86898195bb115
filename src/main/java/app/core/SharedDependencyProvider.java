/*
 * Factory that builds a SharedDependency on every get: it fetches a Session from the provider and
 * passes it to the repository's create. ServiceLocator.checkNotNull then checks the result before
 * it is returned. The static provide takes the session directly.
 */
package app.core;

public final class SharedDependencyProvider implements Factory {
    public final Provider sessionProvider;
    public final DependencyRepository dependencyRepository;

    public SharedDependencyProvider(DependencyRepository dependencyRepository, Provider sessionProvider) {
        this.dependencyRepository = dependencyRepository;
        this.sessionProvider = sessionProvider;
    }

    public static SharedDependency provide(DependencyRepository dependencyRepository, Session session) {
        return (SharedDependency) ServiceLocator.checkNotNull(dependencyRepository.create(session));
    }

    @Override
    public SharedDependency get() {
        return provide(this.dependencyRepository, (Session) this.sessionProvider.get());
    }
}
