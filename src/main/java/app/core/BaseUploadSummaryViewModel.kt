/*
 * Keeps the upload screens' load state in its own LiveValue, starting at Unset, and returns it
 * from getState so inherited state calls use the same holder. Errors, cancellation and published
 * summaries all post to it. A published summary is also posted to the subclass's state LiveValue,
 * so observers of either one receive it.
 */
package app.core

import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.ui.enums.MediaTypeEnum

/** The upload counts' view model as the upload screens see it: its load state and the summary it publishes. */
abstract class BaseUploadSummaryViewModel : BaseViewModel() {
    private val loadState = LiveValue<UiState>(UiState.Unset)

    abstract fun getStateLiveData(): LiveValue<Any>
    abstract fun getMediaTypeLiveData(): LiveValue<MediaTypeEnum>
    abstract fun setMediaType(index: Int): MediaTypeEnum
    abstract fun postSummaryAction()
    abstract fun isConnected(): Boolean
    abstract fun isUploading(): Boolean
    abstract fun hasSummary(): Boolean
    abstract fun validateTaxForm()
    abstract fun deleteUploads(deletedIdList: List<String>)
    abstract fun loadSummary()
    abstract fun refreshSummary(cancelUploads: Boolean, showError: Boolean)

    fun getLoadState(): LiveValue<UiState> = loadState

    override fun getState(): LiveValue<UiState> = loadState

    protected fun isLoadAllowed(showError: Boolean): Boolean {
        if (isConnected()) return true
        // Offline with showError false returns false and posts nothing.
        if (showError) handleError(NoInternetConnectionException())
        return false
    }

    protected fun handleError(error: Throwable) {
        loadState.postValue(UiState.Error(error))
    }

    protected fun cancelPendingUpload() {
        // Cancelling returns the state to Unset, the same value it starts with.
        loadState.postValue(UiState.Unset)
    }

    protected fun publish(summary: UploadSummaryState) {
        // Two separate posts: the load state first, then the subclass's state.
        loadState.postValue(UiState.LoadedState(summary))
        getStateLiveData().postValue(summary)
    }
}
