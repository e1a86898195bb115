package app.core

import androidx.lifecycle.LiveData
import com.miririx.ui.models.Release

/** A release list's view model as its fragment sees it: setup, selection and tax-form checks over a paged list. */
@Suppress("UNCHECKED_CAST")
abstract class BaseListViewModel : ReleaseListHost() {
    private var mode = SelectionMode.NONE
    private var loadingPage = 0
    private var selectedIds: List<String> = emptyList()

    val selectionMode: SelectionMode get() = mode
    val shouldStopCancelOperation: Boolean get() = loadingPage <= 1
    val uiState: LiveData<Any?> get() = getState() as LiveData<Any?>

    abstract val selectedCount: LiveValue<Int>
    abstract val selectedRelease: LiveValue<ErrorEvent<Release>>
    abstract val selectedIndex: LiveValue<ErrorEvent<Int>>

    abstract fun cancelPendingLoad()
    abstract fun getSelectedReleases(): List<Release>
    abstract fun isTaxFormValid(): Boolean
    abstract fun onUploadBlocked()
    abstract fun openTaxCenter()
    abstract fun selectFirst()
    abstract fun selectAt(index: Int)
    abstract fun cachePreselected(releaseList: List<Release>)
    abstract fun setFilters(approvedOnly: Boolean, showAll: Boolean)
    abstract fun isListEmpty(): Boolean

    fun setup(withPullToRefresh: Boolean, showAddReleaseButton: Boolean) {
        if (needsRefresh()) loadInitial()
    }

    fun setSelectionMode(selectionMode: SelectionMode) {
        mode = selectionMode
    }

    fun setSelectedIds(ids: List<String>) {
        selectedIds = ids
    }

    fun isSelectionEnabled(): Boolean = mode != SelectionMode.NONE

    fun cancelShouldClearSelection(): Boolean = false

    fun clearSelection() = syncSelections()

    open fun syncSelections() {}

    protected fun loadPageInternal(page: Int) {
        loadingPage = page
        if (page == 1) postEmpty()
    }

    fun onLoadError(error: Throwable) = pageFailed(error)

    fun onSelectedCountChanged(page: List<SelectableRelease>) {
        pageLoaded(page.size)
        page.forEach { if (it.id in selectedIds) it.isSelected = true }
    }

    fun onDataEmpty() = postNoItems()

    open fun onDataChanged(data: Any?) = postItems(data as List<*>)

    override fun hasItems(): Boolean = !isListEmpty()

    fun selectionState(): LiveData<Any?> = uiState

    fun scrollPosition(): LiveData<ConsumableEvent<Int>> = selectedIndex as LiveData<ConsumableEvent<Int>>

    fun selectedCount(): LiveData<Int> = selectedCount

    fun updatedRelease(): LiveData<ConsumableEvent<Release>> = selectedRelease as LiveData<ConsumableEvent<Release>>

    fun selectedReleases(): List<Release> = getSelectedReleases()

    fun hasTaxForm(): Boolean = isTaxFormValid()

    fun onTaxFormMissing() = onUploadBlocked()

    fun onTaxFormConfirmed() = openTaxCenter()

    fun onItemSelected(index: Int) = selectAt(index)

    fun keepsItemsOnRefresh(): Boolean = false
}
