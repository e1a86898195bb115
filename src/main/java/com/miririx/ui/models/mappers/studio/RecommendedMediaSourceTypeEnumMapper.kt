/*
 * Maps recommended media source types between the API and UI enums by matching constant names
 * while ignoring case. A null input or an unmatched name yields null, which the recommended-image
 * request mapper rejects through its non-null assertion.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.RecommendedMediaSourceTypeEnum

object RecommendedMediaSourceTypeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.RecommendedMediaSourceTypeEnum?) =
        RecommendedMediaSourceTypeEnum.values().firstOrNull {
            it.name.equals(
                source?.name,
                true
            )
        }

    @JvmStatic
    fun from(source: RecommendedMediaSourceTypeEnum?) =
        com.miririx.api.studio.enums.RecommendedMediaSourceTypeEnum.values().firstOrNull {
            it.name.equals(source?.name, true)
        }
}
