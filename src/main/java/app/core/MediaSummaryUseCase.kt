/*
 * Fetches the upload summary and maps it, returning any exception as ApiResult.Failure.
 */
package app.core

import com.miririx.ui.models.MediaUploadsSummary
import com.miririx.ui.models.mappers.contributor.MediaSummaryMapper

/** The signed-in user's upload counts per media type (GET summary/media). */
class MediaSummaryUseCase(private val contributorApi2: ContributorApi2) {
    suspend fun execute(): ApiResult<MediaUploadsSummary> = try {
        // When the mapper returns null, the caller still gets Found, holding an empty
        // MediaUploadsSummary.
        ApiResult.Found(MediaSummaryMapper.from(contributorApi2.getMediaSummary()) ?: MediaUploadsSummary())
    } catch (e: Exception) {
        ApiResult.Failure(e)
    }
}
