/*
 * Converts image size-format values between the API enum and the UI enum of the same name, in both
 * directions, through two `from` overloads that Kotlin picks by the argument's static type. Each
 * constant maps to the constant with the same name on the other side, and null maps to null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum

object ImageSizeFormatTypeEnumMapper {
    /**
     * API to UI. The `when` has no else branch, so it must list every API constant, and adding a
     * constant to the API enum stops compilation here until a branch is added.
     */
    @JvmStatic
    fun from(source: ImageSizeFormatTypeEnum?): com.miririx.ui.enums.ImageSizeFormatTypeEnum? {
        // Returning early smart-casts `source` to non-null, which lets the `when` below be
        // exhaustive without a null branch.
        source ?: return null

        return when (source) {
            ImageSizeFormatTypeEnum.SMALL_JPG -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.SMALL_JPG
            ImageSizeFormatTypeEnum.MEDIUM_JPG -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.MEDIUM_JPG
            ImageSizeFormatTypeEnum.HUGE_JPG -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_JPG
            ImageSizeFormatTypeEnum.HUGE_TIFF -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_TIFF
            ImageSizeFormatTypeEnum.SUPERSIZE_JPG -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_JPG
            ImageSizeFormatTypeEnum.SUPERSIZE_TIFF -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_TIFF
            ImageSizeFormatTypeEnum.VECTOR_EPS -> com.miririx.ui.enums.ImageSizeFormatTypeEnum.VECTOR_EPS
        }
    }

    /**
     * UI to API, the inverse of the overload above. Both lists pair the same seven names, so a
     * value sent through both overloads comes back unchanged.
     */
    @JvmStatic
    fun from(source: com.miririx.ui.enums.ImageSizeFormatTypeEnum?): ImageSizeFormatTypeEnum? {
        source ?: return null

        return when (source) {
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.SMALL_JPG -> ImageSizeFormatTypeEnum.SMALL_JPG
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.MEDIUM_JPG -> ImageSizeFormatTypeEnum.MEDIUM_JPG
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_JPG -> ImageSizeFormatTypeEnum.HUGE_JPG
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.HUGE_TIFF -> ImageSizeFormatTypeEnum.HUGE_TIFF
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_JPG -> ImageSizeFormatTypeEnum.SUPERSIZE_JPG
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.SUPERSIZE_TIFF -> ImageSizeFormatTypeEnum.SUPERSIZE_TIFF
            com.miririx.ui.enums.ImageSizeFormatTypeEnum.VECTOR_EPS -> ImageSizeFormatTypeEnum.VECTOR_EPS
        }
    }
}
