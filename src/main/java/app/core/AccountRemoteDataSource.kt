/*
 * Sends account requests for whoever is signed in when the call is made, because the account id is
 * read again on each call.
 */
package app.core

import com.miririx.api.accounts.models.VerificationCreateRequest
import com.miririx.api.accounts.models.VerificationCreateResponse
import retrofit2.Response

/**
 * Accounts calls of the signed-in user; accountId() reads that user's accounts id.
 */
class AccountRemoteDataSource(
    private val apiService: ApiService,
    private val accountId: () -> Long
) {

    /**
     * The "EMAIL" and "PENDING" arguments are fixed, so every verification created through this
     * method carries them.
     */
    suspend fun createVerification(request: VerificationCreateRequest): Response<VerificationCreateResponse> =
        apiService.createVerification(accountId().toString(), "EMAIL", "PENDING", request)
}
