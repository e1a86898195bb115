/*
 * Keeps a paged, selectable release list: loadPage fetches a page through ReleaseListUseCase, and
 * applyReleaseListResult merges it into the shown items while keeping earlier selection flags. Two
 * lists run side by side: releases holds loaded models and is searched first by findReleaseById,
 * and items holds the SelectableRelease wrappers pushed to the UI by refreshItems. Selections from
 * outside the loaded page are kept in preselectedReleases and multiSelectedReleases, so they can
 * be re-added and still resolved by id. On construction, coroutines feed release updates and
 * successful creations into updateRelease and addRelease.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.Release as ApiRelease
import com.miririx.api.contributor.models.ReleaseListRequest
import com.miririx.api.web.contributor.http.UrlBuilder
import com.miririx.contributor.models.CreateReleaseState
import com.miririx.contributor.models.comparator.ReleaseItemComparator
import com.miririx.ui.models.Release
import com.miririx.ui.models.mappers.contributor.ReleaseMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

open class ReleaseListViewModel constructor(
    private val resources: Resources,
    private val releaseListUseCase: ReleaseListUseCase,
    private val taxFormValidationUseCase: TaxFormValidationUseCase,
    private val mainNavigationUseCase: MainNavigationUseCase,
    private val analyticsManager: AnalyticsManager,
    private val connectionManager: ConnectionManager,
    private val updateReleaseUseCase: UpdateReleaseUseCase,
    private val createReleaseUseCase: CreateReleaseUseCase
) : BaseListViewModel() {

    /**
     * Holds only the newest page load, so loadPage can cancel the previous one before starting the
     * next.
     */
    private var loadJob: Job? = null
    /**
     * Read from an integer resource on first use by getPageSize.
     */
    private val releasesPerPage by lazy { resources.getInteger(R.integer.release_list_releases_per_page) }

    // filter params
    open var approvedOnly: Boolean = false
    /**
     * Both filters are read only when buildReleaseListRequest builds the next request, so changing
     * them does not reload by itself.
     */
    open var showAll: Boolean = false
    // items
    private var releases: MutableList<Release> = mutableListOf()
    /**
     * Can hold restored selections that have no entry in releases, so it may be longer than
     * releases and ordered differently.
     */
    private val items: MutableList<SelectableRelease> = mutableListOf()
    /**
     * Filled by cachePreselected with wrappers created as selected; the values are the full models
     * that findReleaseById falls back to.
     */
    private val preselectedReleases = HashMap<SelectableRelease, Release>()
    /**
     * Rebuilt by syncSelections in MULTIPLE mode, and extended by addRelease, so multi-selected
     * models survive a cleared releases list.
     */
    private val multiSelectedReleases = HashMap<SelectableRelease, Release>()

    // LiveData objects
    override val selectedCount = LiveValue<Int>(0)
    override val selectedRelease: LiveValue<ErrorEvent<Release>> = LiveValue()
    override val selectedIndex: LiveValue<ErrorEvent<Int>> = LiveValue()

    init {
        // the tax form state that hasTaxForm reads
        viewModelScope.launch { taxFormValidationUseCase.reload() }
        // watch for updated releases
        viewModelScope.launch {
            // collect suspends for as long as the flow runs, so each watcher needs its own
            // coroutine; all of them end with viewModelScope.
            updateReleaseUseCase.updatedReleases().collect(ReleaseUpdateCollector(this@ReleaseListViewModel))
        }
        // watch for release creations to add them into list
        viewModelScope.launch {
            // Only Success states pass the filter, so other creation states never reach
            // addRelease.
            createReleaseUseCase.releaseStates().filterIsInstance(CreateReleaseState.Success::class).collect(CreateSuccessCollector(this@ReleaseListViewModel))
        }
    }

    override fun loadPage(page: Int) {
        loadPageInternal(page)
        // Cancelling first means a slower, older request cannot apply its result after a newer
        // page was asked for.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                // The mapped models, not the API models, are what the list and the selection maps
                // store.
                val result = releaseListUseCase.fetchReleases(buildReleaseListRequest(page)) as List<ApiRelease>
                applyReleaseListResult(with(ReleaseMapper) { result.toUiModels() })
            } catch (e: CancellationException) {
                // no need to show if cancelled
            } catch (e: Throwable) {
                // A cancelled job lands in the branch above and reports nothing; any other failure
                // goes to onLoadError.
                onLoadError(e)
            }
        }
    }

    override fun cancelPendingLoad() {
        // While shouldStopCancelOperation is set, a running load is allowed to finish.
        if (!shouldStopCancelOperation) {
            loadJob?.cancel()
        }
        if (cancelShouldClearSelection()) {
            clearSelection()
        }
    }

    override fun syncSelections() {
        super.syncSelections()
        // In MULTIPLE mode the map is replaced by a snapshot of the selected items whose model can
        // still be found; in SINGLE mode every flag is cleared.
        if (selectionMode == SelectionMode.MULTIPLE) {
            val releases = HashMap<SelectableRelease, Release>()
            items.filter { it.isSelected }.forEach {
                findReleaseById(it.id)?.let { release ->
                    releases[it] = release
                }
            }
            multiSelectedReleases.clear()
            multiSelectedReleases.putAll(releases)
        } else if (selectionMode == SelectionMode.SINGLE) {
            items.forEach { it.isSelected = false }
        }
        // Cleared in every mode, so until the next page result, findReleaseById can only resolve
        // ids through the two maps.
        this.releases.clear()
    }

    /**
     * Selected wrappers whose id no longer resolves through findReleaseById are dropped from the
     * result.
     */
    override fun getSelectedReleases(): List<Release> =
        items
            .filter { it.isSelected }
            .mapNotNull { findReleaseById(it.id) }

    override fun isTaxFormValid(): Boolean = taxFormValidationUseCase.isValid()

    override fun onUploadBlocked() {
        analyticsManager.trackEvent(AnalyticsEvent.EVENT_UPLOAD_BLOCKED)
    }

    override fun openTaxCenter() {
        analyticsManager.trackEvent(AnalyticsEvent.EVENT_OPEN_TAX_CENTER)
        val url = UrlBuilder.buildTaxFormSubmitUrl()
        mainNavigationUseCase.openUrl(url)
    }

    override fun selectFirst() {
        // select the top most release in list
        items.firstOrNull()?.let { release ->
            toggleSelection(release)
        }
    }

    /**
     * An index outside items does nothing; inside it, the item is toggled rather than forced to
     * selected.
     */
    override fun selectAt(index: Int) {
        items.getOrNull(index)?.let { release ->
            toggleSelection(release)
        }
    }

    override fun cachePreselected(releaseList: List<Release>) {
        if (isSelectionEnabled()) {
            preselectedReleases.clear()
            // Ignored when selection is disabled; each call replaces the whole cached
            // preselection.
            releaseList.forEach { preselectedReleases[SelectableRelease(it, true)] = it }
        }
    }

    override fun setFilters(approvedOnly: Boolean, showAll: Boolean) {
        this.approvedOnly = approvedOnly
        this.showAll = showAll
        if (isSelectionEnabled()) {
            clearSelection()
        }
    }

    open fun addRelease(release: Release) {
        // In MULTIPLE mode the new item starts selected and is also recorded in
        // multiSelectedReleases, so it survives syncSelections and later reloads.
        val selectableRelease = SelectableRelease(
            release,
            if (selectionMode == SelectionMode.MULTIPLE) true else false
        )
        items.add(0, selectableRelease)
        releases.add(0, release)

        if (selectionMode == SelectionMode.MULTIPLE) {
            multiSelectedReleases[selectableRelease] = release
        }
        // Sorting happens only in MULTIPLE mode and may move the new item away from index 0, which
        // is why its index is looked up afterwards.
        refreshItems(selectionMode == SelectionMode.MULTIPLE)
        if (selectionMode == SelectionMode.SINGLE) {
            // In SINGLE mode there is no sort, so index 0 is the new item; for example, items [A]
            // become [B, A] and selectAt(0) toggles B.
            viewModelScope.launch(Dispatchers.Main) {
                selectAt(0)
                selectedIndex.postValue(ErrorEvent(0))
            }
        } else {
            val index = items.indexOf(selectableRelease)
            selectedIndex.postValue(ErrorEvent(index))
        }
    }

    fun buildReleaseListRequest(page: Int): ReleaseListRequest {
        // With approvedOnly false and showAll false, the request includes hidden releases and asks
        // only for INGESTED ones.
        return ReleaseListRequest(
            includeHiddenReleases = !approvedOnly,
            workflowStatus = if (showAll) null else ApiWorkflowState.INGESTED,
            perPage = getPageSize(),
            page = page
        )
    }

    /**
     * True only when the state is not LoadStateLoading and either a load job is still active or
     * the state is an error.
     */
    override fun isLoading(): Boolean = (uiState.value !is UiState.LoadStateLoading &&
        (loadJob?.isActive == true || uiState.value is UiState.LoadStateError))

    override fun isConnected(): Boolean = connectionManager.isConnected()

    fun applyReleaseListResult(result: List<Release>) {
        // These fresh wrappers are built from the raw result, not from the merged list below.
        val oldSelectableReleases = result.map { SelectableRelease(it) }
        onSelectedCountChanged(oldSelectableReleases)
        // map the results to SelectableRelease objects preserving selection states
        val selectableReleases = result.map { release ->
            val oldSelection = items.firstOrNull { it.id == release.id }
            // An existing wrapper is reused only when both id and itemId match, which keeps its
            // selection flag; otherwise a new wrapper replaces it.
            if (oldSelection != null && oldSelection.itemId == release.itemId) {
                oldSelection
            } else {
                SelectableRelease(release)
            }
        }
        // if the list was empty, notify the first release so the details pane can show it
        if (items.isEmpty()) {
            result.firstOrNull()?.let {
                if (selectionMode != SelectionMode.NONE) {
                    selectedRelease.postValue(ErrorEvent(it))
                }
            }
        }
        // restore any pre-selected options
        if (shouldStopCancelOperation) {
            // Emptying items first puts restored selections ahead of the page items that are
            // appended below.
            items.clear()
            if (preselectedReleases.isNotEmpty()) {
                restoreSelections(selectableReleases)
            }
            // Runs after restoreSelections, so its extra filter can skip ids that the first
            // restore has already put back.
            if (multiSelectedReleases.isNotEmpty()) {
                restoreMultiSelections(selectableReleases)
            }
        }
        // finally add the items that are not in the list yet
        items.addAll(selectableReleases.filter { !items.contains(it) })
        // add the current items to the list
        releases.addAll(result)
        refreshItems(selectionMode == SelectionMode.MULTIPLE)
        // In SINGLE mode a load that leaves nothing selected toggles the top item, so one release
        // is always chosen.
        if (selectionMode == SelectionMode.SINGLE) {
            if (getSelectedReleases().isEmpty()) {
                selectAt(0)
            }
        }
    }

    /**
     * Example: preselected {A, C} and a page [A, B] leave A selected and B unselected, and C is
     * appended because it is not on the page.
     */
    fun restoreSelections(selectableReleases: List<SelectableRelease>) {
        selectableReleases.forEach { release ->
            release.isSelected = preselectedReleases.keys.any { it.id == release.id }
        }
        val filtered = preselectedReleases
            .filter { (_, preselected) ->
                selectableReleases.firstOrNull { it.id == preselected.id } == null
            }
            .map { it.key }
        // re-add preselected items that are not in the loaded page
        items.addAll(filtered)
    }

    fun restoreMultiSelections(selectableReleases: List<SelectableRelease>) {
        selectableReleases.forEach { release ->
            release.isSelected = multiSelectedReleases.keys.any { it.id == release.id }
        }
        // The second filter also skips ids already in items, so a release that is both preselected
        // and multi-selected is added only once.
        val filtered = multiSelectedReleases
            .filter { (_, multiSelected) ->
                selectableReleases.firstOrNull { it.id == multiSelected.id } == null
            }
            .filter { (_, multiSelected) ->
                items.firstOrNull { it.id == multiSelected.id } == null
            }
            .map { it.key }
        // re-add remaining selected items that were not in the loaded page
        items.addAll(filtered)
    }

    open fun toggleSelection(release: SelectableRelease) {
        // An id that resolves nowhere leaves everything untouched.
        val item = findReleaseById(release.id) ?: return
        // Without selection a tap only shows the release in the detail pane.
        if (selectionMode == SelectionMode.NONE) {
            selectedRelease.postValue(ErrorEvent(item))
            return
        }
        // MULTIPLE lists are re-sorted after a toggle unless the item was just removed below.
        var refreshList = selectionMode == SelectionMode.MULTIPLE
        if (selectionMode == SelectionMode.SINGLE) {
            // reset selection for any other selected item for single select
            items.firstOrNull { it.isSelected }?.isSelected = false
        } else if (selectionMode == SelectionMode.MULTIPLE && release.isSelected) {
            // drop a deselected item that is not among the loaded releases
            if (releases.none { it.itemId == release.itemId }) {
                items.removeAll { it.itemId == release.itemId }
                // A removed item is not found by the update below, so no flag is changed and no
                // sort is needed.
                refreshList = false
            }
            // the item is being deselected, so drop it from the cached preselection
            preselectedReleases.keys.firstOrNull { it.id == release.id }?.let {
                preselectedReleases.remove(it)
            }
        }

        // update selected state after the list change, so we don't modify an item that was removed
        items.firstOrNull { it.itemId == release.itemId }?.let {
            // Items with errors always end up unselected, whichever way they were toggled.
            if (it.hasErrors) {
                it.isSelected = false
            } else {
                it.isSelected = !release.isSelected
            }
        }
        // refresh items and post selected count
        refreshItems(refreshList)
        postSelectedCount()
        // notify the release detail panel of the change
        selectedRelease.postValue(ErrorEvent(item))
    }

    /**
     * Counts every flagged wrapper in items, including restored ones that are not on the loaded
     * page.
     */
    fun countSelected(): Int =
        items.fold(0) { total, next -> if (next.isSelected) total + 1 else total }

    override fun getPageSize(): Int = releasesPerPage

    fun postSelectedCount() {
        selectedCount.postValue(countSelected())
    }

    override fun isListEmpty(): Boolean = items.isEmpty()

    /**
     * Each data change also reposts the count, so selectedCount follows every refresh.
     */
    override fun onDataChanged(data: Any?) {
        super.onDataChanged(data)
        postSelectedCount()
    }

    open fun updateRelease(release: Release) {
        // Matched by itemId, so the new wrapper takes over the old selection flag.
        val index = items.indexOfFirst { it.itemId == release.itemId }
        if (index != -1) {
            val oldItem = items[index]
            items[index] = SelectableRelease(release, oldItem.isSelected)
            // releases is searched by itemId on its own, since the two lists need not share
            // order; restored entries from the maps exist only in items.
            val releaseIndex = releases.indexOfFirst { it.itemId == release.itemId }
            if (releaseIndex != -1) releases[releaseIndex] = release
            onDataChanged(items.toList())
            // refresh the selection with the updated release
            if (oldItem.isSelected) {
                toggleSelection(items[index])
            }
        }
    }

    /**
     * Posts a copy of items, so later changes to items do not alter a list the UI has already
     * received; an empty list goes to onDataEmpty instead.
     */
    fun refreshItems(sort: Boolean) {
        if (sort) {
            items.sortWith(ReleaseItemComparator(selectionMode == SelectionMode.MULTIPLE))
        }
        if (items.isEmpty()) {
            onDataEmpty()
        } else {
            onDataChanged(items.toList())
        }
    }

    /**
     * Search order is loaded releases, then multi-selected, then preselected; the first match wins
     * and null means the id is unknown.
     */
    fun findReleaseById(id: String): Release? =
        releases.firstOrNull { it.id == id } ?:
        multiSelectedReleases.values.firstOrNull { it.id == id } ?:
        preselectedReleases.values.firstOrNull { it.id == id }

}
