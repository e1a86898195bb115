/*
 * One suspending call that posts an e-mail address and returns the raw HTTP response.
 */
package app.core

import com.miririx.api.accounts.models.VerificationCreateResponse
import retrofit2.Response

/** Sends the signed-in user's e-mail verification (accounts users/{id}/verifications). */
interface VerificationRepository {
    suspend fun createVerification(email: String): Response<VerificationCreateResponse>
}
