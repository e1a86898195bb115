/*
 * Suspend calls to the contributor API: the earnings summary, aggregate and per-media earnings, a
 * contributor's collections, metadata suggestions for an image upload, submitting and resubmitting
 * uploads, and the user's permissions. Each call returns the API's response model and must be run
 * from a coroutine.
 */
package app.core

import com.miririx.api.common.models.ImageUpload
import com.miririx.api.common.models.VideoUpload
import com.miririx.api.contributor.models.UserPermissions
import com.miririx.api.publicv2.models.CollectionListRequest
import com.miririx.api.publicv2.models.CollectionListResponse
import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.api.publicv2.models.ContributorEarningsSummary
import com.miririx.api.publicv2.models.ContributorMediaEarnings
import com.miririx.api.publicv2.models.ImageMetadataSuggestionsRequest
import com.miririx.api.publicv2.models.ImageUploadMetadataSuggestionsResponse
import com.miririx.api.publicv2.models.MediaUploadSubmitResponse
import com.miririx.api.publicv2.models.request.ResubmitRequest
import com.miririx.api.publicv2.models.response.ResubmitResponse

interface PublicV2RemoteDataSource {
    suspend fun fetchSummary(): ContributorEarningsSummary
    suspend fun fetchAggregateEarnings(request: ContributorAggregateEarningsRequest): ContributorAggregateEarnings
    suspend fun fetchImageEarnings(id: String): ContributorMediaEarnings
    suspend fun fetchVideoEarnings(id: String): ContributorMediaEarnings
    suspend fun getCollections(request: CollectionListRequest): CollectionListResponse
    suspend fun fetchImageMetadataSuggestions(request: ImageMetadataSuggestionsRequest): ImageUploadMetadataSuggestionsResponse
    /**
     * Submits one upload; the implementation sends it by its server id.
     */
    suspend fun submitImage(upload: ImageUpload): MediaUploadSubmitResponse
    suspend fun submitVideo(upload: VideoUpload): MediaUploadSubmitResponse
    suspend fun resubmit(request: ResubmitRequest): ResubmitResponse
    /**
     * Returns the user's permissions.
     */
    suspend fun fetchPublicV2Data(): UserPermissions
}
