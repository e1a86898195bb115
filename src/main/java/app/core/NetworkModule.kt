/*
 * Provides the accounts and sign-in network pieces in dependency order: interceptors first, then
 * two ApiService instances. The plain service sits on OkHttpClientFactory, whose client adds only
 * the connectivity interceptor. The authorized service's client also carries the authorization
 * interceptor. The login, refresh and anonymous sign-in use cases are given the plain service. The
 * account data source's parameter names the authorized one.
 */
package app.core

import android.content.Context
import com.miririx.common.models.User

/**
 * Builds the accounts / sign-in part of the network graph. Token calls go through ApiClient2's
 * client, which has no AuthorizationInterceptor, so a refresh never waits on the token it renews.
 */
class NetworkModule {

    fun provideConnectivityInterceptor(context: Context) = ConnectivityInterceptor(context)

    /**
     * The token is passed as a function, so the interceptor reads the current value on each use
     * rather than one captured at construction.
     */
    fun provideAuthorizationInterceptor(accessToken: () -> String?, refresh: (String) -> String?) = AuthorizationInterceptor(accessToken, refresh)

    fun provideInterceptingClientFactory(
        authorizationInterceptor: AuthorizationInterceptor,
        connectivityInterceptor: ConnectivityInterceptor
    ) = InterceptingClientFactory(authorizationInterceptor, connectivityInterceptor)

    /**
     * This client never includes the authorization interceptor, only connectivity.
     */
    fun provideApiService(apiConfiguration: ApiConfiguration, connectivityInterceptor: ConnectivityInterceptor): ApiService =
        ApiClient2(apiConfiguration, OkHttpClientFactory(connectivityInterceptor)).createService()

    fun provideAuthorizedApiService(
        apiConfiguration: ApiConfiguration,
        authorizationInterceptor: AuthorizationInterceptor,
        connectivityInterceptor: ConnectivityInterceptor
    ): ApiService =
        ApiServiceFactory(apiConfiguration, AuthorizationOkHttpClientFactory(authorizationInterceptor, connectivityInterceptor)).createService()

    /**
     * The saveUser callback is a suspend function, so the use case can persist the signed-in user
     * from within a coroutine.
     */
    fun provideLoginWithCodeUseCase(apiService: ApiService, apiConfiguration: ApiConfiguration, saveUser: suspend (User) -> Unit) =
        LoginWithCodeUseCase(apiService, apiConfiguration, saveUser)

    fun provideRefreshTokenUseCase(apiService: ApiService, apiConfiguration: ApiConfiguration) =
        RefreshTokenUseCase(apiService, apiConfiguration)

    fun provideLoginAnonymousUseCase(apiService: ApiService, apiConfiguration: ApiConfiguration) =
        LoginAnonymousUseCase(apiService, apiConfiguration)

    /**
     * accountId is a function evaluated when the data source needs it, so it follows whichever
     * account is current at that time.
     */
    fun provideAccountRemoteDataSource(authorizedApiService: ApiService, accountId: () -> Long) =
        AccountRemoteDataSource(authorizedApiService, accountId)
}
