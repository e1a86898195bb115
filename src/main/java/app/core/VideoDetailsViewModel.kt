/*
 * Drives a video details screen by reading a media object from the arguments bundle during
 * construction, keeping it as the current item and starting a load. Loading branches on review
 * status. Rejected or pending items become a rejection state with sorted reasons. Other items load
 * earnings and then a preview, taken from the item's own preview url or fetched from the
 * repository. Results go out through two state flows, one for the screen state and one for the
 * earnings text, and failures are mapped to network or generic error states. Refresh, navigation
 * and url building all read the stored current item.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.contributor.models.EarningsDetails
import com.miririx.contributor.models.MediaEarnings
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media
import com.miririx.ui.models.NotificationVideo
import com.miririx.ui.models.RejectionReason
import com.miririx.ui.models.ReviewedVideo
import com.miririx.ui.models.Video
import com.miririx.ui.models.mappers.contributor.RejectionReasonMapper
import com.miririx.ui.models.mappers.studio.VideoMapper
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.core.v75

class VideoDetailsViewModel constructor(
    arguments: Bundle,
    mediaEarningsUseCase: MediaEarningsUseCase,
    resourceProvider: ResourceProvider,
    localeProvider: LocaleProvider,
    rejectionReasonsListUseCase: RejectionReasonsListUseCase,
    urlBuilder: WebsiteUrlBuilder,
    videosRepository: VideosRepository,
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val connectionManager: ConnectionManager
) : BaseDetailsViewModel() {

    private val mediaEarningsUseCase: MediaEarningsUseCase = mediaEarningsUseCase
    private val resourceProvider: ResourceProvider = resourceProvider
    private val localeProvider: LocaleProvider = localeProvider
    private val rejectionReasonsListUseCase: RejectionReasonsListUseCase = rejectionReasonsListUseCase
    private val urlBuilder: WebsiteUrlBuilder = urlBuilder
    private val videosRepository: VideosRepository = videosRepository
    /**
     * Set by setMedia or setNotificationVideo; while it is null, refresh loads nothing.
     */
    private var currentItem: VideoDetailsItem? = null

    /**
     * Starts as Loading, so observers see a loading screen before the first load ends.
     */
    private val uiState: MutableStateFlow<VideoDetailsState> = MutableStateFlow(VideoDetailsState.Loading)
    /**
     * Keeps empty earnings until loadEarnings succeeds, and only items that are not under review
     * ever fill it.
     */
    private val earningsDetails: MutableStateFlow<EarningsDetails> = MutableStateFlow(EarningsDetails())

    private val analyticsScreen: NavigationTarget = NavigationTarget(
        ScreenType.MEDIA_DETAILS_VIDEO,
        MediaTypeEnum.VIDEO.getName()
    )

    companion object {
        const val ARG_MEDIA: String = "media_details_media"
    }

    init {
        var media: Media? = null
        // If reading the argument throws ClassCastException, the entry is removed and media stays
        // null, so no item is set.
        try {
            media = arguments.get(ARG_MEDIA) as? Media
        } catch (e: ClassCastException) {
            arguments.remove(ARG_MEDIA)
        }

        // A MediaItem goes to setMedia; anything else is tried as a NotificationVideo, and a value
        // of neither type ends as null and is ignored.
        if (media is MediaItem) {
            setMedia(media as MediaItem?)
        } else {
            setNotificationVideo(media as? NotificationVideo)
        }
    }

    override fun getUiState(): StateFlow<VideoDetailsState> {
        return uiState
    }

    override fun getEarningsDetails(): StateFlow<EarningsDetails> {
        return earningsDetails
    }

    override fun getAnalyticsScreen(): NavigationTarget {
        return analyticsScreen
    }

    override fun openUploadScreen() {
        // Builds a one-item upload list from the current item, so its id and thumbnail url must
        // both be non-null at this point.
        val id = currentItem?.id
        val thumbnailUrl = currentItem?.thumbnailUrl
        mainNavigationUseCase.openUpload(
            listOf<SimpleUploadItem>(SimpleUploadItem(id!!, thumbnailUrl!!)),
            MediaTypeEnum.VIDEO,
            true
        )
    }

    override fun refresh() {
        // Without a connection the screen shows NetworkError and the stored item is not reloaded.
        if (!checkConnection(false)) {
            uiState.tryEmit(VideoDetailsState.NetworkError)
            return
        }

        if (currentItem != null) {
            startLoading(currentItem)
        }
    }

    private fun setMedia(media: MediaItem?) {
        if (media == null) {
            return
        }
        // Rejected or pending reviewed videos keep their review data for the rejection screen
        val item = if (media is ReviewedVideo && (media.isRejected() || media.isPending())) {
            VideoDetailsItem(media)
        } else {
            // Other media keep only their id and preview url, and a missing id becomes an empty
            // string.
            VideoDetailsItem(media.id ?: "", previewUrl = media.previewVideoUrl)
        }
        currentItem = item
        startLoading(item)
    }

    private fun setNotificationVideo(video: NotificationVideo?) {
        if (video == null) {
            return
        }
        val item = VideoDetailsItem(video)
        currentItem = item
        startLoading(item)
    }

    private fun startLoading(item: VideoDetailsItem?) {
        // Loading is emitted before the coroutine starts, so a refresh resets the screen at once.
        uiState.tryEmit(VideoDetailsState.Loading)

        viewModelScope.launch {
            try {
                // Rejected or pending items skip both the earnings and the preview steps.
                if (item!!.isRejected || item.isPending) {
                    loadRejectionReasons(item)
                } else {
                    // Earnings load first; if they throw, no preview is emitted and the catch
                    // below picks an error state.
                    loadEarnings(item.id)
                    // For example, an item carrying a preview url emits its preview at once, while
                    // one without it costs a repository request.
                    if (item.hasPreviewUrl) {
                        uiState.emit(
                            VideoDetailsState.VideoPreview(
                                v75.b(
                                    item.previewUrl
                                )
                            )
                        )
                    } else {
                        fetchVideo(item.id)
                    }
                }
            } catch (e: Throwable) {
                // Every throwable lands here, including the IllegalStateException from
                // loadEarnings, and is split into a network error or a generic error.
                if (ErrorClassifier.isNetworkError(e)) {
                    uiState.emit(VideoDetailsState.NetworkError)
                } else {
                    uiState.emit(VideoDetailsState.GenericError)
                }
            }
        }
    }

    private suspend fun loadEarnings(id: String) {
        // All three earnings strings are formatted with the locale from localeProvider.
        val result = mediaEarningsUseCase.getEarnings(id, MediaTypeEnum.VIDEO)
        when (result) {
            is ApiResult.Found<MediaEarnings> -> {
                val templateAdded = resourceProvider.getString(
                    R.string.media_details_template_added,
                    DateFormatter.formatDate(result.value.addedDate, DateFormat.MEDIUM, localeProvider.getLocale())
                )
                val totalEarnings: String = EarningsFormatter.formatAmount(localeProvider.getLocale(), result.value.totalAmount)
                val downloads: String = EarningsFormatter.formatCount(localeProvider.getLocale(), result.value.downloadCount)
                // The three values are emitted together as one new EarningsDetails.
                earningsDetails.emit(EarningsDetails(templateAdded, totalEarnings, downloads))
            }
            is ApiResult.Failure -> {
                // The failure's error is read but not rethrown; any failure ends in an IllegalStateException
                result.error
                throw IllegalStateException()
            }
        }
    }

    private suspend fun fetchVideo(id: String) {
        // The API video model is mapped to the UI model, and its preview url passes through v75.b
        // in the same way as stored preview urls.
        val request: VideoGetRequest = VideoGetRequest(id)
        val video: com.miririx.api.studio.models.Video = videosRepository.getVideo(request)
        val videoUi: Video = VideoMapper.toUiModel(video)
        uiState.emit(
            VideoDetailsState.VideoPreview(
                v75.b(
                    videoUi.previewVideoUrl
                )
            )
        )
    }

    private suspend fun loadRejectionReasons(item: VideoDetailsItem?) {
        val reasons: List<RejectionReason> = RejectionReasonMapper
            .toUiModels(rejectionReasonsListUseCase.fetchRejectionReasons(item!!.rejectionReasonIds))
            .sortedWith(RejectionReasonComparator())
        // Uses the default locale's medium date format, not localeProvider, and a missing date
        // falls back to the current time.
        val date: String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(
            item.date ?: Date()
        )
        uiState.emit(
            VideoDetailsState.RejectionState(
                item.title, item.id, item.thumbnailUrl, date, item.isPending, reasons
            )
        )
    }

    public override fun isConnected(): Boolean {
        return connectionManager.isConnected()
    }

    public override fun getVideoUrl(): String {
        // Passes null as the first argument; the id is null until an item has been set.
        return urlBuilder.buildUrl(null, currentItem?.id)
    }
}
