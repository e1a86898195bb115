/*
 * Passes the verification code to the API and returns the raw response, so callers check its
 * status and body themselves.
 */
package app.core

import okhttp3.ResponseBody
import retrofit2.Response

/** Confirms a user's e-mail with the code of the verification link (accounts users/verifications/{code}). */
class UsersVerificationUseCase(private val apiService: ApiService) {
    suspend fun verify(code: String): Response<ResponseBody> = apiService.verifyUser(code)
}
