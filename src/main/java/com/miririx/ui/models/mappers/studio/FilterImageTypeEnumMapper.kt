/*
 * Maps image-type filter values between the UI and API enums, singly or as a list. The list form
 * checks inClass against each enum class and routes every element through the matching
 * single-value overload, so callers pick the direction by class token, not by static type.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterImageTypeEnum

object FilterImageTypeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterImageTypeEnum?): FilterImageTypeEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                com.miririx.ui.enums.FilterImageTypeEnum.PHOTO -> FilterImageTypeEnum.PHOTO
                com.miririx.ui.enums.FilterImageTypeEnum.ILLUSTRATION -> FilterImageTypeEnum.ILLUSTRATION
                com.miririx.ui.enums.FilterImageTypeEnum.VECTOR -> FilterImageTypeEnum.VECTOR
            }
        }
    }

    @JvmStatic
    fun from(source: FilterImageTypeEnum?): com.miririx.ui.enums.FilterImageTypeEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                FilterImageTypeEnum.PHOTO -> com.miririx.ui.enums.FilterImageTypeEnum.PHOTO
                FilterImageTypeEnum.ILLUSTRATION -> com.miririx.ui.enums.FilterImageTypeEnum.ILLUSTRATION
                FilterImageTypeEnum.VECTOR -> com.miririx.ui.enums.FilterImageTypeEnum.VECTOR
            }
        }
    }

    /**
     * Example: [PHOTO, VECTOR] with the UI class gives API [PHOTO, VECTOR] in the same order; an
     * inClass matching neither enum drops every element and returns an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.let { nnSource ->
            val result = mutableListOf<DestinationType>()
            nnSource.forEach { itSource ->
                when {
                    // Elements must be non-null, since casting null to the non-null enum type
                    // throws.
                    inClass == com.miririx.ui.enums.FilterImageTypeEnum::class.java -> from(itSource as com.miririx.ui.enums.FilterImageTypeEnum)
                    inClass == FilterImageTypeEnum::class.java -> from(itSource as FilterImageTypeEnum)
                    else -> null
                }?.let { nnMappedSource ->
                    result.add(nnMappedSource as DestinationType)
                }
            }
            result
        }
    }
}
