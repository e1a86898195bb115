/*
 * Converts editorial and non-editorial license filter values between the UI enum and the studio
 * API enum, one at a time or over a list, with null input giving null output.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.FilterLicenseTypeEnum

object FilterLicenseTypeEnumMapper {

    @JvmStatic
    fun from(source: com.miririx.ui.enums.FilterLicenseTypeEnum?): FilterLicenseTypeEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                com.miririx.ui.enums.FilterLicenseTypeEnum.NON_EDITORIAL -> FilterLicenseTypeEnum.NON_EDITORIAL
                com.miririx.ui.enums.FilterLicenseTypeEnum.EDITORIAL -> FilterLicenseTypeEnum.EDITORIAL
            }
        }
    }

    @JvmStatic
    fun from(source: FilterLicenseTypeEnum?): com.miririx.ui.enums.FilterLicenseTypeEnum? {
        return source?.let { nnSource ->
            when (nnSource) {
                FilterLicenseTypeEnum.NON_EDITORIAL -> com.miririx.ui.enums.FilterLicenseTypeEnum.NON_EDITORIAL
                FilterLicenseTypeEnum.EDITORIAL -> com.miririx.ui.enums.FilterLicenseTypeEnum.EDITORIAL
            }
        }
    }

    /**
     * Builds a fresh list rather than mapping in place; DestinationType is erased, so the cast on
     * each element is unchecked and a wrong type argument shows up only when the caller reads an
     * element.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.let { nnSource ->
            val result = mutableListOf<DestinationType>()
            nnSource.forEach { itSource ->
                when {
                    // Only the two exact enum class tokens select a branch; any other class falls
                    // to else.
                    inClass == com.miririx.ui.enums.FilterLicenseTypeEnum::class.java -> from(itSource as com.miririx.ui.enums.FilterLicenseTypeEnum)
                    inClass == FilterLicenseTypeEnum::class.java -> from(itSource as FilterLicenseTypeEnum)
                    else -> null
                }?.let { nnMappedSource ->
                    result.add(nnMappedSource as DestinationType)
                }
            }
            result
        }
    }
}
