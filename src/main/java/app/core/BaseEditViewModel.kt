/*
 * Subclasses supply the state, the event stream and the handlers; the rest gives the screen other
 * names for them and a way to run work.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.ModelEthnicityItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** What the release edit screen calls on its view model. */
abstract class BaseEditViewModel : ViewModel() {
    abstract val uiState: StateFlow<ProfileUiState>
    abstract val screenInfo: NavigationTarget
    abstract val uiEvents: SharedFlow<ReleaseEditEvent>

    val pageInfo: NavigationTarget get() = screenInfo
    /**
     * Each event is read as ShowMessage and sent on as a ShowToast with the same message, for
     * every collector.
     */
    val toastEvents: Flow<ReleaseEvent> get() = uiEvents.map { ReleaseEvent.ShowToast((it as ReleaseEditEvent.ShowMessage).message) }

    abstract fun setLoading(isLoading: Boolean)
    abstract fun onBackClicked()
    abstract fun toggleVisibility()
    abstract fun onEthnicityToggled(ethnicity: ModelEthnicityItem)
    abstract fun onAgeSelected(age: String)
    abstract fun onGenderSelected(gender: String)
    abstract fun saveRelease()
    abstract fun onViewRelease()

    fun onViewFormClicked() = onViewRelease()
    fun onChangeStateClicked() = toggleVisibility()
    fun onSaveClicked() = saveRelease()

    protected fun launchSafely(block: suspend () -> Unit) {
        // Runs in viewModelScope, so the work stops when the view model is cleared; a failure is
        // logged instead of reaching the scope.
        viewModelScope.launch { runCatching { block() }.onFailure { ErrorLogger.logError(it) } }
    }
}
