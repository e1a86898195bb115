/*
 * Builds a new CollectionListModel on each get from the values of three providers. The field names
 * do not match what they supply: cacheProvider yields the CollectionListUseCase, clockProvider the
 * MainNavigationUseCase and loggerProvider the ConnectionManager.
 */
package app.core;

public final class ProviderFactory implements Factory {
  public final DependencyProvider cacheProvider;
  public final DependencyProvider clockProvider;
  public final DependencyProvider loggerProvider;

  public ProviderFactory(DependencyProvider cacheProvider, DependencyProvider clockProvider, DependencyProvider loggerProvider) {
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ProviderFactory create(DependencyProvider cacheProvider, DependencyProvider clockProvider, DependencyProvider loggerProvider) {
    return new ProviderFactory(cacheProvider, clockProvider, loggerProvider);
  }

  public static CollectionListModel newInstance(CollectionListUseCase collectionListUseCase, MainNavigationUseCase mainNavigationUseCase, ConnectionManager connectionManager) {
    return new CollectionListModel(collectionListUseCase, mainNavigationUseCase, connectionManager);
  }

  @Override
  public CollectionListModel get() {
    // Each get asks all three providers again, so whether instances are shared depends on those
    // providers; a wrong provider type fails at the cast.
    return newInstance((CollectionListUseCase) cacheProvider.get(), (MainNavigationUseCase) clockProvider.get(), (ConnectionManager) loggerProvider.get());
  }
}
