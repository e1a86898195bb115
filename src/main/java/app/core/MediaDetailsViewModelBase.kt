/*
 * Declares what an earnings details page observes: the earnings load state and header as
 * StateFlows, plus share and toolbar values. MediaDetailsHeaderState pairs the media shown with
 * its image URL.
 */
package app.core

import com.miririx.ui.models.Media
import kotlinx.coroutines.flow.StateFlow

data class MediaDetailsHeaderState(val media: Media? = null, val mediaUrl: String? = null) {
    /**
     * Returns the same value as mediaUrl.
     */
    val imageUrl: String? get() = mediaUrl
}

/** What the earnings details page reads from its view model. */
abstract class MediaDetailsViewModelBase : BaseUserViewModel() {
    abstract val uiState: StateFlow<MediaEarningsState>
    abstract val headerStateFlow: StateFlow<MediaDetailsHeaderState>
    abstract val shareInfo: NavigationTarget
    abstract val shareUrl: String
    abstract val shareLinkTitleRes: Int
    abstract val isToolbarHidden: Boolean
    abstract val title: String
    abstract val isContentLoaded: Boolean
    abstract fun retryLoad()
    abstract fun hasMedia(): Boolean

    /**
     * These accessors only forward to the abstract members above, so a subclass supplies each
     * value once. isShareEnabled and isShareAvailable both follow isContentLoaded, and load calls
     * retryLoad.
     */
    fun earningsState() = uiState
    fun displayData() = headerStateFlow
    fun isHomeHidden() = isToolbarHidden
    fun titleText() = title
    fun navigationTarget() = shareInfo
    fun isShareEnabled() = isContentLoaded
    fun isShareAvailable() = isContentLoaded
    fun shareText() = shareUrl
    fun shareTitleRes() = shareLinkTitleRes
    fun load() = retryLoad()
}
