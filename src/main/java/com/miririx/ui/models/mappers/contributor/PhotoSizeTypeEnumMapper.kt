/*
 * Translates image size categories between the UI enum and the API enum, one to one in both
 * directions, so a value survives a round trip. Null, or any constant not listed, becomes null.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ApiPhotoSizeType
import com.miririx.ui.enums.ImageSizeTypeEnum

object PhotoSizeTypeEnumMapper {

    @JvmStatic
    fun from(source: ImageSizeTypeEnum?): ApiPhotoSizeType? = when (source) {
        ImageSizeTypeEnum.SMALL -> ApiPhotoSizeType.SMALL
        ImageSizeTypeEnum.MEDIUM -> ApiPhotoSizeType.MEDIUM
        // The UI LARGE pairs with the API HUGE, so the HUGE line in the reverse mapping must stay
        // in step with this one.
        ImageSizeTypeEnum.LARGE -> ApiPhotoSizeType.HUGE
        ImageSizeTypeEnum.VECTOR -> ApiPhotoSizeType.VECTOR
        else -> null
    }

    @JvmStatic
    fun from(source: ApiPhotoSizeType?): ImageSizeTypeEnum? = when (source) {
        ApiPhotoSizeType.SMALL -> ImageSizeTypeEnum.SMALL
        ApiPhotoSizeType.MEDIUM -> ImageSizeTypeEnum.MEDIUM
        ApiPhotoSizeType.HUGE -> ImageSizeTypeEnum.LARGE
        ApiPhotoSizeType.VECTOR -> ImageSizeTypeEnum.VECTOR
        else -> null
    }
}
