/*
 * Turns the rejection reasons passed in its arguments into sorted UI models, and offers retry, a
 * toolbar setting and navigation back to upload. All arguments are read once when the object is
 * built, and init starts loading straight away. A load checks the connection, shows loading, then
 * maps the codes from the source with RejectionReasonMapper inside viewModelScope. Any failure
 * goes to onError, which also sets the loading flow to false.
 */
package app.core

import android.os.Bundle
import com.miririx.contributor.models.SimpleUploadItem
import com.miririx.ui.models.MediaRejectionReason
import com.miririx.ui.models.mappers.contributor.RejectionReasonMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class RejectionReasonsViewModel(
    arguments: Bundle,
    private val rejectionReasonsListUseCase: RejectionReasonSource,
    private val mediaDetailsCache: MediaDetailsCache,
    private val homeNavigationUseCase: MainNavigationUseCase,
    private val connectionManager: ConnectionManager,
) : BaseMediaViewModel() {
    private val isLoading = MutableStateFlow(false)
    /**
     * A missing or unreadable entry gives an empty list, so loading shows no reasons and never
     * calls the source.
     */
    private val mediaRejectionReasons: List<MediaRejectionReason> =
        arguments.getTypedOrRemove<ArrayList<MediaRejectionReason>>("media_rejection_reasons")
            ?: emptyList()
    private val mediaId = arguments.getTypedOrRemove<String>("media_id") ?: ""
    /**
     * When the argument is absent the toolbar is hidden.
     */
    private val hideToolbar = arguments.getTypedOrRemove<Boolean>("hide_toolbar") ?: true
    override val loading: StateFlow<Boolean>
        get() = isLoading.asStateFlow()
    override val thumbUrl: String = arguments.getTypedOrRemove<String>("thumb_url") ?: ""

    init {
        loadReasons()
    }

    override fun retry() {
        // Only an error state triggers a reload, so a retry during loading or after success does
        // nothing.
        if (uiState.value is UiState.Error) {
            loadReasons()
        }
    }

    override fun loadReasons() {
        // Reasons with a null code are dropped, so three reasons with one null code give two
        // codes.
        val rejectionReasonCodes = mediaRejectionReasons.mapNotNull { mediaRejectionReason ->
            mediaRejectionReason.reason
        }
        fetchRejectionReasons(rejectionReasonCodes)
    }

    private fun fetchRejectionReasons(rejectionReasonCodes: List<String>) {
        // With no connection it returns before showLoading, so the current state is kept.
        if (!checkConnection(showMessage = true)) return
        showLoading()
        viewModelScope.launch {
            try {
                // An empty code list shows an empty result without calling the source.
                if (rejectionReasonCodes.isEmpty()) {
                    showReasons(emptyList())
                    return@launch
                }
                val rejectionReasonsResult = rejectionReasonsListUseCase.getRejectionReasons(rejectionReasonCodes)
                val uiReasons = with(RejectionReasonMapper) { rejectionReasonsResult.toUiModels() }
                    .sortedBy { rejectionReason -> rejectionReason.id }
                showReasons(uiReasons)
                isLoading.tryEmit(mediaDetailsCache.getMedia(mediaId).isHadronEditable())
            } catch (exception: Throwable) {
                onError(exception)
            }
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        isLoading.tryEmit(false)
    }

    override fun isConnected(): Boolean {
        return connectionManager.isConnected()
    }

    override fun shouldHideToolbar(): Boolean {
        return hideToolbar
    }

    override fun navigateToUpload() {
        // It returns without navigating when the cached media is not a Hadron, and the !! below
        // throw if uploadId, originalFileName or type is null.
        val media = mediaDetailsCache.getMedia(mediaId) as? Hadron ?: return
        val uploadItem = SimpleUploadItem(media.uploadId!!, media.originalFileName!!)
        val mediaType = media.type!!
        homeNavigationUseCase.navigateToUpload(listOf(uploadItem), mediaType, isEditFlow = true)
    }
}

// Reads a value of the expected type; an entry that cannot be read as that type is dropped from the bundle.
@Suppress("DEPRECATION")
private inline fun <reified T> Bundle.getTypedOrRemove(key: String): T? =
    try {
        get(key) as? T
    } catch (exception: ClassCastException) {
        // Once the entry is removed, a later call for this key finds nothing and returns null.
        remove(key)
        null
    }
