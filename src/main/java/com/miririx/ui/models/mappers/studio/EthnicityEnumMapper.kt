/*
 * Translates ethnicity values in both directions between the UI-side EthnicityEnum and the
 * API-side com.miririx.api.studio.enums.EthnicityEnum. Each overload of from checks its argument
 * against a hand-written list of constants and returns the constant of the same name in the other
 * enum, so the two lists must be kept in step by hand. A null argument, or any constant missing
 * from a list, falls to the else branch and yields null rather than an error.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.EthnicityEnum

@Instrumented
object EthnicityEnumMapper {
    @JvmStatic
    fun from(source: EthnicityEnum?): com.miririx.api.studio.enums.EthnicityEnum? {
        // Because of the else branch this when still compiles after the UI enum gains a constant,
        // and such a constant then maps to null without any warning.
        return when (source) {
            EthnicityEnum.AFRICAN -> com.miririx.api.studio.enums.EthnicityEnum.AFRICAN
            EthnicityEnum.AFRICAN_AMERICAN -> com.miririx.api.studio.enums.EthnicityEnum.AFRICAN_AMERICAN
            EthnicityEnum.BLACK -> com.miririx.api.studio.enums.EthnicityEnum.BLACK
            EthnicityEnum.BRAZILIAN -> com.miririx.api.studio.enums.EthnicityEnum.BRAZILIAN
            EthnicityEnum.CAUCASIAN -> com.miririx.api.studio.enums.EthnicityEnum.CAUCASIAN
            EthnicityEnum.CHINESE -> com.miririx.api.studio.enums.EthnicityEnum.CHINESE
            EthnicityEnum.EAST_ASIAN -> com.miririx.api.studio.enums.EthnicityEnum.EAST_ASIAN
            EthnicityEnum.HISPANIC -> com.miririx.api.studio.enums.EthnicityEnum.HISPANIC
            EthnicityEnum.JAPANESE -> com.miririx.api.studio.enums.EthnicityEnum.JAPANESE
            EthnicityEnum.MIDDLE_EASTERN -> com.miririx.api.studio.enums.EthnicityEnum.MIDDLE_EASTERN
            EthnicityEnum.NATIVE_AMERICAN -> com.miririx.api.studio.enums.EthnicityEnum.NATIVE_AMERICAN
            EthnicityEnum.OTHER -> com.miririx.api.studio.enums.EthnicityEnum.OTHER
            EthnicityEnum.PACIFIC_ISLANDER -> com.miririx.api.studio.enums.EthnicityEnum.PACIFIC_ISLANDER
            EthnicityEnum.SOUTHEAST_ASIAN -> com.miririx.api.studio.enums.EthnicityEnum.SOUTHEAST_ASIAN
            EthnicityEnum.SOUTH_ASIAN -> com.miririx.api.studio.enums.EthnicityEnum.SOUTH_ASIAN
            else -> null
        }
    }

    /**
     * A bare null literal passed to from is ambiguous between this overload and the one above,
     * since both take a nullable enum, so callers need a typed value or a cast.
     */
    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.EthnicityEnum?): EthnicityEnum? {
        // This is the same name-for-name table in reverse; only while both tables stay in step
        // does a value survive a UI-to-API-to-UI round trip unchanged.
        return when (source) {
            com.miririx.api.studio.enums.EthnicityEnum.AFRICAN -> EthnicityEnum.AFRICAN
            com.miririx.api.studio.enums.EthnicityEnum.AFRICAN_AMERICAN -> EthnicityEnum.AFRICAN_AMERICAN
            com.miririx.api.studio.enums.EthnicityEnum.BLACK -> EthnicityEnum.BLACK
            com.miririx.api.studio.enums.EthnicityEnum.BRAZILIAN -> EthnicityEnum.BRAZILIAN
            com.miririx.api.studio.enums.EthnicityEnum.CAUCASIAN -> EthnicityEnum.CAUCASIAN
            com.miririx.api.studio.enums.EthnicityEnum.CHINESE -> EthnicityEnum.CHINESE
            com.miririx.api.studio.enums.EthnicityEnum.EAST_ASIAN -> EthnicityEnum.EAST_ASIAN
            com.miririx.api.studio.enums.EthnicityEnum.HISPANIC -> EthnicityEnum.HISPANIC
            com.miririx.api.studio.enums.EthnicityEnum.JAPANESE -> EthnicityEnum.JAPANESE
            com.miririx.api.studio.enums.EthnicityEnum.MIDDLE_EASTERN -> EthnicityEnum.MIDDLE_EASTERN
            com.miririx.api.studio.enums.EthnicityEnum.NATIVE_AMERICAN -> EthnicityEnum.NATIVE_AMERICAN
            com.miririx.api.studio.enums.EthnicityEnum.OTHER -> EthnicityEnum.OTHER
            com.miririx.api.studio.enums.EthnicityEnum.PACIFIC_ISLANDER -> EthnicityEnum.PACIFIC_ISLANDER
            com.miririx.api.studio.enums.EthnicityEnum.SOUTHEAST_ASIAN -> EthnicityEnum.SOUTHEAST_ASIAN
            com.miririx.api.studio.enums.EthnicityEnum.SOUTH_ASIAN -> EthnicityEnum.SOUTH_ASIAN
            else -> null
        }
    }
}
