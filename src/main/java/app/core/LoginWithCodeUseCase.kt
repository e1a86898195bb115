/*
 * The two requests run in order, because the second one needs the first one's access token as its
 * bearer header. If either request throws, the method stops before saveUser, so nothing is saved.
 */
package app.core

import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.common.models.User

/**
 * Exchanges the sign-in code for tokens, loads the user (public v2/user) and hands it to
 * saveUser (the user manager's setUser).
 */
class LoginWithCodeUseCase(
    private val apiService: ApiService,
    private val apiConfiguration: ApiConfiguration,
    private val saveUser: suspend (User) -> Unit
) {

    suspend operator fun invoke(code: String): User {
        val tokens = apiService.loginWithCode(
            LoginWithCodeRequest(apiConfiguration.getOAuthClientId(), code, apiConfiguration.getOClientSecret())
        )
        val user = User()
        // The token fields are copied onto the user before the profile request, and the profile's
        // fields are then copied onto the same user object.
        tokens.setPropsToUser(user)
        apiService.getUser(apiConfiguration.getPublicApiHost() + "/v2/user", "Bearer ${tokens.accessToken}")
            .setPropsToUser(user)
        saveUser(user)
        return user
    }
}
