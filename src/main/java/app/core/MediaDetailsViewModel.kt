/*
 * Drives a media details screen from a Bundle that carries either a Media object or only a media
 * URL. The media type comes from the Media when present, and is otherwise inferred from the URL;
 * that type selects the share target, share URL, share-link label and title. Construction
 * publishes a header state and, when the earnings flag is set, starts an earnings fetch. The fetch
 * moves the state flow from Loading to Offline, Failure, Empty or Content. retryLoad refetches
 * only after an Offline result, once the connection is back.
 */
package app.core

import android.os.Build
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MediaDetailsViewModel(
    private val arguments: Bundle,
    private val resourceProvider: ResourceProvider,
    private val mediaEarningsUseCase: MediaEarningsRepositoryContract,
    private val connectionManager: ConnectionManager
) : MediaDetailsViewModelBase() {
    /**
     * API 33 and above use the typed getParcelable overload, and older versions fall back to the
     * deprecated one. A missing entry leaves media null, which switches every branch below to the
     * URL path.
     */
    private val media: Media? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arguments.getParcelable("media_details_media", Media::class.java)
    } else {
        @Suppress("DEPRECATION")
        arguments.getParcelable("media_details_media")
    }
    /**
     * May be null. toMediaType treats null like any non-video URL and yields IMAGE.
     */
    private val mediaUrl = arguments.getString("media_details_media_url")

    /**
     * Starts as Loading, so observers see a loading state before the first fetch emits.
     */
    private val state = MutableStateFlow<MediaEarningsState>(
        MediaEarningsState.Loading
    )
    private val headerState = MutableStateFlow(MediaDetailsHeaderState())
    private val showEarnings: Boolean = arguments.getBoolean("media_details_should_show_earnings")
    private val hideToolbar: Boolean = arguments.getBoolean("hide_toolbar")

    override val uiState: StateFlow<MediaEarningsState> get() = state.asStateFlow()
    override val headerStateFlow: StateFlow<MediaDetailsHeaderState> get() = headerState.asStateFlow()
    /**
     * Without media, mediaType is always IMAGE or VIDEO. The throw can therefore only come from a
     * Media whose own type is null or another value.
     */
    override val shareInfo: NavigationTarget
        get() = when (mediaType) {
            MediaTypeEnum.IMAGE -> NavigationTarget(
                ScreenType.MEDIA_DETAILS_IMAGE, MediaTypeEnum.IMAGE.getName()
            )

            MediaTypeEnum.VIDEO -> NavigationTarget(
                ScreenType.MEDIA_DETAILS_VIDEO, MediaTypeEnum.VIDEO.getName()
            )

            else -> throw RuntimeException("Invalid media type")
        }
    override val shareUrl: String
        get() = when (mediaType) {
            // In the URL-only case media is null, so a null id is passed here.
            MediaTypeEnum.IMAGE -> UrlBuilder.buildConsumerWebsiteImageUrl(
                null, media?.id
            )

            MediaTypeEnum.VIDEO -> UrlBuilder.buildConsumerWebsiteVideoUrl(
                null, media?.id
            )

            else -> throw RuntimeException("Invalid media type: ${media?.type}")
        }
    override val shareLinkTitleRes: Int
        @StringRes get() = when (mediaType) {
            MediaTypeEnum.IMAGE -> StringResources2.media_details_share_image_link
            MediaTypeEnum.VIDEO -> StringResources2.media_details_share_video_link
            else -> throw RuntimeException("Invalid media type: ${media?.type}")
        }
    override val isToolbarHidden: Boolean
        get() = hideToolbar
    override val title: String
        get() {
            val resId = when (mediaType) {
                MediaTypeEnum.IMAGE -> {
                    if (hasMedia()) {
                        StringResources2.media_details_image_title
                    } else {
                        StringResources2.media_details_image_url_title
                    }
                }
                MediaTypeEnum.VIDEO -> {
                    if (hasMedia()) {
                        StringResources2.media_details_video_title
                    } else {
                        StringResources2.media_details_video_url_title
                    }
                }
                else -> {
                    throw RuntimeException("Invalid media type: ${media?.type}")
                }
            }
            // The chosen string is formatted with the media id, which is null when the screen was
            // opened from a URL.
            return resourceProvider.getString(resId, media?.id)
        }
    /**
     * False in Loading, Empty, Offline and Failure, and also whenever no Media object was
     * supplied.
     */
    override val isContentLoaded: Boolean
        get() = hasMedia() && (state.value is MediaEarningsState.Content<*>)
    private val mediaType: MediaTypeEnum?
        get() = if (hasMedia()) media?.type else mediaUrl.toMediaType()

    /**
     * Placed after all property initialisers, so media, mediaUrl, the flows and the flag are
     * already set when the header is emitted and the fetch starts.
     */
    init {
        emitHeader()
        if (shouldShowEarnings()) {
            loadEarnings()
        }
    }

    fun shouldShowEarnings(): Boolean = showEarnings

    fun loadEarnings(): Job = viewModelScope.launch {
        state.emit(MediaEarningsState.Loading)
        // With no media the id sent is "". IMAGE is used only when mediaType is null, which
        // happens for a Media that has a null type.
        val newState = when (val result = mediaEarningsUseCase.fetchEarnings(
            media?.id ?: "", mediaType ?: MediaTypeEnum.IMAGE)
        ) {
            is ApiResult.Failure -> if (ErrorClassifier.isOffline(result.error)) {
                MediaEarningsState.Offline
            } else {
                MediaEarningsState.Failure(result.error)
            }
            // Only an empty list counts as "no earnings"; any other payload is shown as content
            is ApiResult.Found -> if ((result.data as? List<*>)?.isEmpty() == true) {
                MediaEarningsState.Empty
            } else {
                MediaEarningsState.Content(result.data)
            }
            // A result with no payload returns the screen to Loading rather than to Empty.
            ApiResult.Empty -> MediaEarningsState.Loading
        }
        state.emit(newState)
    }

    fun emitHeader(): Job = viewModelScope.launch {
        headerState.emit(
            if (hasMedia()) {
                MediaDetailsHeaderState(media = media)
            } else {
                MediaDetailsHeaderState(mediaUrl = mediaUrl)
            }
        )
    }

    override fun retryLoad() {
        // A Failure state is not retried here, and neither is Offline while the device is still
        // disconnected.
        if ((state.value is MediaEarningsState.Offline) && connectionManager.isConnected()) {
            loadEarnings()
        }
    }

    override fun hasMedia(): Boolean = media != null

    // A URL pointing at a video page means a video; anything else is treated as an image
    private fun String?.toMediaType(): MediaTypeEnum {
        // Because && binds tighter than ||, this reads as "empty, or contains neither marker". For
        // example, "/video/12" and "/pending_videos/3" give VIDEO, while "/photo/5", "" and null
        // give IMAGE.
        return if (this.isNullOrEmpty() || !this.contains("/video") && !this.contains("/pending_videos")) {
            MediaTypeEnum.IMAGE
        } else {
            MediaTypeEnum.VIDEO
        }
    }
}
