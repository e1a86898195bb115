/*
 * Translates resolution filters between the UI and studio API enums in both directions, with null
 * mapping to null. Each when covers every constant with no else branch, so a constant added to
 * either enum stops compilation until it is mapped here.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterResolutionEnum

object FilterResolutionEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterResolutionEnum?): FilterResolutionEnum? =
        when (source) {
            null -> null
            com.miririx.ui.enums.FilterResolutionEnum.HD -> FilterResolutionEnum.HD
            com.miririx.ui.enums.FilterResolutionEnum.SD -> FilterResolutionEnum.SD
            com.miririx.ui.enums.FilterResolutionEnum.UHD -> FilterResolutionEnum.UHD
        }

    @JvmStatic
    fun from(source: FilterResolutionEnum?): com.miririx.ui.enums.FilterResolutionEnum? =
        when (source) {
            null -> null
            FilterResolutionEnum.HD -> com.miririx.ui.enums.FilterResolutionEnum.HD
            // LOW_RES has no UI constant, so it comes back as null, the same result as a null
            // input, and is lost on a round trip.
            FilterResolutionEnum.LOW_RES -> null
            FilterResolutionEnum.SD -> com.miririx.ui.enums.FilterResolutionEnum.SD
            FilterResolutionEnum.UHD -> com.miririx.ui.enums.FilterResolutionEnum.UHD
        }
}
