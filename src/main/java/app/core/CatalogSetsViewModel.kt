/*
 * Loads the contributor's sets as soon as it is created and publishes them as a state flow:
 * loading, empty, content, offline or failure. A tap by position opens the set at that position
 * from the last successful load. The args class carries the set count read from a bundle.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import com.miririx.ui.models.Collection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The portfolio sets screen's view model: the contributor's sets; a tapped set opens its items. */
class CatalogSetsViewModel(
    private val collections: ContributorCollectionRepository,
    private val mainNavigationUseCase: MainNavigationUseCase
) : BaseUserViewModel() {
    private val state = MutableStateFlow<MediaEarningsState>(MediaEarningsState.Loading)
    private var items: List<Collection> = emptyList()

    init {
        refresh()
    }

    fun state(): StateFlow<MediaEarningsState> = state

    fun navigationTarget(): NavigationTarget = NavigationTarget(ScreenType.CATALOG_MEDIA, "set")

    /**
     * Loading is published before the fetch. Any result type other than Found or Failure shows as
     * Empty, and a failure keeps the previous items in place for taps.
     */
    fun refresh() {
        state.value = MediaEarningsState.Loading
        viewModelScope.launch {
            state.value = when (val result = collections.fetchCollections()) {
                is ApiResult.Found -> {
                    items = result.data
                    if (items.isEmpty()) MediaEarningsState.Empty else MediaEarningsState.Content(items)
                }
                is ApiResult.Failure -> if (ErrorClassifier.isDisconnected(result.error)) MediaEarningsState.Offline else MediaEarningsState.Failure(result.error)
                else -> MediaEarningsState.Empty
            }
        }
    }

    fun onCollectionClick(position: Int) {
        items.getOrNull(position)?.let { mainNavigationUseCase.showCollection(it) }
    }
}

/** The portfolio sets screen's argument: how many sets there are ("collectionsCount"). */
class CatalogSetsFragmentArgs(val count: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogSetsFragmentArgs = CatalogSetsFragmentArgs(bundle.getInt("collectionsCount"))
    }
}
