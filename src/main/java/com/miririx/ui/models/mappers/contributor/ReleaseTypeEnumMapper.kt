/*
 * Translates release types between the API and UI enums, model to model and property to property.
 * Each when lists every constant plus null and has no else, so adding a constant to either enum
 * stops compilation until it is mapped here.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ReleaseType as ApiReleaseType
import com.miririx.ui.enums.ReleaseTypeEnum

object ReleaseTypeEnumMapper {

    fun from(source: ApiReleaseType?): ReleaseTypeEnum? = when (source) {
        ApiReleaseType.MODEL -> ReleaseTypeEnum.MODEL
        ApiReleaseType.PROPERTY -> ReleaseTypeEnum.PROPERTY
        null -> null
    }

    fun from(source: ReleaseTypeEnum?): ApiReleaseType? = when (source) {
        ReleaseTypeEnum.MODEL -> ApiReleaseType.MODEL
        ReleaseTypeEnum.PROPERTY -> ApiReleaseType.PROPERTY
        null -> null
    }

}
