/*
 * Converts the image kinds PHOTO, VECTOR and ILLUSTRATION both ways between the UI ImageTypeEnum
 * and the core ImageType, pairing each constant with the one of the same name.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageTypeEnum
import app.core.ImageType

@Instrumented
object ImageTypeEnumMapper {

    @JvmStatic
    fun from(source: ImageTypeEnum?): ImageType? {
        return when (source) {
            ImageTypeEnum.PHOTO -> ImageType.PHOTO
            ImageTypeEnum.VECTOR -> ImageType.VECTOR
            ImageTypeEnum.ILLUSTRATION -> ImageType.ILLUSTRATION
            else -> null
        }
    }

    @JvmStatic
    fun from(source: ImageType?): ImageTypeEnum? {
        // Null, or any ImageType value not listed here, comes back as null.
        return when (source) {
            ImageType.PHOTO -> ImageTypeEnum.PHOTO
            ImageType.VECTOR -> ImageTypeEnum.VECTOR
            ImageType.ILLUSTRATION -> ImageTypeEnum.ILLUSTRATION
            else -> null
        }
    }
}
