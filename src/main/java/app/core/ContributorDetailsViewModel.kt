/*
 * Backs a profile edit screen whose lifecycle hooks, loading flag and ethnicity, gender and age
 * setters are all empty. Its state therefore stays the ProfileUiState passed in at construction,
 * and navigation always targets the releases edit screen.
 */
package app.core

import com.miririx.contributor.models.ModelEthnicityItem

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class ContributorDetailsViewModel(
    uiStateValue: ProfileUiState = ProfileUiState()
) : BaseEditViewModel() {

    /**
     * The mutable flow is exposed only as a read-only StateFlow, and nothing here writes to it, so
     * collectors only ever see the initial value.
     */
    override val uiState: StateFlow<ProfileUiState> = MutableStateFlow(uiStateValue)

    override fun onStart() { }

    override fun onStop() { }

    override fun reset() { }

    override fun setLoading(loading: Boolean) { }

    override fun onCleared() { }

    override fun getNavigationTarget(): NavigationTarget {
        return NavigationTarget(screenType = ScreenType.RELEASES_EDIT)
    }

    // A fresh flow on each call; this view model emits no events
    override fun createEventFlow(): SharedFlow<Any> {
        return MutableSharedFlow()
    }

    /**
     * Selections are discarded, so they never reach uiState.
     */
    override fun setEthnicity(ethnicity: ModelEthnicityItem) { }

    override fun setGender(gender: String) { }

    override fun setAge(age: String) { }

}
