/*
 * Converts orientation filter values between the UI enum and the studio API enum in either
 * direction, constant for same-named constant, returning null for null.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterOrientationEnum

object FilterOrientationEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterOrientationEnum?): FilterOrientationEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                com.miririx.ui.enums.FilterOrientationEnum.HORIZONTAL -> FilterOrientationEnum.HORIZONTAL
                com.miririx.ui.enums.FilterOrientationEnum.VERTICAL -> FilterOrientationEnum.VERTICAL
            }
        }
    }

    /**
     * API-to-UI direction; this object has no list overload, so callers must map lists element by
     * element.
     */
    @JvmStatic
    fun from(source: FilterOrientationEnum?): com.miririx.ui.enums.FilterOrientationEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                FilterOrientationEnum.HORIZONTAL -> com.miririx.ui.enums.FilterOrientationEnum.HORIZONTAL
                FilterOrientationEnum.VERTICAL -> com.miririx.ui.enums.FilterOrientationEnum.VERTICAL
            }
        }
    }
}
