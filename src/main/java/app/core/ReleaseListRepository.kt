/*
 * Fetches a contributor's release list on the IO dispatcher and hands back only the response data.
 */
package app.core

import com.miririx.api.contributor.models.ReleaseListRequest
import com.miririx.api.contributor.models.ReleaseListResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReleaseListRepository(
    private val contributorRemoteDataSource: ContributorRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : ReleaseListUseCase {

    /**
     * The result is cast to ReleaseListResponse, so any other returned type throws
     * ClassCastException instead of yielding data.
     */
    override suspend fun fetchReleases(requestContract: ReleaseListRequest) =
        withContext(ioDispatcher) {
            (contributorRemoteDataSource.listReleases(requestContract) as ReleaseListResponse).data
        }
}
