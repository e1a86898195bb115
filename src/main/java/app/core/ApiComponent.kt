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
}

/** Builds the API component by hand, once per application. */
class DaggerApiComponent private constructor(
    private val context: Context,
    private val apiConfiguration: ApiConfiguration,
    private val commonComponent: CommonComponent
) : ApiComponent {
    private val userSessionManager by lazy {
        UserSessionManager(
            RefreshTokenUseCase(apiConfiguration),
            UserStorage(context),
            LoginAnonymousUseCase(apiConfiguration),
            apiConfiguration
        )
    }
    private val userManager by lazy { UserManager(userSessionManager) }

    override fun apiConfiguration(): ApiConfiguration = apiConfiguration
    override fun userManager(): UserManager = userManager
    override fun baseUserManager(): BaseUserManager = userSessionManager

    class Factory {
        fun create(context: Context, apiConfiguration: ApiConfiguration, commonComponent: CommonComponent): ApiComponent =
            DaggerApiComponent(context, apiConfiguration, commonComponent)
    }

    companion object {
        @JvmStatic
        fun factory(): Factory = Factory()
    }
}
