/*
 * Defines the state and actions of the metadata editor for one or several media items. Subclasses
 * supply every StateFlow and every action. This class adds aliases under the names the screen
 * binds to, plus a few derived behaviours. submitState turns the release event stream into a
 * submit result that stays hot in viewModelScope. clearSubmitState, discard and save write
 * straight into the subclass's flows.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.KeywordEntryResultData
import com.miririx.contributor.models.ReleaseItem
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Release
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseMetadataViewModel : ViewModel() {
    abstract val descriptionStateFlow: StateFlow<CompletionInfo>
    abstract val hasChangesFlow: StateFlow<Boolean>
    abstract val categoriesFlow: StateFlow<List<String>>
    abstract val keywordsStateFlow: StateFlow<CompletionInfo>
    abstract val keywordsFlow: StateFlow<List<String>>
    abstract val objectDetectedFlow: StateFlow<Boolean>
    abstract val multipleKeywordsFlow: StateFlow<List<String>>
    abstract val adultFlow: StateFlow<Boolean>
    abstract val imageTypesFlow: StateFlow<List<String>>
    abstract val imageTypeVisibleFlow: StateFlow<Boolean>
    abstract val imageTypeFlow: StateFlow<String>
    abstract val secondaryCategoryFlow: StateFlow<String>
    abstract val primaryCategoryFlow: StateFlow<String>
    abstract val editorialFlow: StateFlow<Boolean?>
    abstract val saveStateFlow: StateFlow<SaveMetadataState>
    abstract val releasesFlow: StateFlow<List<ReleaseItem>>
    abstract val multipleReleasesFlow: StateFlow<List<ReleaseItem>>
    abstract val hasReleasesFlow: StateFlow<Boolean>
    abstract val thumbnailsFlow: StateFlow<List<String>>
    abstract val descriptionFlow: StateFlow<String>
    /**
     * discard and save set this flow through a cast, so the subclass has to back it with a
     * MutableStateFlow.
     */
    abstract val showDiscardDialogFlow: StateFlow<Boolean>
    abstract val categoryErrorFlow: StateFlow<Boolean>
    abstract val isMultipleMediaFlow: StateFlow<Boolean>
    abstract val isAnimalFlow: StateFlow<Boolean>
    abstract val editorialOffFlow: StateFlow<Boolean>
    /**
     * Feeds submitState and is reset by clearSubmitState through a cast, so it too has to be a
     * MutableStateFlow.
     */
    abstract val metadataEventFlow: StateFlow<ReleaseEvent>
    abstract val navigationTarget: NavigationTarget
    abstract val mediaType: MediaTypeEnum
    abstract val loadStateFlow: StateFlow<LoadState>
    abstract val connectionState: Boolean

    abstract fun onKeywordsClicked()
    abstract fun onReleasesClicked()
    abstract fun getEditorialState()
    abstract fun navigateBack()
    abstract fun onModelReleaseClicked()
    abstract fun onFirstCategorySelected(category: String)
    abstract fun onSecondCategorySelected(category: String)
    abstract fun setEditorialOn()
    abstract fun setEditorialOff()
    abstract fun setAdultValue(isAdult: Boolean)
    abstract fun onImageTypeSelected(selectedImageType: String)
    abstract fun clearDescription()
    abstract fun clearCategories()
    abstract fun removeKeyword(keyword: String)
    abstract fun removeRelease(releaseId: String)
    abstract fun onReleasesSelected(releases: List<Release>)
    abstract fun onDescriptionChanged(description: String)
    abstract fun onUploadThumbnailClicked(position: Int)
    abstract fun toggleKeywordsFlag(): Boolean
    abstract fun saveMetadata()
    abstract fun submitMetadata()
    abstract fun submitAllMetadata()
    abstract fun retryUpload()
    abstract fun onKeywordsResult(keywordsResult: KeywordEntryResultData)
    abstract fun onBackPressed()

    fun navigationTarget(): NavigationTarget = navigationTarget

    /**
     * These aliases are getters, not stored copies: each read asks the subclass for its current
     * flow.
     */
    val screenState: StateFlow<LoadState> get() = loadStateFlow
    /**
     * isSaveEnabled and hasChanges are the same flow, so save is enabled exactly when there are
     * changes.
     */
    val isSaveEnabled: StateFlow<Boolean> get() = hasChangesFlow
    val hasChanges: StateFlow<Boolean> get() = hasChangesFlow
    /**
     * changesDone reads the nullable editorial flow, not the has-changes flow.
     */
    val changesDone: StateFlow<Boolean?> get() = editorialFlow
    val isMultipleEdit: StateFlow<Boolean> get() = isMultipleMediaFlow
    /**
     * Unlike the getters around it, isEdit is a stored flow created once with false, and nothing
     * in this class writes to it.
     */
    val isEdit: StateFlow<Boolean> = MutableStateFlow(false)
    val completionInfo: StateFlow<CompletionInfo> get() = descriptionStateFlow
    val selectedImageType: StateFlow<String> get() = imageTypeFlow
    val selectedCategoryOne: StateFlow<String> get() = primaryCategoryFlow
    val selectedCategoryTwo: StateFlow<String> get() = secondaryCategoryFlow
    val forceCloseCategory: StateFlow<Boolean> get() = categoryErrorFlow
    val isImageTypeVisible: StateFlow<Boolean> get() = imageTypeVisibleFlow
    val categories: StateFlow<List<String>> get() = categoriesFlow
    val imageTypes: StateFlow<List<String>> get() = imageTypesFlow
    /**
     * Follows showDiscardDialogFlow, the flag that discard and save reset to false.
     */
    val changesFlow: StateFlow<Boolean> get() = showDiscardDialogFlow

    /**
     * Lazy so that metadataEventFlow is read on first use, after the subclass constructor has set
     * it. An eager initializer would run during this class's construction, before the subclass's
     * fields exist.
     */
    val submitState: StateFlow<SubmitResultState?> by lazy {
        // Loading maps to Submitting, ExportFailure to Failed with its message, Success to
        // Succeeded with its uploads, and Disconnect to Disconnected. Idle and every other event
        // map to null. Eager sharing starts collecting at once in viewModelScope, begins at null
        // and keeps the latest result.
        metadataEventFlow.map { event ->
            when (event) {
                is ReleaseEvent.Loading -> SubmitResultState.Submitting
                is ReleaseEvent.ExportFailure -> SubmitResultState.Failed(event.message)
                is ReleaseEvent.Success -> SubmitResultState.Succeeded(event.uploads)
                is ReleaseEvent.Disconnect -> SubmitResultState.Disconnected
                else -> null
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * The calls below only rename actions for the screen, each forwarding to one abstract method
     * with its arguments unchanged.
     */
    fun onSaveClicked() = saveMetadata()
    fun reload() = retryUpload()
    fun submit() = submitMetadata()
    fun submitChanges() = submitAllMetadata()
    fun onCategoryOneSelected(category: String) = onFirstCategorySelected(category)
    fun onCategoryTwoSelected(category: String) = onSecondCategorySelected(category)
    fun addKeywordResult(result: KeywordEntryResultData) = onKeywordsResult(result)
    fun applyListResult(releases: List<Release>) = onReleasesSelected(releases)

    /**
     * Setting Idle makes submitState fall back to null through the else branch. The cast throws if
     * the subclass's flow is not a MutableStateFlow.
     */
    fun clearSubmitState() {
        (metadataEventFlow as MutableStateFlow<ReleaseEvent>).value = ReleaseEvent.Idle
    }

    fun dismissSaveState() = clearCategories()

    /**
     * The dialog flag is already false when navigateBack runs.
     */
    fun discard() {
        (showDiscardDialogFlow as MutableStateFlow<Boolean>).value = false
        navigateBack()
    }

    /**
     * Same dialog reset as discard, then saves instead of leaving.
     */
    fun save() {
        (showDiscardDialogFlow as MutableStateFlow<Boolean>).value = false
        saveMetadata()
    }

    fun keepEditing() = getEditorialState()

    /**
     * Jobs launched here are children of viewModelScope and are cancelled when the view model is
     * cleared.
     */
    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    protected fun checkConnection(showError: Boolean): Boolean = connectionState
}
