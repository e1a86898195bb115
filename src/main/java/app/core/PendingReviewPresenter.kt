/*
 * Adds selection, deletion, media-type filtering and a first-page check to ReleaseListHost.
 * deleteResults exposes what deletion produces as a flow of MediaEarningsState, and loadData
 * simply calls loadInitial.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.Flow

/** What the pending-review list asks of its view model. */
abstract class PendingReviewPresenter : ReleaseListHost(), PageViewModel {
    abstract fun setMediaType(mediaType: MediaTypeEnum)
    abstract fun toggleSelection(index: Int)
    abstract fun getSelectedCount(): Int
    abstract fun clearSelection()
    abstract fun deleteSelected()
    abstract fun deleteResults(): Flow<MediaEarningsState>
    abstract fun isFirstPage(): Boolean
    abstract fun updateItems(items: List<PendingItem>)
    abstract val isStale: Boolean

    fun loadData() = loadInitial()
}
