/*
 * Dependency-injection provider for CreateReleaseViewModel. It holds five upstream providers; each
 * get pulls one value from each and passes them to the constructor, so every call yields a new
 * view model. create and newInstance let generated code build the factory or the view model
 * directly.
 */
package app.core;

public final class FiveArgProviderFactory implements javax.inject.Provider<CreateReleaseViewModel> {
  /**
   * The slots are positional. The first through fifth providers must supply, in order, the
   * resource provider, navigation use case, file manager, release use case and analytics manager.
   */
  public final DependencyProvider firstProvider;
  public final DependencyProvider secondProvider;
  public final DependencyProvider thirdProvider;
  public final DependencyProvider fourthProvider;
  public final DependencyProvider fifthProvider;

  public FiveArgProviderFactory(DependencyProvider firstProvider,
                                DependencyProvider secondProvider,
                                DependencyProvider thirdProvider,
                                DependencyProvider fourthProvider,
                                DependencyProvider fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public CreateReleaseViewModel get() {
    // Providers are queried in slot order, each once per call. Each result is cast to the type its
    // slot expects, so a provider bound to the wrong slot fails here with ClassCastException.
    ResourceProvider resourceProvider = (ResourceProvider) firstProvider.get();
    MainNavigationUseCase navigationUseCase = (MainNavigationUseCase) secondProvider.get();
    FileManager fileManager = (FileManager) thirdProvider.get();
    CreateReleaseUseCase createReleaseUseCase = (CreateReleaseUseCase) fourthProvider.get();
    AnalyticsManager2 analyticsManager = (AnalyticsManager2) fifthProvider.get();
    return newInstance(resourceProvider,
      navigationUseCase,
      fileManager,
      createReleaseUseCase,
      analyticsManager);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static CreateReleaseViewModel newInstance(ResourceProvider resourceProvider,
                                                   MainNavigationUseCase navigationUseCase,
                                                   FileManager fileManager,
                                                   CreateReleaseUseCase createReleaseUseCase,
                                                   AnalyticsManager2 analyticsManager) {
    CreateReleaseViewModel instance = new CreateReleaseViewModel(resourceProvider,
      navigationUseCase,
      fileManager,
      createReleaseUseCase,
      analyticsManager);
    return instance;
  }

  public static FiveArgProviderFactory create(DependencyProvider firstProvider,
                                              DependencyProvider secondProvider,
                                              DependencyProvider thirdProvider,
                                              DependencyProvider fourthProvider,
                                              DependencyProvider fifthProvider) {
    FiveArgProviderFactory factory = new FiveArgProviderFactory(firstProvider,
      secondProvider,
      thirdProvider,
      fourthProvider,
      fifthProvider);
    return factory;
  }
}
