/*
 * Turns the review source's state stream into reviewed-item state for the UI and forwards item,
 * edit, more and back actions to main navigation. Items flow from observe() through a mapping into
 * a StateFlow held in viewModelScope, while refresh asks the same source to fetch again.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.HomeMediaItem
import com.miririx.contributor.models.RecentlyReviewedItem
import com.miririx.contributor.models.SimpleUploadItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * View model for the recently reviewed section: exposes the reviewed items
 * and forwards user actions to the main navigation.
 */
class ReviewedListViewModel(
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val homeReviewedListUseCase: ContributorReviewSource
) : RecentlyReviewedContract() {
    /**
     * Backs refreshing; it starts false, and only refresh() writes to it, emitting false.
     */
    private val refreshingState = MutableStateFlow(false)

    // Reviewed Items

    private val reviewedItems = homeReviewedListUseCase
        .observe()
        .map { reviewed ->
            when (reviewed) {
                is MediaEarningsState.Content<*> -> {
                    // The Content list is cast to HomeMediaItem and each element converted, so the
                    // result holds RecentlyReviewedItem values.
                    MediaEarningsState.Content((reviewed.items as List<HomeMediaItem>).map {
                        RecentlyReviewedItem.fromHomeItem(it)
                    })
                }

                is MediaEarningsState.Failure -> MediaEarningsState.Failure(reviewed.error)
                // Known non-content states pass through as the same objects; any unlisted state
                // reaches the else branch unchanged.
                MediaEarningsState.Empty -> MediaEarningsState.Empty
                MediaEarningsState.Offline -> MediaEarningsState.Offline
                MediaEarningsState.Loading -> MediaEarningsState.Loading
                MediaEarningsState.Idle -> MediaEarningsState.Idle
                else -> reviewed
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MediaEarningsState.Loading)

    /**
     * Collection starts eagerly when the view model is created, and items reads Loading until the
     * source first emits.
     */
    override val items: StateFlow<MediaEarningsState>
        get() = reviewedItems

    /**
     * Built once per view model, pointing at ScreenType.RECENTLY_REVIVED.
     */
    override val sectionHeader: NavigationTarget = NavigationTarget(ScreenType.RECENTLY_REVIVED)

    override val refreshing: StateFlow<Boolean>
        get() = refreshingState.asStateFlow()

    /**
     * Only the item's id is passed on.
     */
    override fun onItemClick(item: RecentlyReviewedItem) {
        mainNavigationUseCase.openItem(item.id)
    }

    /**
     * Wraps the item's upload id and original file name in a one-element list and opens the editor
     * with its media type.
     */
    override fun onEditItem(item: RecentlyReviewedItem) {
        val uploadItemsDormContract =
            listOf(SimpleUploadItem(item.uploadId, item.originalFileName))
        mainNavigationUseCase.openEditor(uploadItemsDormContract, item.mediaType, true)
    }

    override fun onMoreClick() {
        mainNavigationUseCase.openMore()
    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled if the view model is cleared first.
     */
    override fun refresh() {
        viewModelScope.launch {
            refreshingState.emit(false)
            homeReviewedListUseCase.fetch()
        }
    }

    override fun onBackClick() {
        mainNavigationUseCase.goBack()
    }
}
