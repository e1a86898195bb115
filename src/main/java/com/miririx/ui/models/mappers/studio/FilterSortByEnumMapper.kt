/*
 * Translates sort-order filters between the UI enum and the studio API enum, one-to-one by
 * constant in each direction, so a value survives a round trip unchanged.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterSortByEnum

object FilterSortByEnumMapper {
    /**
     * JvmStatic lets Java callers use FilterSortByEnumMapper.from directly; the two overloads
     * differ only in parameter type, so a bare null argument needs a cast to choose one.
     */
    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterSortByEnum?): FilterSortByEnum? =
        when (source) {
            null -> null
            com.miririx.ui.enums.FilterSortByEnum.NEWEST -> FilterSortByEnum.NEWEST
            com.miririx.ui.enums.FilterSortByEnum.POPULAR -> FilterSortByEnum.POPULAR
            com.miririx.ui.enums.FilterSortByEnum.RANDOM -> FilterSortByEnum.RANDOM
            com.miririx.ui.enums.FilterSortByEnum.RELEVANT -> FilterSortByEnum.RELEVANT
        }

    @JvmStatic
    fun from(source: FilterSortByEnum?): com.miririx.ui.enums.FilterSortByEnum? =
        when (source) {
            null -> null
            FilterSortByEnum.NEWEST -> com.miririx.ui.enums.FilterSortByEnum.NEWEST
            FilterSortByEnum.POPULAR -> com.miririx.ui.enums.FilterSortByEnum.POPULAR
            FilterSortByEnum.RANDOM -> com.miririx.ui.enums.FilterSortByEnum.RANDOM
            FilterSortByEnum.RELEVANT -> com.miririx.ui.enums.FilterSortByEnum.RELEVANT
        }
}
