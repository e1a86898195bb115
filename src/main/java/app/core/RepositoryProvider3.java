/*
 * Obtains a VideoRequestHandler from a ClientModule, reading the HandlerArgs afresh from
 * argsProvider on every get.
 */
package app.core;

public final class RepositoryProvider3 implements Factory {
    public final ClientModule repository;
    public final DependencyProvider argsProvider;

    public RepositoryProvider3(ClientModule repository, DependencyProvider argsProvider) {
        this.repository = repository;
        this.argsProvider = argsProvider;
    }

    /**
     * create is a static shortcut for the constructor, and no work happens until get.
     */
    public static RepositoryProvider3 create(ClientModule repository, DependencyProvider argsProvider) {
        return new RepositoryProvider3(repository, argsProvider);
    }

    public static VideoRequestHandler provide(ClientModule repository, HandlerArgs args) {
        // The module's result passes through ServiceLocator.checkNotNull, and a result of another
        // type fails at the cast.
        return (VideoRequestHandler) ServiceLocator.checkNotNull(repository.provideHandler(args));
    }

    @Override
    public VideoRequestHandler get() {
        return provide(repository, (HandlerArgs) argsProvider.get());
    }
}
