/*
 * Implements every call by forwarding it to ContributorApi and converting the request where the
 * API expects other parameters. Aggregate-earnings and suggestion requests become query maps
 * through toQueryMap. A collection request is split into contributor id, sort order and fields. A
 * single upload becomes a one-element IdListRequest holding its server id. Whatever ContributorApi
 * throws reaches the caller unchanged.
 */
package app.core

import com.miririx.api.common.models.ImageUpload
import com.miririx.api.common.models.VideoUpload
import com.miririx.api.publicv2.models.CollectionListRequest
import com.miririx.api.publicv2.models.ContributorAggregateEarningsRequest
import com.miririx.api.publicv2.models.ImageMetadataSuggestionsRequest
import com.miririx.api.publicv2.models.request.IdListRequest
import com.miririx.api.publicv2.models.request.ResubmitRequest

class PublicV2RemoteDataSourceImpl(private val contributorApi: ContributorApi) : PublicV2RemoteDataSource {

    override suspend fun fetchSummary() = contributorApi.getEarningsSummary()

    override suspend fun fetchAggregateEarnings(request: ContributorAggregateEarningsRequest) =
        contributorApi.getAggregateEarnings(request.toQueryMap())

    override suspend fun fetchImageEarnings(id: String) = contributorApi.getImageMediaEarnings(id)

    /**
     * Video earnings use the general getMediaEarnings endpoint, while images have their own
     * endpoint.
     */
    override suspend fun fetchVideoEarnings(id: String) = contributorApi.getMediaEarnings(id)

    override suspend fun getCollections(request: CollectionListRequest) =
        contributorApi.getContributorCollections(request.contributorId, request.sortBy, request.fields)

    override suspend fun fetchImageMetadataSuggestions(request: ImageMetadataSuggestionsRequest) =
        contributorApi.getImageUploadSuggestions(request.uploadId, request.toQueryMap())

    override suspend fun submitImage(upload: ImageUpload) =
        contributorApi.submitImages(IdListRequest(listOf(upload.serverIdString)))

    override suspend fun submitVideo(upload: VideoUpload) =
        contributorApi.submitVideos(IdListRequest(listOf(upload.serverIdString)))

    override suspend fun resubmit(request: ResubmitRequest) = contributorApi.resubmitMedia(request)

    override suspend fun fetchPublicV2Data() = contributorApi.getPermissions()
}
