/*
 * Maps product base types between the UI and API enums by comparing getName() values with case
 * ignored, not by constant. The list overload applies the matching direction to each element and
 * keeps only the hits.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.enums.ProductBaseTypeEnum

object ProductBaseTypeEnumMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.ProductBaseTypeEnum?): ProductBaseTypeEnum? {
        // A null source gives a null name, which equals no constant's name, so the result is null;
        // otherwise the first constant whose name matches wins.
        val sourceName = source?.getName()
        for (value in com.miririx.ui.enums.ProductBaseTypeEnum.values()) {
            if (value.getName().equals(sourceName, true)) {
                return value
            }
        }
        return null
    }

    @JvmStatic
    fun from(source: ProductBaseTypeEnum?): com.miririx.api.studio.enums.ProductBaseTypeEnum? {
        val sourceName = source?.getName()
        for (value in com.miririx.api.studio.enums.ProductBaseTypeEnum.values()) {
            if (value.getName().equals(sourceName, true)) {
                return value
            }
        }
        return null
    }

    /**
     * inClass picks the direction and must be the element class; null elements and those with no
     * same-named counterpart are dropped, any other class gives an empty list, and results are
     * cast unchecked to DestinationType.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType?>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        source ?: return null
        val productBaseTypeEnums: MutableList<DestinationType> = emptyList<DestinationType>().toMutableList()
        when (inClass) {
            com.miririx.ui.enums.ProductBaseTypeEnum::class.java -> {
                source.map {
                    from(it as com.miririx.ui.enums.ProductBaseTypeEnum?)?.let { enum ->
                        productBaseTypeEnums.add(enum as DestinationType)
                    }
                }
            }
            com.miririx.api.studio.enums.ProductBaseTypeEnum::class.java -> {
                source.map {
                    from(it as com.miririx.api.studio.enums.ProductBaseTypeEnum?)?.let { enum ->
                        productBaseTypeEnums.add(enum as DestinationType)
                    }
                }
            }
        }
        return productBaseTypeEnums
    }
}
