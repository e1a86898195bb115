/*
 * Refreshes a user's tokens through the API. It sends the configured OAuth client id and secret
 * together with the user's current refresh token.
 */
package app.core

import com.miririx.api.accounts.models.RefreshTokenRequest
import com.miririx.common.models.User

class RefreshTokenUseCase(
    private val apiService: ApiService,
    private val apiConfiguration: ApiConfiguration
) {

    /**
     * Returns a copy of user with the new tokens and expiry; user itself is left as it was.
     */
    suspend fun execute(user: User): User {
        val tokens = apiService.refreshToken(
            RefreshTokenRequest(apiConfiguration.getOAuthClientId(), user.refreshToken, apiConfiguration.getOClientSecret())
        )
        // Every field of user is copied in, old tokens included. The response's values are then
        // written onto this copy, not onto user.
        val refreshed = User(
            user.accountId, user.userId, user.userName, user.email, user.fullName, user.firstName, user.lastName,
            user.accessToken, user.refreshToken, user.tokenExpirationDate, user.language, user.isPremier, user.organizationId
        )
        tokens.setPropsToUser(refreshed)
        return refreshed
    }
}
