/*
 * Loads the contributor's reviewed media and exposes it as a state flow. Construction launches
 * refreshReviews, which emits Loading and then calls fetchReviewedMedia. That method requests
 * reviewed videos and then photos, maps them to UI models, filters and caches them through
 * toHomeMediaItems, and sorts the merged list newest first by updated date. The outcome becomes
 * Empty, Content, Offline or Failure in reviewState, which getReviewState exposes read-only.
 */
package app.core

import com.miririx.api.contributor.models.MediaReviewListRequest
import com.miririx.api.contributor.models.MediaReviewListResponse
import com.miririx.contributor.models.HomeMediaItem
import com.miririx.ui.models.Media
import com.miririx.ui.models.ReviewedImage
import com.miririx.ui.models.ReviewedVideo
import com.miririx.ui.models.mappers.contributor.MediaMapper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContributorReviewRepository(
    private val remoteDataSource: ContributorRemoteDataSource,
    private val mediaDetailsCache: MediaDetailsCache,
    private val dateUtil: DateUtilHelper,
    private val ioDispatcher: CoroutineDispatcher
) : ContributorReviewSource, CoroutineScope {
    /**
     * Starts as Loading, and each refresh emits Loading again before its outcome, so collectors
     * see a loading phase on every refresh.
     */
    private val reviewState = MutableStateFlow<MediaEarningsState>(MediaEarningsState.Loading)

    init {
        launch { refreshReviews() }
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.IO

    companion object {}

    override suspend fun refreshReviews() {
        reviewState.emit(MediaEarningsState.Loading)

        reviewState.emit(when (val result = fetchReviewedMedia()) {
            is ApiResult.Found -> {
                // An empty list maps to Empty, so Content always carries at least one item.
                result.data.takeIf { it.isEmpty() }?.let { MediaEarningsState.Empty } ?: MediaEarningsState.Content(result.data)
            }
            is ApiResult.Failure -> {
                // Connectivity errors become Offline, and any other error is carried in Failure.
                if (ErrorClassifier.isConnectivityError(result.error)) MediaEarningsState.Offline else MediaEarningsState.Failure(
                    result.error
                )

            }
            // An Empty result leaves the state at Loading.
            ApiResult.Empty -> MediaEarningsState.Loading
        })
    }

    override fun getReviewState(): Flow<MediaEarningsState> = reviewState.asStateFlow()

    suspend fun fetchReviewedMedia(): ApiResult<List<HomeMediaItem>> = runCatchingOn(ioDispatcher) {
        // Each request asks only for page 1 at 100 items per page, so at most 100 reviewed videos
        // and 100 reviewed photos are considered.
        val videoResponse = (remoteDataSource.listMediaReviews(buildRequest(MediaType2.VIDEO)) as MediaReviewListResponse).safeData
        val videos = with(MediaMapper) { videoResponse.toUiMediaList() }

        val imageResponse = (remoteDataSource.listMediaReviews(buildRequest(MediaType2.PHOTO)) as MediaReviewListResponse).safeData
        val images = with(MediaMapper) { imageResponse.toUiMediaList() }

        val list = mutableListOf<HomeMediaItem>()
        // Images go in before videos, and the stable sort below keeps that order for items whose
        // updated dates are equal.
        list.addAll(toHomeMediaItems(images.filterIsInstance<ReviewedImage>()))

        list.addAll(toHomeMediaItems(videos.filterIsInstance<ReviewedVideo>()))

        // sortedWith returns a new sorted list, and that list is the block's result.
        list.sortedWith(ReviewedDateComparator())
    }

    private fun buildRequest(type: MediaType2) = MediaReviewListRequest(
        mediaType = type,
        status = MediaStatus.REVIEWED,
        order = SortOrder.DESCENDING,
        perPage = 100,
        page = 1
    )

    private fun <T> toHomeMediaItems(medias: List<T>): List<HomeMediaItem> where T : Media, T : Hadron {
        // Deleted media is hidden, as is pending media of the type checked by isVideo
        val visibleMedia = medias.filterNot { (it as Hadron).isHadronDeleted }
            .filterNot {
                MediaTypeUtils.isVideo(it) && (it as Hadron).isHadronPending
            }


        return visibleMedia.mapNotNull {
            // Each visible item is cached before the type check, so items dropped below still end
            // up in the cache.
            mediaDetailsCache.cacheMedia(listOf(it))

            // Items that are neither image, video nor audio map to null, and mapNotNull drops
            // them.
            if (!MediaTypeUtils.isImage(it) && !MediaTypeUtils.isVideo(it) && !MediaTypeUtils.isAudio(it)) {
                null
            } else HomeMediaItem.createFromReview(it, dateUtil)
        }
    }
}
