/*
 * Converts license-type values between the API enum and the UI enum of the same name, constant for
 * constant, in both directions. Two nullable overloads of from each do one direction with an
 * exhaustive when. A generic list overload picks one of them by the element class passed in. There
 * is no shared state, so calls may come in any order and from any thread.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum as UiLicenseTypeEnum

/**
 * Declared as an object so there is one stateless instance, and the JvmStatic markers below let
 * Java callers write LicenseTypeEnumMapper.from(...) directly instead of going through INSTANCE.
 */
object LicenseTypeEnumMapper {

    @JvmStatic
    fun from(source: UiLicenseTypeEnum?): LicenseTypeEnum? {
        // This when is an expression with no else branch, so it compiles only while it covers
        // every constant of the UI enum plus null. Adding a constant to that enum therefore needs
        // a matching branch here, and a matching constant in the API enum.
        return when (source) {
            UiLicenseTypeEnum.COMMERCIAL_USE -> LicenseTypeEnum.COMMERCIAL_USE
            UiLicenseTypeEnum.ASSET_ALL -> LicenseTypeEnum.ASSET_ALL
            UiLicenseTypeEnum.INTEGRATED_MEDIA -> LicenseTypeEnum.INTEGRATED_MEDIA
            UiLicenseTypeEnum.STANDARD -> LicenseTypeEnum.STANDARD
            UiLicenseTypeEnum.ENHANCED -> LicenseTypeEnum.ENHANCED
            UiLicenseTypeEnum.EDITORIAL -> LicenseTypeEnum.EDITORIAL
            UiLicenseTypeEnum.PREMIER -> LicenseTypeEnum.PREMIER
            UiLicenseTypeEnum.PREMIER_DIGITAL -> LicenseTypeEnum.PREMIER_DIGITAL
            UiLicenseTypeEnum.PREMIER_SOCIAL_MEDIA -> LicenseTypeEnum.PREMIER_SOCIAL_MEDIA
            UiLicenseTypeEnum.PREMIER_EDITORIAL_COMP -> LicenseTypeEnum.PREMIER_EDITORIAL_COMP
            UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL -> LicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL
            UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA -> LicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA
            UiLicenseTypeEnum.MEDIA -> LicenseTypeEnum.MEDIA
            UiLicenseTypeEnum.MEDIA_DIGITAL -> LicenseTypeEnum.MEDIA_DIGITAL
            UiLicenseTypeEnum.MEDIA_SOCIAL_MEDIA -> LicenseTypeEnum.MEDIA_SOCIAL_MEDIA
            UiLicenseTypeEnum.ENTERPRISE_COMP -> LicenseTypeEnum.ENTERPRISE_COMP
            UiLicenseTypeEnum.MULTI_SHARE -> LicenseTypeEnum.MULTI_SHARE
            UiLicenseTypeEnum.ENTERPRISE_STANDARD -> LicenseTypeEnum.ENTERPRISE_STANDARD
            UiLicenseTypeEnum.FOOTAGE_STANDARD -> LicenseTypeEnum.FOOTAGE_STANDARD
            UiLicenseTypeEnum.FOOTAGE_MEDIA -> LicenseTypeEnum.FOOTAGE_MEDIA
            UiLicenseTypeEnum.FOOTAGE_PREMIER -> LicenseTypeEnum.FOOTAGE_PREMIER
            UiLicenseTypeEnum.FOOTAGE_PREMIER_4K -> LicenseTypeEnum.FOOTAGE_PREMIER_4K
            UiLicenseTypeEnum.FOOTAGE_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_PREMIER_SD -> LicenseTypeEnum.FOOTAGE_PREMIER_SD
            UiLicenseTypeEnum.FOOTAGE_PREMIER_LOWRES -> LicenseTypeEnum.FOOTAGE_PREMIER_LOWRES
            UiLicenseTypeEnum.FOOTAGE_MEDIA_4K -> LicenseTypeEnum.FOOTAGE_MEDIA_4K
            UiLicenseTypeEnum.FOOTAGE_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_MEDIA_SD -> LicenseTypeEnum.FOOTAGE_MEDIA_SD
            UiLicenseTypeEnum.FOOTAGE_MEDIA_LOWRES -> LicenseTypeEnum.FOOTAGE_MEDIA_LOWRES
            UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K -> LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K -> LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_SD -> LicenseTypeEnum.FOOTAGE_SM_MEDIA_SD
            UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_HD -> LicenseTypeEnum.FOOTAGE_SM_MEDIA_HD
            UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_SD -> LicenseTypeEnum.FOOTAGE_SM_PREMIER_SD
            UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_HD -> LicenseTypeEnum.FOOTAGE_SM_PREMIER_HD
            UiLicenseTypeEnum.FOOTAGE_COMP -> LicenseTypeEnum.FOOTAGE_COMP
            UiLicenseTypeEnum.ASSET_ALL_VIDEO -> LicenseTypeEnum.ASSET_ALL_VIDEO
            UiLicenseTypeEnum.FOOTAGE_PLATFORM_HD -> LicenseTypeEnum.FOOTAGE_PLATFORM_HD
            UiLicenseTypeEnum.FOOTAGE_PLATFORM_SD -> LicenseTypeEnum.FOOTAGE_PLATFORM_SD
            UiLicenseTypeEnum.FOOTAGE_ENHANCED -> LicenseTypeEnum.FOOTAGE_ENHANCED
            UiLicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K -> LicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K
            UiLicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K -> LicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K
            UiLicenseTypeEnum.OTHER -> LicenseTypeEnum.OTHER
            // A null input passes straight through as null, so callers can map an absent license
            // type without checking it first.
            null -> null
        }
    }

    @JvmStatic
    fun from(source: LicenseTypeEnum?): UiLicenseTypeEnum? {
        // The same exhaustiveness rule applies, but to the API enum: a new API constant breaks
        // compilation until it gets a branch here.
        return when (source) {
            LicenseTypeEnum.COMMERCIAL_USE -> UiLicenseTypeEnum.COMMERCIAL_USE
            LicenseTypeEnum.ASSET_ALL -> UiLicenseTypeEnum.ASSET_ALL
            LicenseTypeEnum.INTEGRATED_MEDIA -> UiLicenseTypeEnum.INTEGRATED_MEDIA
            LicenseTypeEnum.STANDARD -> UiLicenseTypeEnum.STANDARD
            LicenseTypeEnum.ENHANCED -> UiLicenseTypeEnum.ENHANCED
            LicenseTypeEnum.EDITORIAL -> UiLicenseTypeEnum.EDITORIAL
            LicenseTypeEnum.PREMIER -> UiLicenseTypeEnum.PREMIER
            LicenseTypeEnum.PREMIER_DIGITAL -> UiLicenseTypeEnum.PREMIER_DIGITAL
            LicenseTypeEnum.PREMIER_SOCIAL_MEDIA -> UiLicenseTypeEnum.PREMIER_SOCIAL_MEDIA
            LicenseTypeEnum.PREMIER_EDITORIAL_COMP -> UiLicenseTypeEnum.PREMIER_EDITORIAL_COMP
            LicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL -> UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_DIGITAL
            LicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA -> UiLicenseTypeEnum.PREMIER_EDITORIAL_ALL_MEDIA
            LicenseTypeEnum.MEDIA -> UiLicenseTypeEnum.MEDIA
            LicenseTypeEnum.MEDIA_DIGITAL -> UiLicenseTypeEnum.MEDIA_DIGITAL
            LicenseTypeEnum.MEDIA_SOCIAL_MEDIA -> UiLicenseTypeEnum.MEDIA_SOCIAL_MEDIA
            LicenseTypeEnum.ENTERPRISE_COMP -> UiLicenseTypeEnum.ENTERPRISE_COMP
            LicenseTypeEnum.MULTI_SHARE -> UiLicenseTypeEnum.MULTI_SHARE
            LicenseTypeEnum.ENTERPRISE_STANDARD -> UiLicenseTypeEnum.ENTERPRISE_STANDARD
            LicenseTypeEnum.FOOTAGE_STANDARD -> UiLicenseTypeEnum.FOOTAGE_STANDARD
            LicenseTypeEnum.FOOTAGE_MEDIA -> UiLicenseTypeEnum.FOOTAGE_MEDIA
            LicenseTypeEnum.FOOTAGE_PREMIER -> UiLicenseTypeEnum.FOOTAGE_PREMIER
            LicenseTypeEnum.FOOTAGE_PREMIER_4K -> UiLicenseTypeEnum.FOOTAGE_PREMIER_4K
            LicenseTypeEnum.FOOTAGE_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_PREMIER_SD -> UiLicenseTypeEnum.FOOTAGE_PREMIER_SD
            LicenseTypeEnum.FOOTAGE_PREMIER_LOWRES -> UiLicenseTypeEnum.FOOTAGE_PREMIER_LOWRES
            LicenseTypeEnum.FOOTAGE_MEDIA_4K -> UiLicenseTypeEnum.FOOTAGE_MEDIA_4K
            LicenseTypeEnum.FOOTAGE_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_MEDIA_SD -> UiLicenseTypeEnum.FOOTAGE_MEDIA_SD
            LicenseTypeEnum.FOOTAGE_MEDIA_LOWRES -> UiLicenseTypeEnum.FOOTAGE_MEDIA_LOWRES
            LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_4K
            LicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_SELECT_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_4K
            LicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_SELECT_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_SM_MEDIA_SD -> UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_SD
            LicenseTypeEnum.FOOTAGE_SM_MEDIA_HD -> UiLicenseTypeEnum.FOOTAGE_SM_MEDIA_HD
            LicenseTypeEnum.FOOTAGE_SM_PREMIER_SD -> UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_SD
            LicenseTypeEnum.FOOTAGE_SM_PREMIER_HD -> UiLicenseTypeEnum.FOOTAGE_SM_PREMIER_HD
            LicenseTypeEnum.FOOTAGE_COMP -> UiLicenseTypeEnum.FOOTAGE_COMP
            LicenseTypeEnum.ASSET_ALL_VIDEO -> UiLicenseTypeEnum.ASSET_ALL_VIDEO
            LicenseTypeEnum.FOOTAGE_PLATFORM_HD -> UiLicenseTypeEnum.FOOTAGE_PLATFORM_HD
            LicenseTypeEnum.FOOTAGE_PLATFORM_SD -> UiLicenseTypeEnum.FOOTAGE_PLATFORM_SD
            LicenseTypeEnum.FOOTAGE_ENHANCED -> UiLicenseTypeEnum.FOOTAGE_ENHANCED
            LicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K -> UiLicenseTypeEnum.FOOTAGE_ENTERPRISE_STANDARD_4K
            LicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K -> UiLicenseTypeEnum.FOOTAGE_SELECT_ENTERPRISE_STANDARD_4K
            LicenseTypeEnum.OTHER -> UiLicenseTypeEnum.OTHER
            // Null maps to null, mirroring the other direction, so a round trip through both
            // overloads returns the starting value, null included.
            null -> null
        }
    }

    // Maps each element by the given source enum class; elements that map to null are skipped.
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        // A null list gives null rather than an empty list. A non-null list always gives a new
        // list, in the same order and no longer than the input.
        return source?.let { list ->
            mutableListOf<DestinationType>().apply {
                // Elements are cast to the non-null enum type below, so the list is expected to
                // hold no null elements.
                list.forEach { it ->
                    val mappedResult: Any? = when(inClass) {
                        // The cast fixes the static type, which is what makes the call bind to the
                        // UI-to-API overload rather than recursing into this generic one.
                        UiLicenseTypeEnum::class.java -> from(it as UiLicenseTypeEnum)
                        // Binds to the API-to-UI overload by the same static-type rule.
                        LicenseTypeEnum::class.java -> from(it as LicenseTypeEnum)
                        else -> null
                    }
                    // For the two enum classes the per-value overloads never return null on a
                    // non-null element. In that case nothing is dropped: mapping STANDARD and
                    // OTHER with UiLicenseTypeEnum::class.java yields LicenseTypeEnum.STANDARD and
                    // LicenseTypeEnum.OTHER.
                    if (mappedResult != null) {
                        // DestinationType is erased at run time, so this cast checks nothing here.
                        // The caller must choose the opposite enum as DestinationType, or a wrong
                        // type shows up only later when the elements are read.
                        add(mappedResult as DestinationType)
                    }
                }
            }
        }
    }
}
