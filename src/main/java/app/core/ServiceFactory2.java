/*
 * Dependency-injection factory that builds a new PortfolioVideosPresenter on each get call. It
 * pulls a resource provider, media details cache, videos list use case and connection manager from
 * four injected providers. The static create and provideNew methods let callers build the factory,
 * or the presenter, directly.
 */
package app.core;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {

    public final DependencyProvider<ResourceProvider> resourceProviderProvider;

    public final DependencyProvider<MediaDetailsCache> mediaDetailsCacheProvider;

    public final DependencyProvider<VideosListUseCase> videosListUseCaseProvider;

    public final DependencyProvider<ConnectionManager> connectionManagerProvider;

    /**
     * The four providers are stored, not resolved, so no dependency is fetched until get runs.
     */
    public ServiceFactory2(DependencyProvider<ResourceProvider> dependencyProvider, DependencyProvider<MediaDetailsCache> dependencyProvider2, DependencyProvider<VideosListUseCase> dependencyProvider3, DependencyProvider<ConnectionManager> dependencyProvider4) {
        this.resourceProviderProvider = dependencyProvider;
        this.mediaDetailsCacheProvider = dependencyProvider2;
        this.videosListUseCaseProvider = dependencyProvider3;
        this.connectionManagerProvider = dependencyProvider4;
    }

    public static ServiceFactory2 create(DependencyProvider<ResourceProvider> dependencyProvider, DependencyProvider<MediaDetailsCache> dependencyProvider2, DependencyProvider<VideosListUseCase> dependencyProvider3, DependencyProvider<ConnectionManager> dependencyProvider4) {
        return new ServiceFactory2(dependencyProvider, dependencyProvider2, dependencyProvider3, dependencyProvider4);
    }

    /**
     * Plain constructor call, usable on its own when the four dependencies are already resolved.
     */
    public static PortfolioVideosPresenter provideNew(ResourceProvider resourceProvider, MediaDetailsCache mediaDetailsCache, VideosListUseCase videosListUseCase, ConnectionManager connectionManager) {
        return new PortfolioVideosPresenter(resourceProvider, mediaDetailsCache, videosListUseCase, connectionManager);
    }

    @Override
    public PortfolioVideosPresenter get() {
        return provideNew(this.resourceProviderProvider.get(), this.mediaDetailsCacheProvider.get(), this.videosListUseCaseProvider.get(), this.connectionManagerProvider.get());
    }
}
