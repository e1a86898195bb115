package app.core

import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.ui.models.Image
import com.miririx.ui.models.mappers.contributor.MediaMapper

open class MediaReviewFetcher(private val useCase: MediaReviewListUseCase) {
  fun buildRequest(
    mediaType: MediaType2,
    batchIndex: Int,
    batchSize: Int,
    mediaTypeFilter: MediaReviewFilter
  ): MediaReviewListRequest = MediaReviewListRequest(
    mediaType = mediaType,
    status = mediaTypeFilter,
    order = SortOrder.DESCENDING,
    perPage = batchSize,
    page = batchIndex
  )

  suspend fun fetchImages(
    mediaType: MediaType2,
    batchIndex: Int,
    batchSize: Int,
    mediaTypeFilter: MediaReviewFilter
  ): Collection<Image>? = runCatching {
    // Any exception from the request or the mapping gives null instead of being thrown.
    useCase.execute(buildRequest(
      mediaType = mediaType,
      batchIndex = batchIndex,
      batchSize = batchSize,
      mediaTypeFilter = mediaTypeFilter
    ))
  }.mapCatching { contributorMedia ->
    with(MediaMapper) { contributorMedia.toUiMediaList() }
      .mapNotNull { media -> media as? Image }
  }.getOrNull()

  /***
   * Fetches batches of images of a specific media type and joins them into one list.
   *
   * @param mediaType - The type of the media
   * @param batchCount - The amount of wanted batches of data
   * @param batchSize - The size of the batches to get
   * @return The images of all batches, or null if a batch failed to fetch or no images were found
   */
  suspend fun fetchImageBatches(
    mediaType: MediaType2,
    batchCount: Int,
    batchSize: Int,
    mediaTypeFilter: MediaReviewFilter
  ): List<Image>? {
    val result = mutableListOf<Collection<Image>?>()
    // Pages are 1-based; batchCount 3 requests pages 1, 2 and 3 one after another.
    for (batchIndex in 1..batchCount) {
      result += fetchImages(
        mediaType = mediaType,
        batchIndex = batchIndex,
        batchSize = batchSize,
        mediaTypeFilter = mediaTypeFilter
      )
    }
    // Any failed batch drops out of filterNotNull, so fewer than batchCount lists means at least
    // one fetch failed and the whole result is null.
    result.filterNotNull()
      .takeIf { it.size >= batchCount }
      ?.flatten()
      ?.takeIf { it.isNotEmpty() }
      ?.also { return@fetchImageBatches it }

    // Reached when a batch failed or all batches together held no images.
    return null
  }

  suspend fun getMediaReviewListUseCaseWithSuspend(
    mediaType: MediaType2,
    page: Int,
    pageSize: Int,
    mediaTypeFilter: MediaReviewFilter
  ): List<MediaUiItem>? = runCatching {
    with(MediaMapper) { useCase.execute(buildRequest(mediaType, page, pageSize, mediaTypeFilter)).toUiMediaList() }.map { MediaUiItem(it) }
  }.getOrNull()
}
