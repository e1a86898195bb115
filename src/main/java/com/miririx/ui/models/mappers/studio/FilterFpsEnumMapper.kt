/*
 * Converts frame-rate filter values one-to-one between the UI enum and the studio API enum, in
 * both directions, through two overloads picked by argument type. Both pass null through as null,
 * and neither keeps state.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterFpsEnum

object FilterFpsEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterFpsEnum?): FilterFpsEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                com.miririx.ui.enums.FilterFpsEnum.FPS_23_98 -> FilterFpsEnum.FPS_23_98
                com.miririx.ui.enums.FilterFpsEnum.FPS_24 -> FilterFpsEnum.FPS_24
                com.miririx.ui.enums.FilterFpsEnum.FPS_25 -> FilterFpsEnum.FPS_25
                com.miririx.ui.enums.FilterFpsEnum.FPS_29_97 -> FilterFpsEnum.FPS_29_97
                com.miririx.ui.enums.FilterFpsEnum.FPS_30 -> FilterFpsEnum.FPS_30
                com.miririx.ui.enums.FilterFpsEnum.FPS_50 -> FilterFpsEnum.FPS_50
                com.miririx.ui.enums.FilterFpsEnum.FPS_59_94 -> FilterFpsEnum.FPS_59_94
                com.miririx.ui.enums.FilterFpsEnum.FPS_60 -> FilterFpsEnum.FPS_60
                com.miririx.ui.enums.FilterFpsEnum.FPS_OTHER -> FilterFpsEnum.FPS_OTHER
            }
        }
    }

    @JvmStatic
    fun from(source: FilterFpsEnum?): com.miririx.ui.enums.FilterFpsEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                // Branch order differs from the other overload but has no effect, since each
                // constant matches just one branch.
                FilterFpsEnum.FPS_24 -> com.miririx.ui.enums.FilterFpsEnum.FPS_24
                FilterFpsEnum.FPS_25 -> com.miririx.ui.enums.FilterFpsEnum.FPS_25
                FilterFpsEnum.FPS_29_97 -> com.miririx.ui.enums.FilterFpsEnum.FPS_29_97
                FilterFpsEnum.FPS_30 -> com.miririx.ui.enums.FilterFpsEnum.FPS_30
                FilterFpsEnum.FPS_50 -> com.miririx.ui.enums.FilterFpsEnum.FPS_50
                FilterFpsEnum.FPS_59_94 -> com.miririx.ui.enums.FilterFpsEnum.FPS_59_94
                FilterFpsEnum.FPS_60 -> com.miririx.ui.enums.FilterFpsEnum.FPS_60
                FilterFpsEnum.FPS_OTHER -> com.miririx.ui.enums.FilterFpsEnum.FPS_OTHER
                FilterFpsEnum.FPS_23_98 -> com.miririx.ui.enums.FilterFpsEnum.FPS_23_98
            }
        }
    }
}
