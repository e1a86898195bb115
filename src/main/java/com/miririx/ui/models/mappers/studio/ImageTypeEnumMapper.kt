/*
 * Converts image type (photo, vector, illustration) between the API and UI enums, name for name in
 * both directions, with null mapping to null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.ImageTypeEnum

object ImageTypeEnumMapper {
    @JvmStatic
    fun from(source: ImageTypeEnum?): com.miririx.ui.enums.ImageTypeEnum? {
        source ?: return null

        // There is no else branch, so a constant added to either enum stops compilation until it
        // is mapped here and in the reverse overload.
        return when (source) {
            ImageTypeEnum.PHOTO -> com.miririx.ui.enums.ImageTypeEnum.PHOTO
            ImageTypeEnum.VECTOR -> com.miririx.ui.enums.ImageTypeEnum.VECTOR
            ImageTypeEnum.ILLUSTRATION -> com.miririx.ui.enums.ImageTypeEnum.ILLUSTRATION
        }
    }

    @JvmStatic
    fun from(source: com.miririx.ui.enums.ImageTypeEnum?): ImageTypeEnum? {
        source ?: return null

        return when (source) {
            com.miririx.ui.enums.ImageTypeEnum.PHOTO -> ImageTypeEnum.PHOTO
            com.miririx.ui.enums.ImageTypeEnum.VECTOR -> ImageTypeEnum.VECTOR
            com.miririx.ui.enums.ImageTypeEnum.ILLUSTRATION -> ImageTypeEnum.ILLUSTRATION
        }
    }
}
