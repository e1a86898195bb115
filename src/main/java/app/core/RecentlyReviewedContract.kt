/*
 * Abstract view model for the recently reviewed list: the screen collects items and refreshing as
 * StateFlows, and its taps come back through the abstract handlers. pageInfo just returns
 * sectionHeader.
 */
package app.core

import com.miririx.contributor.models.RecentlyReviewedItem
import kotlinx.coroutines.flow.StateFlow

abstract class RecentlyReviewedContract : BaseViewModel() {
    abstract val items: StateFlow<MediaEarningsState>
    abstract val sectionHeader: NavigationTarget
    abstract val refreshing: StateFlow<Boolean>
    abstract fun onItemClick(item: RecentlyReviewedItem)
    abstract fun onEditItem(item: RecentlyReviewedItem)
    abstract fun onMoreClick()
    abstract fun refresh()
    abstract fun onBackClick()

    val pageInfo: NavigationTarget get() = sectionHeader
}
