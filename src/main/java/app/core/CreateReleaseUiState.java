/*
 * Immutable form state for creating a release. It holds the chosen file's name and path, the
 * upload button text and progress, the release-name field, flags for release kind, dropdown
 * visibility, creation, upload and empty-file error, and three spinner fields. An update never
 * mutates; callers build a new instance through copy or copy$default, whose bit mask chooses which
 * fields keep their current values. The full constructor rejects null references, and getAge,
 * getEthnicity and getGender turn each spinner's selected index into an enum entry.
 */
package app.core;

import com.miririx.contributor.models.ModelEthnicityItem;
import com.miririx.contributor.models.OutlineTextFieldState;
import com.miririx.contributor.models.SpinnerItemField;
import com.miririx.ui.enums.AgeEnum;
import com.miririx.ui.enums.EthnicityEnum;
import com.miririx.ui.enums.GenderEnum;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CreateReleaseUiState {
    /**
     * Each of the three spinners defaults to a SpinnerItemField with blank text and an empty item
     * list.
     */
    public final SpinnerItemField<String> ageField;
    /**
     * getEthnicity reads only this field's selected index and maps it onto EthnicityEnum, not onto
     * the ModelEthnicityItem values.
     */
    public final SpinnerItemField<ModelEthnicityItem> ethnicityField;
    public final SpinnerItemField<String> genderField;
    /**
     * The five flags default to false, except isModelRelease, which the mask constructor sets to
     * true.
     */
    public final boolean isCreatingRelease;
    public final boolean isEmptyFileError;
    public final boolean isModelRelease;
    public final boolean isShowDropDownEthnicity;
    public final boolean isUploadingFile;
    public final OutlineTextFieldState releaseNameState;
    public final String selectedFile;
    public final String selectedFilePath;
    public final String uploadBtnText;
    /**
     * Compared through Float.compare in equals, so its bit pattern matters rather than plain ==.
     */
    public final float uploadingPercentage;

    /**
     * Passes 8191, which is 2^13 - 1 and so has all 13 mask bits set. Every field therefore takes
     * its default, and the null arguments are never used.
     */
    public CreateReleaseUiState() {
        this(null, null, null, null, false, false, false, false, 0.0f, false, null, null, null, 8191, null);
    }

    /**
     * Bit values double from 1 for selectedFile up to 4096 for genderField, one bit per field in
     * constructor order. A set bit takes that field from state instead of the argument. For
     * example, mask 8190 keeps every current field but replaces selectedFile with the argument.
     */
    public static CreateReleaseUiState copy$default(CreateReleaseUiState state, String selectedFile,
            String selectedFilePath, String uploadBtnText, OutlineTextFieldState releaseNameState,
            boolean isModelRelease, boolean isShowDropDownEthnicity, boolean isCreatingRelease,
            boolean isUploadingFile, float uploadingPercentage, boolean isEmptyFileError, SpinnerItemField ageField,
            SpinnerItemField ethnicityField, SpinnerItemField genderField, int mask, Object marker) {
        if ((mask & 1) != 0) {
            selectedFile = state.selectedFile;
        }
        if ((mask & 2) != 0) {
            selectedFilePath = state.selectedFilePath;
        }
        if ((mask & 4) != 0) {
            uploadBtnText = state.uploadBtnText;
        }
        if ((mask & 8) != 0) {
            releaseNameState = state.releaseNameState;
        }
        if ((mask & 16) != 0) {
            isModelRelease = state.isModelRelease;
        }
        if ((mask & 32) != 0) {
            isShowDropDownEthnicity = state.isShowDropDownEthnicity;
        }
        if ((mask & 64) != 0) {
            isCreatingRelease = state.isCreatingRelease;
        }
        if ((mask & 128) != 0) {
            isUploadingFile = state.isUploadingFile;
        }
        if ((mask & 256) != 0) {
            uploadingPercentage = state.uploadingPercentage;
        }
        if ((mask & 512) != 0) {
            isEmptyFileError = state.isEmptyFileError;
        }
        if ((mask & 1024) != 0) {
            ageField = state.ageField;
        }
        if ((mask & 2048) != 0) {
            ethnicityField = state.ethnicityField;
        }
        if ((mask & 4096) != 0) {
            genderField = state.genderField;
        }
        // Fields whose bit is clear take the argument as given, so a null there for a checked
        // reference field makes copy throw.
        return state.copy(selectedFile, selectedFilePath, uploadBtnText, releaseNameState, isModelRelease,
                isShowDropDownEthnicity, isCreatingRelease, isUploadingFile, uploadingPercentage, isEmptyFileError,
                ageField, ethnicityField, genderField);
    }

    /**
     * Builds a fresh instance from all thirteen values after the same null checks as the
     * constructor. The receiver is left unchanged.
     */
    public final CreateReleaseUiState copy(String selectedFile, String selectedFilePath, String uploadBtnText,
            OutlineTextFieldState releaseNameState, boolean isModelRelease, boolean isShowDropDownEthnicity,
            boolean isCreatingRelease, boolean isUploadingFile, float uploadingPercentage, boolean isEmptyFileError,
            SpinnerItemField<String> ageField, SpinnerItemField<ModelEthnicityItem> ethnicityField,
            SpinnerItemField<String> genderField) {
        Intrinsics.checkNotNullParameter(selectedFile, "selectedFile");
        Intrinsics.checkNotNullParameter(selectedFilePath, "selectedFilePath");
        Intrinsics.checkNotNullParameter(uploadBtnText, "uploadBtnText");
        Intrinsics.checkNotNullParameter(releaseNameState, "releaseNameState");
        Intrinsics.checkNotNullParameter(ageField, "ageField");
        Intrinsics.checkNotNullParameter(ethnicityField, "ethnicityField");
        Intrinsics.checkNotNullParameter(genderField, "genderField");
        return new CreateReleaseUiState(selectedFile, selectedFilePath, uploadBtnText, releaseNameState,
                isModelRelease, isShowDropDownEthnicity, isCreatingRelease, isUploadingFile, uploadingPercentage,
                isEmptyFileError, ageField, ethnicityField, genderField);
    }

    /**
     * Compares the same thirteen fields in declaration order and returns false at the first
     * difference. References use null-tolerant Intrinsics.areEqual, and the float uses
     * Float.compare. As a result, two NaN percentages count as equal, while 0.0 and -0.0 do not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateReleaseUiState)) {
            return false;
        }
        CreateReleaseUiState createReleaseUiState = (CreateReleaseUiState) obj;
        if (!Intrinsics.areEqual(this.selectedFile, createReleaseUiState.selectedFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedFilePath, createReleaseUiState.selectedFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uploadBtnText, createReleaseUiState.uploadBtnText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.releaseNameState, createReleaseUiState.releaseNameState)) {
            return false;
        }
        if (this.isModelRelease != createReleaseUiState.isModelRelease) {
            return false;
        }
        if (this.isShowDropDownEthnicity != createReleaseUiState.isShowDropDownEthnicity) {
            return false;
        }
        if (this.isCreatingRelease != createReleaseUiState.isCreatingRelease) {
            return false;
        }
        if (this.isUploadingFile != createReleaseUiState.isUploadingFile) {
            return false;
        }
        if (Float.compare(this.uploadingPercentage, createReleaseUiState.uploadingPercentage) != 0) {
            return false;
        }
        if (this.isEmptyFileError != createReleaseUiState.isEmptyFileError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ageField, createReleaseUiState.ageField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ethnicityField, createReleaseUiState.ethnicityField)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genderField, createReleaseUiState.genderField)) {
            return false;
        }
        return true;
    }

    public final SpinnerItemField<String> getAgeField() {
        return this.ageField;
    }

    public final SpinnerItemField<ModelEthnicityItem> getEthnicityField() {
        return this.ethnicityField;
    }

    public final SpinnerItemField<String> getGenderField() {
        return this.genderField;
    }

    public final OutlineTextFieldState getReleaseNameState() {
        return this.releaseNameState;
    }

    public final String getSelectedFile() {
        return this.selectedFile;
    }

    public final String getSelectedFilePath() {
        return this.selectedFilePath;
    }

    public final String getUploadBtnText() {
        return this.uploadBtnText;
    }

    public final float getUploadingPercentage() {
        return this.uploadingPercentage;
    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields with multiplier 31, in the order equals checks them.
        // Float.hashCode agrees with Float.compare, so equal states hash alike. The constructor's
        // null checks mean no reference field can throw here.
        return (((((((((((((((((((((((this.selectedFile.hashCode() * 31) + this.selectedFilePath.hashCode()) * 31) + this.uploadBtnText.hashCode()) * 31) + this.releaseNameState.hashCode()) * 31) + Boolean.hashCode(this.isModelRelease)) * 31) + Boolean.hashCode(this.isShowDropDownEthnicity)) * 31) + Boolean.hashCode(this.isCreatingRelease)) * 31) + Boolean.hashCode(this.isUploadingFile)) * 31) + Float.hashCode(this.uploadingPercentage)) * 31) + Boolean.hashCode(this.isEmptyFileError)) * 31) + this.ageField.hashCode()) * 31) + this.ethnicityField.hashCode()) * 31) + this.genderField.hashCode();
    }

    public final boolean isCreatingRelease() {
        return this.isCreatingRelease;
    }

    public final boolean isEmptyFileError() {
        return this.isEmptyFileError;
    }

    public final boolean isModelRelease() {
        return this.isModelRelease;
    }

    public final boolean isShowDropDownEthnicity() {
        return this.isShowDropDownEthnicity;
    }

    public final boolean isUploadingFile() {
        return this.isUploadingFile;
    }

    /**
     * Delegates to the stored name field state, so its result follows whatever releaseNameState
     * this instance holds.
     */
    public final String getReleaseNameText() {
        return this.releaseNameState.getFieldText();
    }

    @Override
    public String toString() {
        String selectedFile = this.selectedFile;
        String selectedFilePath = this.selectedFilePath;
        String uploadBtnText = this.uploadBtnText;
        OutlineTextFieldState releaseNameState = this.releaseNameState;
        boolean isModelRelease = this.isModelRelease;
        boolean isShowDropDownEthnicity = this.isShowDropDownEthnicity;
        boolean isCreatingRelease = this.isCreatingRelease;
        boolean isUploadingFile = this.isUploadingFile;
        float uploadingPercentage = this.uploadingPercentage;
        boolean isEmptyFileError = this.isEmptyFileError;
        SpinnerItemField<String> ageField = this.ageField;
        SpinnerItemField<ModelEthnicityItem> ethnicityField = this.ethnicityField;
        SpinnerItemField<String> genderField = this.genderField;
        // Lists all thirteen fields in constructor order as Name(field=value, ...), with the
        // nested states using their own toString.
        return "CreateReleaseUiState(selectedFile=" + selectedFile + ", selectedFilePath=" + selectedFilePath + ", uploadBtnText=" + uploadBtnText + ", releaseNameState=" + releaseNameState + ", isModelRelease=" + isModelRelease + ", isShowDropDownEthnicity=" + isShowDropDownEthnicity + ", isCreatingRelease=" + isCreatingRelease + ", isUploadingFile=" + isUploadingFile + ", uploadingPercentage=" + uploadingPercentage + ", isEmptyFileError=" + isEmptyFileError + ", ageField=" + ageField + ", ethnicityField=" + ethnicityField + ", genderField=" + genderField + ")";
    }

    /**
     * The seven reference parameters are all checked before any field is assigned, so a null
     * aborts construction. The booleans and the float need no check.
     */
    public CreateReleaseUiState(String selectedFile, String selectedFilePath, String uploadBtnText,
            OutlineTextFieldState releaseNameState, boolean isModelRelease, boolean isShowDropDownEthnicity,
            boolean isCreatingRelease, boolean isUploadingFile, float uploadingPercentage, boolean isEmptyFileError,
            SpinnerItemField<String> ageField, SpinnerItemField<ModelEthnicityItem> ethnicityField,
            SpinnerItemField<String> genderField) {
        Intrinsics.checkNotNullParameter(selectedFile, "selectedFile");
        Intrinsics.checkNotNullParameter(selectedFilePath, "selectedFilePath");
        Intrinsics.checkNotNullParameter(uploadBtnText, "uploadBtnText");
        Intrinsics.checkNotNullParameter(releaseNameState, "releaseNameState");
        Intrinsics.checkNotNullParameter(ageField, "ageField");
        Intrinsics.checkNotNullParameter(ethnicityField, "ethnicityField");
        Intrinsics.checkNotNullParameter(genderField, "genderField");
        this.selectedFile = selectedFile;
        this.selectedFilePath = selectedFilePath;
        this.uploadBtnText = uploadBtnText;
        this.releaseNameState = releaseNameState;
        this.isModelRelease = isModelRelease;
        this.isShowDropDownEthnicity = isShowDropDownEthnicity;
        this.isCreatingRelease = isCreatingRelease;
        this.isUploadingFile = isUploadingFile;
        this.uploadingPercentage = uploadingPercentage;
        this.isEmptyFileError = isEmptyFileError;
        this.ageField = ageField;
        this.ethnicityField = ethnicityField;
        this.genderField = genderField;
    }

    public final AgeEnum getAge() {
        // selectedIndex receives isModelRelease. getOrNull returns null instead of throwing when
        // the index is negative or not below the number of AgeEnum entries, so callers must allow
        // a null age.
        int selectedIndex = this.ageField.selectedIndex(this.isModelRelease);
        return (AgeEnum) CollectionsKt.getOrNull(AgeEnum.getEntries(), selectedIndex);
    }

    public final EthnicityEnum getEthnicity() {
        int selectedIndex = this.ethnicityField.selectedIndex(this.isModelRelease);
        // Same index-to-entry mapping as getAge, applied to EthnicityEnum's declared order; an
        // out-of-range index gives null.
        return (EthnicityEnum) CollectionsKt.getOrNull(EthnicityEnum.getEntries(), selectedIndex);
    }

    public final GenderEnum getGender() {
        int selectedIndex = this.genderField.selectedIndex(this.isModelRelease);
        // Same mapping applied to GenderEnum; for example, index 0 gives its first declared entry
        // and an out-of-range index gives null.
        return (GenderEnum) CollectionsKt.getOrNull(GenderEnum.getEntries(), selectedIndex);
    }

    /**
     * Each set bit replaces its argument with a default. The defaults are "No File", an empty
     * path, "Upload", a COMPLETED name state built from "" and "0/225", isModelRelease true, the
     * other flags false, progress 0.0 and empty spinners. A clear bit passes its argument through.
     */
    public CreateReleaseUiState(String selectedFile, String selectedFilePath, String uploadBtnText,
            OutlineTextFieldState releaseNameState, boolean isModelRelease, boolean isShowDropDownEthnicity,
            boolean isCreatingRelease, boolean isUploadingFile, float uploadingPercentage, boolean isEmptyFileError,
            SpinnerItemField ageField, SpinnerItemField ethnicityField, SpinnerItemField genderField, int mask,
            DefaultConstructorMarker marker) {
        // The bit 512 test is written with == 0 and its branches swapped, but the effect matches
        // the others: a set bit yields false.
        this((mask & 1) != 0 ? "No File" : selectedFile, (mask & 2) != 0 ? "" : selectedFilePath, (mask & 4) != 0 ? "Upload" : uploadBtnText, (mask & 8) != 0 ? new OutlineTextFieldState.COMPLETED("", "0/225") : releaseNameState, (mask & 16) != 0 ? true : isModelRelease, (mask & 32) != 0 ? false : isShowDropDownEthnicity, (mask & 64) != 0 ? false : isCreatingRelease, (mask & 128) != 0 ? false : isUploadingFile, (mask & 256) != 0 ? 0.0f : uploadingPercentage, (mask & 512) == 0 ? isEmptyFileError : false, (mask & 1024) != 0 ? new SpinnerItemField("", CollectionsKt.emptyList(), false) : ageField, (mask & 2048) != 0 ? new SpinnerItemField("", CollectionsKt.emptyList(), false) : ethnicityField, (mask & 4096) != 0 ? new SpinnerItemField("", CollectionsKt.emptyList(), false) : genderField);
    }
}
