/*
 * Supplies every state flow of BaseMetadataViewModel with fixed values: generated releases,
 * literal tag lists, blank keywords and completed progress. The two constructor flags seed the
 * multiSelect and selectionEnabled flows. The startLoadingMore and stopLoadingMore overrides
 * change loadingMore, and isUploadInProgress reports false. The rest of the action overrides leave
 * all state untouched, so nothing outside those two methods changes any of these flows.
 */
package app.core

import com.miririx.contributor.models.KeywordEntryResultData
import com.miririx.contributor.models.ReleaseItem
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.MutableStateFlow

class UploadFormViewModel(
    multiSelect: Boolean = false,
    selectionEnabled: Boolean = false
) : BaseMetadataViewModel() {

    override val searchQuery = MutableStateFlow("")
    /**
     * The range 0..5 is inclusive, so this holds six releases, id-0 through id-5. allReleases
     * below holds eleven, id-0 through id-10.
     */
    override val recentReleases = MutableStateFlow(
        (0..5).map { createRelease(it) }
    )
    override val allReleases = MutableStateFlow(
        (0..10).map { createRelease(it) }
    )
    /**
     * Keywords and suggestions each hold two blank strings, so the lists are non-empty even though
     * every entry is empty.
     */
    override val keywords = MutableStateFlow(listOf("", ""))
    override val suggestions = MutableStateFlow(listOf("", ""))
    override val statusText = MutableStateFlow("")
    /**
     * Progress starts in the completed variant.
     */
    override val progress = MutableStateFlow<CompletionInfo>(CompletionInfo.CompletedInfo("1", "0/200"))
    override val editable = MutableStateFlow(true)
    override val loadingMore = MutableStateFlow(false)
    override val hasError = MutableStateFlow(false)
    /**
     * In a property initializer the constructor parameter shadows the property of the same name,
     * so this wraps the Boolean argument.
     */
    override val selectionEnabled = MutableStateFlow(selectionEnabled)
    override val submitEnabled = MutableStateFlow(true)
    override val viewState = MutableStateFlow<SubmitResultState>(SubmitResultState.Idle)
    override val multiSelect = MutableStateFlow(multiSelect)
    override val visible = MutableStateFlow(true)
    override val dirty = MutableStateFlow(false)
    override val busy = MutableStateFlow(false)
    override val refreshing = MutableStateFlow(false)
    /**
     * A getter with a constant result, so the media type is IMAGE for every instance.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.IMAGE
    override val title = MutableStateFlow("")
    override val selectedCategory = MutableStateFlow("")
    override val filterState = MutableStateFlow(ReleaseEvent.DefaultFilter)
    override fun clearSelection() {

    }

    override fun clearSuggestions() {

    }

    override fun updateDescription(description: String) {

    }

    override fun selectCategory(category: String) {

    }

    override fun onPageSelected(i: Int) {

    }

    override fun selectImageType(selectedImageType: String) {

    }

    override fun clearFilters() {

    }

    override fun onKeywordsResult(keywordsResult: KeywordEntryResultData) {

    }

    override fun cancelUpload() {

    }

    override fun removeCategory(category: String) {

    }

    /**
     * Always false, so callers never see an upload running.
     */
    override fun isUploadInProgress(): Boolean {
        return false
    }

    override fun setReleases(releases: List<ReleaseItem>) {

    }

    override fun retryLoad() {

    }

    override fun addKeyword(keyword: String) {

    }

    override fun clearErrors() {

    }

    override fun selectRelease(releaseId: String) {

    }


    override fun submitUpload() {

    }

    override fun setBusy(value: Boolean) {

    }

    override fun reset() {

    }

    override fun toggleExpanded() {

    }

    override fun startLoadingMore() {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so this acts like
        // setting value.
        loadingMore.tryEmit(true)
    }

    override fun stopLoadingMore() {
        loadingMore.tryEmit(false)
    }


    override val expanded = MutableStateFlow(true)
    /**
     * draftTags and suggestedTags hold the same six strings, and recentTags holds the last three
     * of them.
     */
    override val draftTags = MutableStateFlow<List<String>>(listOf("a", "b", "c", "asd", "adfs", "dsa"))
    override val uploadProgress = MutableStateFlow<CompletionInfo>(CompletionInfo.CompletedInfo("12123", "1/7"))
    override val suggestedTags = MutableStateFlow<List<String>>(listOf("a", "b", "c", "asd", "adfs", "dsa"))
    override val recentTags = MutableStateFlow<List<String>>(listOf("asd", "adfs", "dsa"))

    override val mediaDetails: NavigationTarget = NavigationTarget(ScreenType.MEDIA_DETAILS_VIDEO)
    /**
     * uiState starts at LoadState.Success, and no method here changes it.
     */
    override val uiState = MutableStateFlow(LoadState.Success)
    override fun onResume() {

    }

    override fun onStop() {

    }

    override fun dismissDialog() {
    }

    companion object {
        /**
         * Builds both strings from the index. For example, 3 gives "id-3" and "release-3".
         */
        fun createRelease(i: Int) = ReleaseItem("id-$i", "release-$i")
    }
}
