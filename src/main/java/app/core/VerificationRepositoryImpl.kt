/*
 * Requests an email verification by wrapping the address in a VerificationCreateRequest and
 * passing it to the remote data source on the injected dispatcher. The raw Retrofit Response is
 * returned unchanged, so callers must check its success and error body themselves.
 */
package app.core

import com.miririx.api.accounts.models.VerificationCreateRequest
import com.miririx.api.accounts.models.VerificationCreateResponse
import retrofit2.Response

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class VerificationRepositoryImpl(
    private val accountRemoteDataSource: AccountRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : VerificationRepository {
    override suspend fun createVerification(email: String): Response<VerificationCreateResponse> {
        // The caller suspends until the request finishes, and any exception from the data source
        // is rethrown to the caller.
        return withContext(ioDispatcher) {
            accountRemoteDataSource.createVerification(
                VerificationCreateRequest(
                    value = email
                )
            )
        }
    }
}
