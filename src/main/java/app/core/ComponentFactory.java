/*
 * Builds a dependency graph for the app's API layer. ComponentFactory.builder() returns a Factory,
 * and its create checks its three inputs, then hands fixed module instances plus the caller's
 * dependencies to a new Component. The Component constructor stores the modules and then runs
 * initialize, which wires a chain of InstanceProvider fields, each built from providers assigned
 * before it. Accessors either read one of those providers or assemble a fresh object graph through
 * static provide calls on every invocation. Several fresh graphs also pull from providers, so the
 * providers must exist before any accessor runs.
 */
package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComponentFactory {

    private ComponentFactory() {
        // prevent class instantiation
    }

    /**
     * Returns a Factory through its public constructor with a null argument. That constructor
     * ignores the argument, so this is the same as using the private no-argument constructor.
     */
    public static ComponentApi.Builder builder() {
        return new Factory(null);
    }

    public static final class Factory implements ComponentApi.Builder {

        /**
         * The ComponentArgs parameter is never read, so every Factory behaves the same whatever is
         * passed.
         */
        public Factory(ComponentArgs args) {
            this();
        }

        @Override
        public ComponentApi create(Context context, ApiConfiguration apiConfiguration, AppDependencies appDependencies) {

            // Each input goes through ServiceLocator.checkNotNull before any module object is
            // created, so a missing input is reported here rather than deep inside initialize.
            ServiceLocator.checkNotNull(context);

            ServiceLocator.checkNotNull(apiConfiguration);

            ServiceLocator.checkNotNull(appDependencies);
            // Every call builds six new module instances and a new Component, so two create calls
            // yield two independent graphs whose providers share nothing. The trailing null fills
            // the ComponentArgs slot, which the public Component constructor discards.
            return new Component(
                new AppModule(),
                new NetworkModule(),
                new ServiceModule(),
                new ApiClientModule(),
                new DataModule(),
                new ApiModule(),
                appDependencies,
                context,
                apiConfiguration,
                null
            );
        }

        private Factory() {}
    }

    /**
     * Holds the provider fields filled by initialize, plus the module and input references used by
     * accessors that build objects directly. The public methods below are its ComponentApi surface
     * together with helpers that build intermediate objects.
     */
    public static final class Component implements ComponentApi {

        public final ComponentFactory.Component self = this;
        /**
         * Each provider field stays null until initialize assigns it. Initialize reads earlier
         * fields to build later ones, so the declaration order here is irrelevant but the
         * assignment order inside initialize matters.
         */
        public InstanceProvider apiConfigurationProvider;
        public InstanceProvider connectionOptionsProvider;
        public InstanceProvider connectivityInterceptorProvider;
        public InstanceProvider sessionHolderProvider;
        public InstanceProvider localeModuleProvider;
        public InstanceProvider authManagerProvider;
        public InstanceProvider dispatcherModuleProvider;
        public InstanceProvider eventBusProvider;
        public InstanceProvider contextProvider;
        public InstanceProvider loggerProvider;
        public InstanceProvider zoneProvider;
        public InstanceProvider storeProvider;
        public InstanceProvider settingsProvider;
        public InstanceProvider notifierProvider;
        public InstanceProvider userManagerProvider;
        public InstanceProvider authorizationInterceptorProvider;
        public InstanceProvider mediaModuleProvider;
        public InstanceProvider publicModuleProvider;
        public InstanceProvider publicBindingProvider;
        public InstanceProvider publicV2RemoteDataSourceProvider;
        public InstanceProvider interceptingClientProvider;
        public InstanceProvider configHolderProvider;
        public InstanceProvider httpClientHolderProvider;
        public InstanceProvider contextModuleProvider;
        public InstanceProvider sessionDataSourceProvider;
        public InstanceProvider dispatcherProvider;
        public InstanceProvider providedModuleProvider;
        public InstanceProvider useCaseModuleProvider;
        public InstanceProvider modelModuleProvider;
        public InstanceProvider resultModuleProvider;
        public InstanceProvider syncFactoryProvider;
        public InstanceProvider syncModuleProvider;
        public InstanceProvider uploadFactoryProvider;
        public InstanceProvider uploadModuleProvider;
        public InstanceProvider sessionRepositoryFactoryProvider;
        public InstanceProvider serviceFactoryProvider;
        public InstanceProvider repositoryFactoryProvider;
        public InstanceProvider mediaStoreProvider;
        public InstanceProvider serviceProviderModuleProvider;
        public InstanceProvider coroutineModuleProvider;
        public InstanceProvider timelineModuleProvider;
        public InstanceProvider searchModuleProvider;
        public InstanceProvider tagFactoryProvider;
        public InstanceProvider tagModuleProvider;
        public InstanceProvider settingsStoreProvider;
        public InstanceProvider downloadFactoryProvider;
        public InstanceProvider downloadModuleProvider;
        public InstanceProvider dataCatalogFactoryProvider;
        public InstanceProvider imageCategoryRepositoryProvider;
        public InstanceProvider apiKeyHolderProvider;
        public InstanceProvider videoCategoryFactoryProvider;
        public InstanceProvider videoCategoryRepositoryProvider;
        /**
         * Module and input references kept for the accessors that construct objects on demand
         * instead of going through a provider.
         */
        public final NetworkModule networkModule;
        public final AppDependencies appDependencies;
        public final DataModule dataModule;
        public final ApiConfiguration apiConfiguration;
        public final AppModule appModule;
        public final Context context;
        public final ApiClientModule apiClientModule;
        public final ApiModule apiModule;
        public final ServiceModule serviceModule;

        /**
         * The args parameter is discarded; it exists only so the signature matches the call in
         * Factory.create.
         */
        public Component(
            AppModule appModule,
            NetworkModule networkModule,
            ServiceModule serviceModule,
            ApiClientModule apiClientModule,
            DataModule dataModule,
            ApiModule apiModule,
            AppDependencies appDependencies,
            Context context,
            ApiConfiguration apiConfiguration,
            ComponentArgs args
        ) {
            this(appModule, networkModule, serviceModule, apiClientModule, dataModule, apiModule, appDependencies, context, apiConfiguration);
        }

        private Component(
            AppModule appModule,
            NetworkModule networkModule,
            ServiceModule serviceModule,
            ApiClientModule apiClientModule,
            DataModule dataModule,
            ApiModule apiModule,
            AppDependencies appDependencies,
            Context context,
            ApiConfiguration apiConfiguration
        ) {
            this.networkModule = networkModule;
            this.appDependencies = appDependencies;
            this.dataModule = dataModule;
            this.apiConfiguration = apiConfiguration;
            this.appModule = appModule;
            this.context = context;
            this.apiClientModule = apiClientModule;
            this.apiModule = apiModule;
            this.serviceModule = serviceModule;
            // Runs after every module field is set. Provider fields are null until this returns,
            // so nothing that calls get on a provider can work before construction completes.
            initialize(appModule, networkModule, serviceModule, apiClientModule, dataModule, apiModule, appDependencies, context, apiConfiguration);
        }

        /**
         * Builds a new SessionDataProvider per call. httpClientHolder reruns the whole
         * configHolder, interceptingClient and interceptor chain, while the AuthManager comes from
         * authManagerProvider, which initialize must already have assigned.
         */
        public final SessionDataProvider sessionDataProvider() {
            return new SessionDataProvider(httpClientHolder(), (AuthManager) this.authManagerProvider.get());
        }

        /**
         * Combines apiModule with a freshly built ConfigHolder. Nothing stores the result, so
         * repeated calls repeat the chain.
         */
        public final HttpClientHolder httpClientHolder() {
            return HttpClientFactory.provide(this.apiModule, configHolder());
        }

        /**
         * Combines the stored ApiConfiguration with a new InterceptingClient from
         * interceptingClient().
         */
        public final ConfigHolder configHolder() {
            return ConfigProvider.provide(this.apiModule, this.apiConfiguration, interceptingClient());
        }

        /**
         * Parallels authorizationInterceptorProvider but builds directly. The UserManager comes
         * from userManagerProvider, and the Context and configuration come from fields.
         */
        public final AuthorizationInterceptor authorizationInterceptor() {
            return AuthorizationInterceptorFactory.provide(
                this.appModule,
                this.context,
                (UserManager) this.userManagerProvider.get(),
                this.apiConfiguration
            );
        }

        /**
         * Builds both interceptors anew on each call. For example, one remoteDataSource() call
         * reaches this method twice: once through videosRemoteSource and once through
         * graphQlSearchClient.
         */
        public final InterceptingClient interceptingClient() {
            return InterceptingClientFactory.provide(this.appModule, authorizationInterceptor(), connectivityInterceptor());
        }

        /**
         * Reads connection options from AppDependencies at each call through
         * ServiceLocator.checkProvided, separately from connectivityInterceptorProvider, which
         * goes through InstanceProviderImpl.
         */
        public final ConnectivityInterceptor connectivityInterceptor() {
            return ConnectivityInterceptorFactory.provide(
                this.appModule,
                (ConnectionOptions) ServiceLocator.checkProvided(this.appDependencies.connectionOptions())
            );
        }

        public final WebsiteUrlBuilder websiteUrlBuilder() {
            return new WebsiteUrlBuilder(this.apiConfiguration);
        }

        /**
         * The search service depends on graphQlSearchClient, which in turn needs a new
         * InterceptingClient.
         */
        public final GraphQlSearchService graphQlSearchService() {
            return SearchModule.provide(this.dataModule, this.context, graphQlSearchClient());
        }

        public final GraphQlSearchClient graphQlSearchClient() {
            return SearchClientModule.provide(this.dataModule, this.apiConfiguration, interceptingClient());
        }

        /**
         * Takes the shared value from publicV2RemoteDataSourceProvider, as videosListProvider and
         * userCollections do, while the dispatcher is looked up again for each new object.
         */
        public final ContributorApi2Provider contributorApiProvider() {
            return new ContributorApi2Provider(
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * Joins the image/video path with the GraphQL search path. The image source is itself
         * built on top of the video source.
         */
        public final SearchRemoteSource searchRemoteSource() {
            return new SearchRemoteSource(imagesRemoteSource(), graphQlSearchService());
        }

        public final ImagesRemoteSource imagesRemoteSource() {
            return ImagesModule.provide(this.dataModule, videosRemoteSource());
        }

        public final VideosRemoteSource videosRemoteSource() {
            return VideosModule.provide(this.dataModule, this.apiConfiguration, interceptingClient());
        }

        public final VideosListProvider videosListProvider() {
            return new VideosListProvider(
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * This repository and the ones below take remoteDataSource(), so each call rebuilds the
         * full search source chain described at searchRemoteSource.
         */
        public final UserDataRepository userDataRepository() {
            return new UserDataRepository(
                (UserManager) this.userManagerProvider.get(),
                remoteDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        public final ReleaseRepository releaseRepository() {
            return new ReleaseRepository(
                remoteDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        public final ContributorUserDetailsRepository contributorUserDetailsRepository() {
            return new ContributorUserDetailsRepository(
                remoteDataSource(),
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        public final ApiRepository apiRepository() {
            return new ApiRepository(
                apiRemoteDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * Assigns providers strictly in dependency order: every create call receives providers
         * assigned on earlier lines, so moving an assignment above one it reads would pass null
         * into that factory. Fields wrapped by JobModule.cached or DispatcherBinding.memoize hold
         * the wrapped value, and later factories receive that wrapped value.
         */
        public final void initialize(
            AppModule appModule,
            NetworkModule networkModule,
            ServiceModule serviceModule,
            ApiClientModule apiClientModule,
            DataModule dataModule,
            ApiModule apiModule,
            AppDependencies appDependencies,
            Context context,
            ApiConfiguration apiConfiguration
        ) {
            // The apiConfiguration input and, further down, the context input are both turned into
            // providers through ApiConfigInstance.create.
            this.apiConfigurationProvider = ApiConfigInstance.create(apiConfiguration);
            // An InstanceProviderImpl that reads AppDependencies.connectionOptions() on every get
            // rather than holding a fixed value.
            this.connectionOptionsProvider = new InstanceProviderImpl(appDependencies);
            this.connectivityInterceptorProvider = ConnectivityInterceptorFactory.create(appModule, this.connectionOptionsProvider);
            // The result is later cast to SessionHolder when passed to LocaleModule.create, so
            // SessionHolder.create must return that concrete type or the cast throws
            // ClassCastException.
            this.sessionHolderProvider = SessionHolder.create(appModule, this.connectivityInterceptorProvider);
            this.localeModuleProvider = JobModule.cached(
                LocaleModule.create(apiModule, this.apiConfigurationProvider, (SessionHolder) this.sessionHolderProvider)
            );
            // authManagerProvider feeds DispatcherModule, StoreModule and ContextModule here, and
            // sessionDataProvider outside this method.
            this.authManagerProvider = JobModule.cached(AuthModule.create(apiModule, this.localeModuleProvider));
            this.dispatcherModuleProvider = DispatcherModule.create(this.authManagerProvider, this.apiConfigurationProvider);
            this.eventBusProvider = EventBusModule.create(apiModule, this.dispatcherModuleProvider);
            this.contextProvider = ApiConfigInstance.create(context);
            this.loggerProvider = LoggerModule.create(this.contextProvider);
            this.zoneProvider = JobModule.cached(ZoneModule.create(appModule, this.loggerProvider));
            this.storeProvider = StoreModule.create(this.authManagerProvider, this.apiConfigurationProvider);
            this.settingsProvider = SettingsModule.create(apiModule, this.storeProvider);
            // settingsProvider is cast to SettingsModule here, so SettingsModule.create must
            // return that type. The same holds for the MediaModule, InterceptingClientFactory,
            // DispatcherProvider and UploadModule casts below.
            this.notifierProvider = NotifierModule.create(
                this.eventBusProvider,
                this.zoneProvider,
                (SettingsModule) this.settingsProvider,
                this.apiConfigurationProvider
            );
            // Source of the UserManager returned by userManager() and used by the authorization
            // interceptor, userCollections, analyticsService and userDataRepository.
            this.userManagerProvider = JobModule.cached(AnalyticsModule.create(appModule, this.notifierProvider));
            this.authorizationInterceptorProvider = AuthorizationInterceptorFactory.create(
                appModule,
                this.contextProvider,
                this.userManagerProvider,
                this.apiConfigurationProvider
            );
            this.mediaModuleProvider = MediaModule.create(
                networkModule,
                this.authorizationInterceptorProvider,
                this.connectivityInterceptorProvider
            );
            this.publicModuleProvider = PublicModule.create(
                networkModule,
                this.apiConfigurationProvider,
                (MediaModule) this.mediaModuleProvider
            );
            // publicBindingProvider and publicV2RemoteDataSourceProvider form the chain behind
            // publicV2RemoteDataSource(), and both are wrapped by DispatcherBinding.memoize.
            this.publicBindingProvider = DispatcherBinding.memoize(PublicBinding.create(networkModule, this.publicModuleProvider));
            this.publicV2RemoteDataSourceProvider = DispatcherBinding.memoize(
                NetworkBinding.create(networkModule, this.publicBindingProvider)
            );
            // This provider path parallels the direct interceptingClient() method, but the two are
            // built separately and do not take objects from each other.
            this.interceptingClientProvider = InterceptingClientFactory.create(
                appModule,
                this.authorizationInterceptorProvider,
                this.connectivityInterceptorProvider
            );
            this.configHolderProvider = ConfigProvider.create(
                apiModule,
                this.apiConfigurationProvider,
                (InterceptingClientFactory) this.interceptingClientProvider
            );
            // This chain (config holder, http client holder, context module, session data source)
            // parallels the direct sessionDataSource() method.
            this.httpClientHolderProvider = HttpClientFactory.create(apiModule, this.configHolderProvider);
            this.contextModuleProvider = ContextModule.create(this.httpClientHolderProvider, this.authManagerProvider);
            this.sessionDataSourceProvider = ProvidersModule.create(apiModule, this.contextModuleProvider);
            // Second provider that reads AppDependencies on each get, this time for the coroutine
            // dispatcher.
            this.dispatcherProvider = new DispatcherProvider(appDependencies);
            this.providedModuleProvider = ProvidedModule.create(
                this.sessionDataSourceProvider,
                (DispatcherProvider) this.dispatcherProvider
            );
            this.useCaseModuleProvider = UseCaseModule.create(apiModule, this.providedModuleProvider);
            this.modelModuleProvider = ModelModule.create(this.contextProvider);
            this.resultModuleProvider = JobModule.cached(ResultModule.create(apiModule, this.modelModuleProvider));
            this.syncFactoryProvider = SyncFactoryModule.create(this.useCaseModuleProvider, this.resultModuleProvider);
            this.syncModuleProvider = JobModule.cached(SyncModule.create(apiModule, this.syncFactoryProvider));
            this.uploadFactoryProvider = UploadFactory.create(
                serviceModule,
                this.contextProvider,
                this.userManagerProvider,
                this.apiConfigurationProvider
            );
            this.uploadModuleProvider = UploadModule.create(
                serviceModule,
                this.uploadFactoryProvider,
                this.connectivityInterceptorProvider
            );
            this.sessionRepositoryFactoryProvider = SessionRepositoryFactory.create(
                serviceModule,
                this.apiConfigurationProvider,
                (UploadModule) this.uploadModuleProvider
            );
            // The memoized ServiceFactory feeds RepositoryFactory, whose provider is reused by the
            // media store, tag and download factories.
            this.serviceFactoryProvider = DispatcherBinding.memoize(
                ServiceFactory.create(serviceModule, this.sessionRepositoryFactoryProvider)
            );
            this.repositoryFactoryProvider = JobModule.cached(RepositoryFactory.create(serviceModule, this.serviceFactoryProvider));
            this.mediaStoreProvider = MediaStoreProvider.create(this.repositoryFactoryProvider, this.dispatcherProvider);
            this.serviceProviderModuleProvider = JobModule.cached(
                ServiceProviderModule.create(serviceModule, this.mediaStoreProvider)
            );
            this.coroutineModuleProvider = CoroutineModule.create(this.dispatcherProvider);
            this.timelineModuleProvider = JobModule.cached(TimelineModule.create(appModule, this.coroutineModuleProvider));
            // ListFilter.create, TypeNamedFactory.create and KeyModule.create take no other
            // provider, so these branches start new chains.
            this.searchModuleProvider = JobModule.cached(SearchModule2.create(appModule, ListFilter.create()));
            this.tagFactoryProvider = TagFactory.create(
                this.repositoryFactoryProvider,
                this.searchModuleProvider,
                this.connectionOptionsProvider,
                this.dispatcherProvider
            );
            this.tagModuleProvider = JobModule.cached(TagModule.create(serviceModule, this.tagFactoryProvider));
            this.settingsStoreProvider = JobModule.cached(SettingsStoreModule.create(appModule, TypeNamedFactory.create()));
            this.downloadFactoryProvider = DownloadFactory.create(
                this.repositoryFactoryProvider,
                this.settingsStoreProvider,
                this.connectionOptionsProvider,
                this.dispatcherProvider
            );
            // downloadModuleProvider is the provider that guideProvider() reads.
            this.downloadModuleProvider = JobModule.cached(DownloadModule.create(serviceModule, this.downloadFactoryProvider));
            this.dataCatalogFactoryProvider = DataCatalogFactory.create(
                this.publicV2RemoteDataSourceProvider,
                this.dispatcherProvider
            );
            this.imageCategoryRepositoryProvider = JobModule.cached(
                DataCatalogModule.create(networkModule, this.dataCatalogFactoryProvider)
            );
            // Supplies the ApiKeyHolder that uploadService passes on.
            this.apiKeyHolderProvider = JobModule.cached(CacheModule.create(dataModule, KeyModule.create()));
            this.videoCategoryFactoryProvider = VideoCategoryFactory.create(
                this.publicV2RemoteDataSourceProvider,
                this.dispatcherProvider
            );
            this.videoCategoryRepositoryProvider = JobModule.cached(
                VideoCategoryModule.create(networkModule, this.videoCategoryFactoryProvider)
            );
        }

        /**
         * Builds a new AnalyticsService per call from a freshly built session data source, the
         * stored configuration and the UserManager from userManagerProvider. sharedDataProvider()
         * goes through this method.
         */
        public final AnalyticsService analyticsService() {
            return new AnalyticsService(
                sessionDataSource(),
                this.apiConfiguration,
                (UserManager) this.userManagerProvider.get(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * Combines a freshly built release list use case with the provider-backed data source and
         * key holder. mediaUploadRepository() uses this method.
         */
        public final UploadService uploadService() {
            return new UploadService(
                releaseListUseCase(),
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get(),
                (ApiKeyHolder) this.apiKeyHolderProvider.get(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * apiService and apiServiceFactory also start from a new InterceptingClient, and
         * apiRemoteDataSource and apiRepository sit on top of them.
         */
        public final ApiService apiService() {
            return ApiServiceBinding.provide(this.apiClientModule, apiServiceFactory());
        }

        public final ApiServiceFactory apiServiceFactory() {
            return ApiServiceModule.provide(this.apiClientModule, this.apiConfiguration, interceptingClient());
        }

        /**
         * Built from releaseRepository, which itself needs remoteDataSource(), so each upload
         * service build also rebuilds the search chain.
         */
        public ReleaseListUseCase releaseListUseCase() {
            return ReleaseListModule.provide(this.dataModule, releaseRepository());
        }

        public final RejectionReasonSource rejectionReasonSource() {
            return new RejectionReasonSource(
                remoteDataSource(),
                (LocaleProvider) ServiceLocator.checkProvided(this.appDependencies.localeProvider()),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        public final ContributorDataRepository contributorDataRepository() {
            return new ContributorDataRepository(
                remoteDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * This override and the ones below wrap a repository or source built on the spot with a
         * module's provide method.
         */
        @Override
        public UserDataSource userDataSource() {
            return UserDataModule.provide(this.dataModule, userDataRepository());
        }

        public final ReactiveStoreSource reactiveStoreSource() {
            return new ReactiveStoreSource(
                sessionDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        @Override
        public ContributorInfoSource contributorInfoSource() {
            return ContributorInfoModule.provide(this.dataModule, contributorDataRepository());
        }

        public final SessionStatusSource sessionStatusSource() {
            return new SessionStatusSource(
                sessionDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        @Override
        public SessionDetails sessionDetails() {
            return SessionDetailsModule.provide(this.apiModule, sessionDetailsSource());
        }

        public final SessionDetailsSource sessionDetailsSource() {
            return new SessionDetailsSource(
                sessionDataSource(),
                (CoroutineDispatcher) ServiceLocator.checkProvided(this.appDependencies.dispatcher())
            );
        }

        /**
         * Returns whatever the provider's get yields. The cast requires the chain ending at
         * NetworkBinding to produce a PublicV2RemoteDataSource.
         */
        @Override
        public PublicV2RemoteDataSource publicV2RemoteDataSource() {
            return (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get();
        }

        @Override
        public SessionStatus sessionStatus() {
            return SessionStatusModule.provide(this.apiModule, sessionStatusSource());
        }

        @Override
        public SharedDataProvider sharedDataProvider() {
            return SharedDataModule.provide(this.apiModule, analyticsService());
        }

        @Override
        public PublicDataSource publicDataSource() {
            return PublicDataModule.provide(
                this.networkModule,
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get()
            );
        }

        @Override
        public WebsiteUrls websiteUrls() {
            return WebsiteUrlsModule.provide(this.appModule, websiteUrlBuilder());
        }

        @Override
        public SessionRepository sessionRepository() {
            // The only accessor whose dependency comes from a module alone:
            // SessionRepositoryFactory2.provide receives just appModule, with nothing from the
            // provider graph or AppDependencies.
            return SessionRepositoryModule.provide(this.appModule, SessionRepositoryFactory2.provide(this.appModule));
        }

        @Override
        public ContributorUserDetailsSource contributorUserDetailsSource() {
            return ContributorUserDetailsModule.provide(this.dataModule, contributorUserDetailsRepository());
        }

        @Override
        public MediaDataSource mediaDataSource() {
            return MediaDataModule.provide(this.dataModule, remoteDataSource());
        }

        /**
         * Used by many accessors. Each call builds searchRemoteSource, which reaches
         * interceptingClient twice, so calling searchDataSource and then mediaDataSource requests
         * four intercepting clients.
         */
        @Override
        public RemoteDataSource remoteDataSource() {
            return RemoteDataModule.provide(this.dataModule, searchRemoteSource());
        }

        @Override
        public ImagesListUseCase imagesListUseCase() {
            return ImagesListFactory.provide(this.networkModule, contributorApiProvider());
        }

        @Override
        public UserCollections userCollections() {
            return UserCollectionsModule.provide(
                this.networkModule,
                (UserManager) this.userManagerProvider.get(),
                (PublicV2RemoteDataSource) this.publicV2RemoteDataSourceProvider.get()
            );
        }

        @Override
        public SearchDataSource searchDataSource() {
            return SearchDataModule.provide(this.dataModule, remoteDataSource());
        }

        @Override
        public VideosListUseCase videosListUseCase() {
            return VideosListFactory.provide(this.networkModule, videosListProvider());
        }

        @Override
        public UserManager userManager() {
            return (UserManager) this.userManagerProvider.get();
        }

        /**
         * Casts the value from downloadModuleProvider to GuideProvider, so whatever DownloadModule
         * produces must implement that interface.
         */
        @Override
        public GuideProvider guideProvider() {
            return (GuideProvider) this.downloadModuleProvider.get();
        }

        @Override
        public ApiRemoteDataSource apiRemoteDataSource() {
            return ApiRemoteDataModule.provide(this.apiClientModule, apiService());
        }

        @Override
        public ImageCategoryRepository imageCategoryRepository() {
            return (ImageCategoryRepository) this.imageCategoryRepositoryProvider.get();
        }

        @Override
        public VideoCategoryRepository videoCategoryRepository() {
            return (VideoCategoryRepository) this.videoCategoryRepositoryProvider.get();
        }

        @Override
        public MediaUploadRepository mediaUploadRepository() {
            return MediaUploadRepositoryModule.provide(this.dataModule, uploadService());
        }

        @Override
        public ApiRepositorySource apiRepositorySource() {
            return ApiRepositoryModule.provide(this.apiClientModule, apiRepository());
        }

        @Override
        public RejectionReasonRepository rejectionReasonRepository() {
            return RejectionReasonModule.provide(this.dataModule, rejectionReasonSource());
        }

        @Override
        public ReactiveStore reactiveStore() {
            return ReactiveStoreModule.provide(this.apiModule, reactiveStoreSource());
        }

        /**
         * Start of the session chain: sessionDataProvider, httpClientHolder, configHolder,
         * interceptingClient, then both interceptors. analyticsService, reactiveStoreSource,
         * sessionStatusSource and sessionDetailsSource all begin here.
         */
        public final SessionDataSource sessionDataSource() {
            return ProvidersModule.provide(this.apiModule, sessionDataProvider());
        }

        /**
         * Adapts AppDependencies to InstanceProvider so connection options are fetched at each get
         * rather than when initialize runs.
         */
        public static final class InstanceProviderImpl implements InstanceProvider {

            public final AppDependencies appDependencies;

            public InstanceProviderImpl(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            /**
             * Delegates straight to AppDependencies through checkProvided; nothing is cached.
             */
            @Override
            public ConnectionOptions get() {
                return (ConnectionOptions) ServiceLocator.checkProvided(
                    this.appDependencies.connectionOptions()
                );
            }
        }

        /**
         * Same lazy pattern as InstanceProviderImpl, but for the coroutine dispatcher.
         */
        public static final class DispatcherProvider implements InstanceProvider {

            public final AppDependencies appDependencies;

            public DispatcherProvider(AppDependencies appDependencies) {
                this.appDependencies = appDependencies;
            }

            @Override
            public CoroutineDispatcher get() {
                return (CoroutineDispatcher) ServiceLocator.checkProvided(
                    this.appDependencies.dispatcher()
                );
            }
        }
    }
}
