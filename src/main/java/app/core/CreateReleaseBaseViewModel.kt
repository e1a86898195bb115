/*
 * Declares the contract the create-release composables drive. UI callbacks go in, the form comes
 * out as a StateFlow, and picker actions come out as a SharedFlow. Subclasses implement every
 * callback. They run their work through the protected launch, which ties it to viewModelScope, so
 * the work is cancelled when the view model is cleared.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miririx.contributor.models.ModelEthnicityItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** What the create-release screens call on their view model. */
abstract class CreateReleaseBaseViewModel : ViewModel() {
    abstract val events: SharedFlow<ImagePickerAction>
    abstract val analyticsParams: NavigationTarget
    abstract val uiState: StateFlow<CreateReleaseFormState>

    /**
     * Returns the same object as analyticsParams under a second name.
     */
    val pageInfo: NavigationTarget get() = analyticsParams

    abstract fun onNavigateBack()
    abstract fun onClose()
    abstract fun onTitleChanged(title: String)
    abstract fun onModelReleaseChanged(modelRelease: Boolean)
    abstract fun onAgeSelected(age: String)
    abstract fun onEthnicitySelected(ethnicity: ModelEthnicityItem)
    abstract fun onGenderSelected(gender: String)
    abstract fun onPickFileClick()
    abstract fun onImageSourceSelected(imageSource: ImageSource2)
    abstract fun onPermissionResult(permissionResult: Map<String, Boolean>)
    /**
     * Receives a map from permission name to granted flag, as the picker builds it or as the
     * permission request returns it.
     */
    abstract fun hasPermissions(permissions: Map<String, Boolean>): Boolean
    abstract fun onFileSelected(selectedUri: Uri?)
    abstract fun onSubmit()
    abstract fun onDisclaimerChecked(checked: Boolean)

    protected fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
