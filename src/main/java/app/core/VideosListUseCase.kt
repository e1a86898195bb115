/*
 * Reads the contributor's approved videos from the contributor API, paging with the images
 * request's query map.
 */
package app.core

import com.miririx.api.publicv2.models.request.ContributorImagesRequest

/** The contributor's approved videos: a page of them, or how many there are. */
interface VideosListUseCase {
    suspend fun getVideos(page: Int, perPage: Int): List<CollectionMedia>

    suspend fun await(): Int
}

class VideosListRepository(private val contributorApi: ContributorApi) : VideosListUseCase {
    override suspend fun getVideos(page: Int, perPage: Int): List<CollectionMedia> =
        contributorApi.getVideos(ContributorImagesRequest(page, perPage).toQueryMap()).videos

    /**
     * Requests page 1 with one item and reads only totalCount, so counting costs one small
     * request.
     */
    override suspend fun await(): Int = contributorApi.getVideos(ContributorImagesRequest(1, 1).toQueryMap()).totalCount
}
