package app.core

import android.content.Context

/**
 * The API layer: the user session and the back-end clients. Clients read ApiConfiguration when
 * first used, since the application configures the hosts after the graph is built.
 */
interface ApiComponent {
    fun apiConfiguration(): ApiConfiguration
    fun userManager(): UserManager
    fun baseUserManager(): BaseUserManager
    fun loginWithCodeUseCase(): LoginWithCodeUseCase
    fun accountRemoteDataSource(): AccountRemoteDataSource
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
        network.provideAuthorizationInterceptor { userSessionManager.getUserBlocking()?.accessToken }
    }

    /** The accounts client without authorization: it serves the token calls themselves. */
    private val apiService by lazy { network.provideApiService(apiConfiguration, connectivityInterceptor) }
    private val userSessionManager: UserSessionManager by lazy {
        UserSessionManager(
            network.provideRefreshTokenUseCase(apiService, apiConfiguration),
            UserStorage(context),
            network.provideLoginAnonymousUseCase(apiService, apiConfiguration),
            apiConfiguration
        )
    }
    private val loginWithCodeUseCase by lazy {
        network.provideLoginWithCodeUseCase(apiService, apiConfiguration) { userSessionManager.setUser(it) }
    }
    private val accountRemoteDataSource by lazy {
        network.provideAccountRemoteDataSource(
            network.provideAuthorizedApiService(apiConfiguration, authorizationInterceptor, connectivityInterceptor)
        ) { userSessionManager.getUserId() }
    }
    private val userManager by lazy { UserManager(userSessionManager) }

    override fun apiConfiguration(): ApiConfiguration = apiConfiguration
    override fun userManager(): UserManager = userManager
    override fun baseUserManager(): BaseUserManager = userSessionManager
    override fun loginWithCodeUseCase(): LoginWithCodeUseCase = loginWithCodeUseCase
    override fun accountRemoteDataSource(): AccountRemoteDataSource = accountRemoteDataSource

    class Factory {
        fun create(context: Context, apiConfiguration: ApiConfiguration, commonComponent: CommonComponent): ApiComponent =
            DaggerApiComponent(context, apiConfiguration, commonComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
