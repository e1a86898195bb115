package app.core

import com.miririx.api.contributor.models.UserDetails
import com.miririx.api.contributor.models.UserDetailsRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.miririx.api.contributor.models.UserDetailsResponse

internal class ContributorUserDetailsRepository(
        private val contributorRemoteDataSource: ContributorRemoteDataSource,
        private val publicV2RemoteDataSource: PublicV2RemoteDataSource,
        private val ioDispatcher: CoroutineDispatcher,
        private val saveDetails: (UserDetails?) -> Unit) : UserDetailsUseCase {

    /**
     * Both calls run on ioDispatcher, so callers may suspend from any dispatcher; results are
     * returned unchanged. The user's details are kept (saveDetails), so a later start finds their
     * pending sign-up step.
     */
    override suspend fun loadPublicV2Data() = withContext(ioDispatcher) {
        publicV2RemoteDataSource.fetchPublicV2Data()
    }

    override suspend fun submitUserDetails(contacted: Boolean?, newsletter: Boolean?) = withContext(ioDispatcher) {
        (contributorRemoteDataSource.getUserDetails(UserDetailsRequest(contacted, newsletter)) as UserDetailsResponse)
            .also { saveDetails(it.details) }
    }
}
