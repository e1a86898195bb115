/*
 * Logs in with only the app's OAuth client credentials and copies the returned properties onto a
 * new User, which it returns without saving.
 */
package app.core

import com.miririx.api.accounts.models.LoginAnonymousRequest
import com.miririx.common.models.User

class LoginAnonymousUseCase(
    private val apiService: ApiService,
    private val apiConfiguration: ApiConfiguration
) {

    suspend fun execute(): User {
        val user = User()
        apiService.loginAnonymous(
            LoginAnonymousRequest(apiConfiguration.getOAuthClientId(), apiConfiguration.getOClientSecret())
        ).setPropsToUser(user)
        return user
    }
}
