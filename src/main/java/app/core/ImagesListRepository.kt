/*
 * Requests the contributor's images with the request turned into query parameters; the extensions
 * cast the untyped result to ImageListResponse.
 */
package app.core

import com.miririx.api.publicv2.models.request.ContributorImagesRequest
import com.miririx.api.publicv2.models.response.ImageListResponse

/** The contributor's approved images, a page at a time, from the public API. */
class ImagesListRepository(private val contributorApi: ContributorApi) : ImagesListUseCase {
    override suspend fun fetchContributorImages(request: ContributorImagesRequest): Any? =
        contributorApi.getContributorImages(request.toQueryMap())
}

/**
 * The as cast throws when the result is null or of another type, so fetchImages and getImages
 * return either a typed response or an exception.
 */
suspend fun ImagesListUseCase.fetchImages(request: ContributorImagesRequest): ImageListResponse =
    fetchContributorImages(request) as ImageListResponse

suspend fun ImagesListUseCase.getImages(request: ContributorImagesRequest): ImageListResponse = fetchImages(request)
