/*
 * Immutable form state for editing a release. The computed properties turn the spinner fields into
 * enum values and expose the plain flags under the names callers use.
 */
package app.core

import com.miririx.contributor.models.ModelEthnicityItem
import com.miririx.contributor.models.SpinnerItemField
import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.GenderEnum

/** A release being edited: isVisible holds the archived flag, as ReleaseEditViewModel keeps it. */
data class ProfileUiState(
    val name: String = "",
    val hasSupportBack: Boolean = true,
    val isModelRelease: Boolean = false,
    val isVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isSaving: Boolean = false,
    val age: SpinnerItemField<String> = SpinnerItemField(valueList = emptyList()),
    val gender: SpinnerItemField<String> = SpinnerItemField(valueList = emptyList()),
    val ethnicity: SpinnerItemField<ModelEthnicityItem> = SpinnerItemField(valueList = emptyList()),
) {
    val isArchived: Boolean get() = isVisible
    val releaseTitle: String get() = name
    val isFormVisible: Boolean get() = isModelRelease
    val isUpdateTitleVisible: Boolean get() = hasSupportBack
    /**
     * Picks the enum by the selected value's position in valueList, so valueList must follow the
     * enum's order. The third value gives the third AgeEnum entry; with no selection the index is
     * -1 and the result is null.
     */
    val selectedAge: AgeEnum? get() = AgeEnum.entries.getOrNull(age.valueList.indexOf(age.selectedValue))
    val selectedGender: GenderEnum? get() = GenderEnum.entries.getOrNull(gender.valueList.indexOf(gender.selectedValue))
    /**
     * Each selected position becomes the EthnicityEnum entry at that position; positions past the
     * end of the enum are dropped.
     */
    val selectedEthnicities: List<EthnicityEnum>
        get() = ethnicity.valueList.indices.filter { ethnicity.valueList[it].isSelected.value }.mapNotNull { EthnicityEnum.entries.getOrNull(it) }
    val selectedEthnicity: EthnicityEnum? get() = selectedEthnicities.firstOrNull()
}
