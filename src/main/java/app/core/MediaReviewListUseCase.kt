/*
 * Requests one page of media reviews from the remote data source and returns the list inside the
 * response.
 */
package app.core

import com.miririx.api.contributor.models.Media
import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.api.contributor.models.MediaReviewListResponse

/** One page of the user's media under review or reviewed, as the API returns them. */
class MediaReviewListUseCase(private val remoteDataSource: ContributorRemoteDataSource) {
    suspend fun execute(request: MediaReviewListRequest): List<Media> =
        (remoteDataSource.listMediaReviews(request) as MediaReviewListResponse).data.orEmpty()

    /**
     * Behaves exactly like execute.
     */
    suspend fun fetch(request: MediaReviewListRequest) = execute(request)
}
