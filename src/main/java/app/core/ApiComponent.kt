/*
 * Wires the session, HTTP clients and API services by hand behind the ApiComponent interface, with
 * one graph per application. Almost every part is a lazy property that is built at first use and
 * then shared. The accounts client without authorization feeds the session manager, the session
 * manager feeds the authorization interceptor, and that interceptor sits in the shared client
 * factory used by every data service. A few services are built anew on each request.
 */
package app.core

import android.content.Context
import java.util.Date
import kotlinx.coroutines.Dispatchers

/**
 * The API layer: the user session and the back-end clients. Clients read ApiConfiguration when
 * first used, since the application configures the hosts after the graph is built.
 */
interface ApiComponent {
    fun apiConfiguration(): ApiConfiguration
    fun contributorApi(): ContributorApi
    fun contributorApi2(): ContributorApi2
    fun publicV2RemoteDataSource(): PublicV2RemoteDataSource
    fun contributorRemoteDataSource(): ContributorRemoteDataSource
    fun userDetailsUseCase(): UserDetailsUseCase
    fun userManager(): UserManager
    fun baseUserManager(): BaseUserManager
    fun loginWithCodeUseCase(): LoginWithCodeUseCase
    fun accountRemoteDataSource(): AccountRemoteDataSource
    fun graphQlSearchService(): GraphQlSearchService
    fun mediaUploadApi(): MediaUploadApi
    fun usersVerificationUseCase(): UsersVerificationUseCase
    fun fileDownloadService(): FileDownloadService
    fun notificationsApi(): NotificationsApi
}

/** Builds the API component by hand, once per application. */
class DaggerApiComponent private constructor(
    private val context: Context,
    private val apiConfiguration: ApiConfiguration,
    private val commonComponent: CommonComponent
) : ApiComponent {
    private val network = NetworkModule()
    private val connectivityInterceptor by lazy { network.provideConnectivityInterceptor(context) }
    private val authorizationInterceptor by lazy {
        // The first lambda supplies the token for each request through a blocking session read.
        // The second runs when the server refuses a token and returns either a replacement or
        // null.
        network.provideAuthorizationInterceptor({ userSessionManager.getUserBlocking()?.accessToken }) { refused ->
            // The server ended the token before its date: it counts as expired, and loadUser refreshes it.
            userSessionManager.getUser()?.takeIf { it.accessToken == refused }?.tokenExpirationDate = Date(0)
            // Returns a token only when it differs from the refused one. With a refused "A" and a
            // stored "A", the result is null unless the blocking read produced a new token, so the
            // same token is never offered twice.
            userSessionManager.getUserBlocking()?.accessToken?.takeIf { it != refused }
        }
    }

    /** The accounts client without authorization: it serves the token calls themselves. */
    private val apiService by lazy { network.provideApiService(apiConfiguration, connectivityInterceptor) }
    /**
     * One session manager serves the interceptor, the code login, the account calls, the user
     * details and both user-manager getters. It is built on the client without authorization, so a
     * token refresh never passes through the interceptor that needs the token.
     */
    private val userSessionManager: UserSessionManager by lazy {
        UserSessionManager(
            network.provideRefreshTokenUseCase(apiService, apiConfiguration),
            EncryptedUserStore(context),
            network.provideLoginAnonymousUseCase(apiService, apiConfiguration),
            apiConfiguration,
            UserStorage(context)
        )
    }
    private val loginWithCodeUseCase by lazy {
        // A successful code login stores its user in the session, and the interceptor reads that
        // user's token for later requests.
        network.provideLoginWithCodeUseCase(apiService, apiConfiguration) { userSessionManager.setUser(it) }
    }
    private val accountRemoteDataSource by lazy {
        // The account calls get their own authorized client from the network module instead of the
        // shared factory. They read the user id from the session on each call.
        network.provideAccountRemoteDataSource(
            network.provideAuthorizedApiService(apiConfiguration, authorizationInterceptor, connectivityInterceptor)
        ) { userSessionManager.getUserId() }
    }
    private val userManager by lazy { UserManager(userSessionManager) }

    private val api = ApiModule()
    /**
     * One client factory that carries both interceptors and is shared by every data service below.
     */
    private val clients by lazy { network.provideInterceptingClientFactory(authorizationInterceptor, connectivityInterceptor) }
    private val contributorApi by lazy { api.provideContributorApi(apiConfiguration, clients) }
    private val contributorApi2 by lazy { api.provideContributorApi2(apiConfiguration, clients) }
    private val publicV2RemoteDataSource by lazy { api.providePublicV2RemoteDataSource(contributorApi) }
    private val mediaUploadApi by lazy { api.provideMediaUploadApi(apiConfiguration, clients) }
    private val contributorRemoteDataSource by lazy { api.provideContributorRemoteDataSource(contributorApi2) }
    private val userDetailsUseCase by lazy {
        // User details are fetched on the IO dispatcher and saved into the session through the
        // callback.
        api.provideUserDetailsUseCase(contributorRemoteDataSource, publicV2RemoteDataSource, Dispatchers.IO) { userSessionManager.setUserDetails(it) }
    }

    override fun apiConfiguration(): ApiConfiguration = apiConfiguration
    override fun mediaUploadApi(): MediaUploadApi = mediaUploadApi
    override fun contributorApi(): ContributorApi = contributorApi
    override fun contributorApi2(): ContributorApi2 = contributorApi2
    override fun publicV2RemoteDataSource(): PublicV2RemoteDataSource = publicV2RemoteDataSource
    override fun contributorRemoteDataSource(): ContributorRemoteDataSource = contributorRemoteDataSource
    override fun userDetailsUseCase(): UserDetailsUseCase = userDetailsUseCase
    override fun userManager(): UserManager = userManager
    /**
     * Returns the same session manager that UserManager wraps, not a second instance.
     */
    override fun baseUserManager(): BaseUserManager = userSessionManager
    override fun loginWithCodeUseCase(): LoginWithCodeUseCase = loginWithCodeUseCase
    override fun accountRemoteDataSource(): AccountRemoteDataSource = accountRemoteDataSource
    /**
     * Built directly, in the same way that ApiModule.provideGraphQlSearchService builds it.
     */
    private val graphQlSearchService by lazy { GraphQlSearchClient(context, apiConfiguration, clients).createService() }
    override fun graphQlSearchService(): GraphQlSearchService = graphQlSearchService
    /**
     * Creates a new use case on each call, on the accounts client without authorization.
     */
    override fun usersVerificationUseCase(): UsersVerificationUseCase = UsersVerificationUseCase(apiService)
    /**
     * Builds a new Retrofit instance on the image host each time the service is requested.
     */
    override fun fileDownloadService(): FileDownloadService =
        api.createRetrofit(apiConfiguration.getImageHost(), GsonFactory.INSTANCE.createGsonBuilder().create(), clients).create(FileDownloadService::class.java)
    /**
     * Unlike the download service, this one is built once, on the public API host with
     * GsonProvider2's settings.
     */
    private val notificationsApi by lazy { api.createRetrofit(apiConfiguration.getPublicApiHost(), GsonProvider2.INSTANCE.createGsonBuilder().create(), clients).create(NotificationsApi::class.java) }
    override fun notificationsApi(): NotificationsApi = notificationsApi

    class Factory {
        fun create(context: Context, apiConfiguration: ApiConfiguration, commonComponent: CommonComponent): ApiComponent =
            DaggerApiComponent(context, apiConfiguration, commonComponent)
    }

    companion object {
        /**
         * Callers start from factory().create(...), which only calls the private constructor.
         */
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
