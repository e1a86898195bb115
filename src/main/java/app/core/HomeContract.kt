/*
 * Declares the state flows and actions a Home view model must supply, and derives from them the
 * flows and callbacks the Home UI uses. The derived members read the abstract ones through getters
 * or lazily, and the mapped flows start running in viewModelScope when first read.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.EarningsDetails
import com.miririx.contributor.models.HomeMediaItem
import com.miririx.contributor.models.TrendingSearchItem
import com.miririx.contributor.view_model.UIDataState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** What the Home screen reads from and asks of its view model. */
abstract class HomeContract : BaseViewModel() {
    abstract val earningsDetailsState: StateFlow<EarningsDetails>
    abstract val refreshingState: StateFlow<Boolean>
    abstract val taxBannerVisible: StateFlow<Boolean>
    abstract val activityItem: NavigationTarget
    abstract val reviewedListState: StateFlow<MediaEarningsState>
    abstract val trendingKeywordsState: StateFlow<MediaEarningsState>
    abstract val taxBannerState: StateFlow<ConnectionStatus>
    abstract fun openTaxForm()
    abstract fun openMediaItem(homeMediaItem: HomeMediaItem)
    abstract fun reuploadItem(homeMediaItem: HomeMediaItem)
    abstract fun refreshTaxStatus()
    abstract fun openUploadPage()
    abstract fun openEarningsPage()
    abstract fun openRecentlyReviewed()
    abstract fun searchKeyword(keyword: String)
    abstract fun refreshAll()

    /**
     * Getters read the subclass value on each access, so no overridden property is read while this
     * base class is still being constructed.
     */
    val earningsFlow get() = earningsDetailsState
    val loadingFlow get() = refreshingState
    val taxFormFlow by lazy { taxBannerVisible }

    /**
     * by lazy builds the mapped flow on first access; with SharingStarted.Eagerly it then keeps
     * collecting reviewedListState until viewModelScope is cancelled.
     */
    val screenStateFlow: StateFlow<ScreenState> by lazy {
        reviewedListState.map {
            when (it) {
                is MediaEarningsState.Content<*> -> ScreenState.Content
                // Empty and NoContent both map to Empty and Offline maps to Retry. Any state not
                // named here maps to Loading, which is also the value before the first mapping.
                MediaEarningsState.Empty, MediaEarningsState.NoContent -> ScreenState.Empty
                MediaEarningsState.Offline -> ScreenState.Retry
                is MediaEarningsState.Failure -> ScreenState.Error
                else -> ScreenState.Loading
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ScreenState.Loading)
    }

    @Suppress("UNCHECKED_CAST")
    val trendingFlow: StateFlow<UIDataState<List<TrendingSearchItem>>> by lazy {
        trendingKeywordsState.map {
            // Only Content becomes SUCCESS with its items; every other state, failures included,
            // maps to LOADING.
            if (it is MediaEarningsState.Content<*>) UIDataState.SUCCESS(it.items as List<TrendingSearchItem>) else UIDataState.LOADING
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UIDataState.LOADING)
    }

    fun navigation(): NavigationTarget = activityItem
    fun onResume() = refreshTaxStatus()
    fun onRefresh() = refreshAll()
    fun retryLoad() = openUploadPage()
    fun onTaxFormClick() = openTaxForm()
    fun onSearchItemClick(keyword: String) = searchKeyword(keyword)
}
