/*
 * Backs an edit screen for a release read from the arguments bundle. Construction fills the age,
 * gender and ethnicity spinners from string arrays, then copies the release's values into a
 * ProfileUiState flow. User edits change that state. Toggling visibility and saving write onto the
 * same release object and send it through the update use case, whose outcome arrives as one-shot
 * message events. At most two ethnicities can be selected, enforced by flipping the enabled flag
 * of the unselected items.
 */
package app.core

import android.os.Build
import android.os.Bundle

import com.miririx.contributor.models.ModelEthnicityItem
import com.miririx.contributor.models.SpinnerItemField
import com.miririx.ui.models.ModelRelease
import com.miririx.ui.models.Release

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ReleaseEditViewModel(
    private val arguments: Bundle,
    private val resourceProvider: ResourceProvider,
    private val updateReleaseUseCase: UpdateReleaseUseCase,
    private val mainNavigationUseCase: MainNavigationUseCase,
) : BaseEditViewModel() {

    /**
     * Uses the typed getter on API 33 and above and the deprecated one below; the !! throws during
     * construction if "release" is absent.
     */
    private val release: Release =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("release", Release::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Release>("release")
        })!!

    private val mutableState = MutableStateFlow(ProfileUiState())
    private val events = MutableSharedFlow<ReleaseEditEvent>()

    override val screenInfo = NavigationTarget(ScreenType.RELEASES_EDIT)
    override val uiState = mutableState.asStateFlow()

    override val uiEvents: SharedFlow<ReleaseEditEvent>
        get() = events.asSharedFlow()

    /**
     * The spinner value lists must exist before load runs, because loadModelRelease looks up the
     * selected entries by index in them.
     */
    init {
        mutableState.update {
            it.copy(
                hasSupportBack = arguments.getBoolean("has_support_back", true),
                age = SpinnerItemField(valueList = resourceProvider.getStringArray(ArrayResources.ages)),
                gender = SpinnerItemField(valueList = resourceProvider.getStringArray(ArrayResources.genders)),
                ethnicity = SpinnerItemField(
                    valueList = resourceProvider.getStringArray(ArrayResources.ethnicities)
                        .map { name -> ModelEthnicityItem(name) }
                ),
            )
        }
        load(release)
    }

    private val state: ProfileUiState
        get() = mutableState.value

    override fun onBackClicked() {
        mainNavigationUseCase.goBack()
    }

    override fun toggleVisibility() {
        launchSafely {
            // The release is flipped before the request so the updated visibility is what gets
            // sent; state only follows on success, and the release is flipped back otherwise.
            var updated = false
            release.isVisible = !release.isVisible
            try {
                performUpdate {
                    // Runs only when performUpdate got ApiResult.Found; after a Failure or a
                    // thrown exception, the finally block restores the flag.
                    updated = true
                    mutableState.update {
                        // State holds the negation of release.isVisible, as load does, so this
                        // stores the inverse of the value just sent.
                        it.copy(isVisible = !release.isVisible, isSaving = false)
                    }
                }
            } finally {
                if (!updated) release.isVisible = !release.isVisible
            }
        }
    }

    override fun onEthnicityToggled(ethnicity: ModelEthnicityItem) {
        // The flag is mutated on the item itself, which lives in the list held by state, so no
        // state copy is needed for it.
        ethnicity.isSelected.value = !ethnicity.isSelected.value
        val selectedEthnicityPosition = ethnicity.isSelected.value
        val ethnicityList = state.ethnicity.valueList
        // Counted after the toggle: selecting a second item gives 2, which disables every
        // still-unselected item.
        val ethnicitiesSelectedCount = ethnicityList.count { it.isSelected.value }

        // Once two are selected, the remaining items are disabled
        if (ethnicitiesSelectedCount == 2) {
            mutableState.update { it.copy(isLoading = false) }
            disableAll(false)
        }

        // Deselecting from two selected, say A and B, leaves a count of 1, so all unselected
        // items, B included, are enabled again.
        if (!selectedEthnicityPosition) {
            val ethnicitiesSelectedCount = ethnicityList.count { it.isSelected.value }

            if (ethnicitiesSelectedCount == 1) disableAll(true)
        }

        // Names follow list order, not selection order, joined with ", ", for example "A, B".
        val ethnicityNameList =
            ethnicityList.filter { it.isSelected.value }.joinToString { it.name }

        mutableState.update { current ->
            current.copy(ethnicity = current.ethnicity.copy(selectedValue = ethnicityNameList, hasError = false))
        }
    }

    override fun onAgeSelected(age: String) {
        mutableState.update { it.copy(age = it.age.copy(selectedValue = age, hasError = false)) }
    }

    override fun onGenderSelected(gender: String) {
        mutableState.update { it.copy(gender = it.gender.copy(selectedValue = gender, hasError = false)) }
    }

    /**
     * Only a ModelRelease gets its fields written and sent; for any other release nothing is
     * updated.
     */
    override fun saveRelease() {
        launchSafely {
            (release as? ModelRelease)?.apply {
                age = state.selectedAge
                gender = state.selectedGender
                ethnicity = state.selectedEthnicity
                ethnicityList = state.selectedEthnicities
                performUpdate()
            }
        }
    }

    override fun onViewRelease() {
        mainNavigationUseCase.showRelease(release.id.orEmpty())
    }

    override fun setLoading(isLoading: Boolean) {
        mutableState.update {
            it.copy(isLoading = isLoading)
        }
    }

    private fun disableAll(isEnabled: Boolean) {
        val ethnicities = state.ethnicity.valueList.filter { !it.isSelected.value }

        ethnicities.forEach { ethnicityItem ->
            ethnicityItem.isEnabled.value = isEnabled
        }
    }

    /**
     * Marks the state as saving, then calls the use case. On Found it clears saving, emits the
     * success message and then runs doAfter. On Failure it emits the failure message and clears
     * saving.
     */
    private suspend fun performUpdate(doAfter: (() -> Unit)? = null) {

        mutableState.update { it.copy(isSaving = true) }

        val apiResult = updateReleaseUseCase(release)

        (apiResult as? ApiResult.Found)?.let { data ->
            mutableState.update { it.copy(isSaving = false) }
            // events has no replay or buffer, so emit waits for active collectors, and the message
            // is dropped if none are collecting.
            events.emit(
                ReleaseEditEvent.ShowMessage(
                    resourceProvider.getString(StringIds.release_update_succeeded)
                )
            )
            doAfter?.invoke()
        }

        (apiResult as? ApiResult.Failure)?.let {
            events.emit(
                ReleaseEditEvent.ShowMessage(resourceProvider.getString(StringIds.release_update_failed))
            )
            mutableState.update { it.copy(isSaving = false) }
        }
    }

    /**
     * A plain release only supplies its name and the inverted visibility flag; the spinners keep
     * no selection.
     */
    private fun load(release: Release) {
        if (release is ModelRelease) {
            loadModelRelease(release)
        } else {
            mutableState.update {
                it.copy(
                    name = release.name.orEmpty(),
                    isModelRelease = false,
                    isVisible = !release.isVisible
                )
            }
        }
    }

    /**
     * Reads from the state snapshot taken at call time. Enum ordinals index the spinner lists, so
     * a null age or gender falls back to index 0, and a failed lookup becomes an empty string.
     */
    private fun loadModelRelease(release: ModelRelease) = with(state) {
        val ageName = age.getValueByIndex(release.age?.ordinal ?: 0) ?: ""
        val genderName = gender.getValueByIndex(release.gender?.ordinal ?: 0) ?: ""
        val ethnicities = release.ethnicityList
            .mapNotNull { ethnicity.getValueByIndex(it.ordinal) }

        // Goes through the same toggle as a user click, so the two-item limit and the joined
        // selected value both apply. For example, ordinals 0 and 3 select those items and disable
        // the rest.
        ethnicities.forEach { onEthnicityToggled(it) }

        mutableState.update {
            val isVisible = !release.isVisible

            it.copy(
                name = release.name.orEmpty(),
                isModelRelease = true,
                isVisible = isVisible,
                age = it.age.copy(selectedValue = ageName),
                gender = it.gender.copy(selectedValue = genderName)
            )
        }
    }
}
