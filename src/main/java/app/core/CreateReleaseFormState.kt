/*
 * Holds the immutable form. Its derived properties rename fields for the UI and map the selected
 * spinner values to enum constants by position.
 */
package app.core

import com.miririx.contributor.models.ModelEthnicityItem
import com.miririx.contributor.models.OutlineTextFieldState
import com.miririx.contributor.models.SpinnerItemField
import com.miririx.ui.enums.AgeEnum
import com.miririx.ui.enums.EthnicityEnum
import com.miririx.ui.enums.GenderEnum

/** The create-release form as CreateReleaseViewModel keeps it. */
data class CreateReleaseFormState(
    val fileName: String = "",
    val filePath: String = "",
    val replaceFileLabel: String = "",
    val titleField: OutlineTextFieldState = OutlineTextFieldState.COMPLETED("", "0/225"),
    val isModelRelease: Boolean = true,
    val agesField: SpinnerItemField<String> = SpinnerItemField(valueList = emptyList()),
    val gendersField: SpinnerItemField<String> = SpinnerItemField(valueList = emptyList()),
    val ethnicitiesField: SpinnerItemField<ModelEthnicityItem> = SpinnerItemField(valueList = emptyList()),
    val isDisclaimerChecked: Boolean = false,
    val isFileError: Boolean = false,
    val isSubmitting: Boolean = false,
    val isUploading: Boolean = false,
    val uploadProgress: Float = 0f,
    val dialogTitle: String = "",
) {
    val titleState: OutlineTextFieldState get() = titleField
    val isReleaseTypeToggled: Boolean get() = isModelRelease
    val fileDetails: String get() = replaceFileLabel
    /**
     * True whenever no file error is flagged, which includes the time before any file is chosen,
     * since isFileError defaults to false.
     */
    val isFileUploaded: Boolean get() = !isFileError
    /**
     * The dialog shows for exactly as long as a submit is in progress.
     */
    val isDialogVisible: Boolean get() = isSubmitting
    val dialogMessage: String get() = fileName
    val releaseName: String get() = titleField.fieldText
    /**
     * Maps by position. If selectedValue is the third entry of valueList, the result is the third
     * AgeEnum constant. A value missing from the list gives indexOf -1, and getOrNull(-1) gives
     * null. The mapping relies on valueList listing ages in the enum's order.
     */
    val selectedAge: AgeEnum? get() = AgeEnum.entries.getOrNull(agesField.valueList.indexOf(agesField.selectedValue))
    val selectedGender: GenderEnum? get() = GenderEnum.entries.getOrNull(gendersField.valueList.indexOf(gendersField.selectedValue))
    /**
     * Only the first checked ethnicity counts, even when several are checked; none checked gives
     * -1 and so null.
     */
    val selectedEthnicities: EthnicityEnum?
        get() = EthnicityEnum.entries.getOrNull(ethnicitiesField.valueList.indexOfFirst { it.isSelected.value })
}
