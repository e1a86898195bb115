package app.core

import com.miririx.api.contributor.models.UserDetailsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.miririx.api.contributor.models.UserDetailsResponse

internal class ContributorUserDetailsRepository(
        private val contributorRemoteDataSource: ContributorRemoteDataSource,
        private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
        private val ioDispatcher: CoroutineDispatcher) : UserDetailsUseCase {

    /**
     * Both calls run on ioDispatcher, so callers may suspend from any dispatcher; results are
     * returned unchanged.
     */
    override suspend fun loadPublicV2Data() = withContext(ioDispatcher) {
        publicV2RemoteDataSource.fetchPublicV2Data()
    }

    override suspend fun submitUserDetails(contacted: Boolean?, newsletter: Boolean?) = withContext(ioDispatcher) {
        contributorRemoteDataSource.getUserDetails(UserDetailsRequest(contacted, newsletter)) as UserDetailsResponse
    }
}
