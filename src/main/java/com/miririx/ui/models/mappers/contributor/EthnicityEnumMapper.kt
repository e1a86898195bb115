/*
 * Converts ethnicity values in both directions between the UI's EthnicityEnum and the API's
 * ApiEthnicity, each constant going to the constant of the same name. The two overloads mirror
 * each other, so each of the fifteen listed values comes back unchanged after a round trip through
 * both.
 */
package com.miririx.ui.models.mappers.contributor

import app.core.ApiEthnicity
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.EthnicityEnum

@Instrumented
object EthnicityEnumMapper {
    /**
     * The else branch catches null input and any EthnicityEnum constant not named here, so both
     * return null instead of failing. A constant added to the enum without a branch here would
     * quietly map to null.
     */
    fun from(source: EthnicityEnum?): ApiEthnicity? = when (source) {
        EthnicityEnum.AFRICAN -> ApiEthnicity.AFRICAN
        EthnicityEnum.AFRICAN_AMERICAN -> ApiEthnicity.AFRICAN_AMERICAN
        EthnicityEnum.BLACK -> ApiEthnicity.BLACK
        EthnicityEnum.BRAZILIAN -> ApiEthnicity.BRAZILIAN
        EthnicityEnum.CAUCASIAN -> ApiEthnicity.CAUCASIAN
        EthnicityEnum.CHINESE -> ApiEthnicity.CHINESE
        EthnicityEnum.EAST_ASIAN -> ApiEthnicity.EAST_ASIAN
        EthnicityEnum.HISPANIC -> ApiEthnicity.HISPANIC
        EthnicityEnum.JAPANESE -> ApiEthnicity.JAPANESE
        EthnicityEnum.MIDDLE_EASTERN -> ApiEthnicity.MIDDLE_EASTERN
        EthnicityEnum.NATIVE_AMERICAN -> ApiEthnicity.NATIVE_AMERICAN
        // OTHER is a real value and maps to OTHER; only null or an unlisted constant produces
        // null.
        EthnicityEnum.OTHER -> ApiEthnicity.OTHER
        EthnicityEnum.PACIFIC_ISLANDER -> ApiEthnicity.PACIFIC_ISLANDER
        EthnicityEnum.SOUTHEAST_ASIAN -> ApiEthnicity.SOUTHEAST_ASIAN
        EthnicityEnum.SOUTH_ASIAN -> ApiEthnicity.SOUTH_ASIAN
        else -> null
    }

    /**
     * The same rule applies in reverse: null, or an ApiEthnicity value with no branch here,
     * returns null, so an unknown API value is dropped rather than rejected.
     */
    fun from(source: ApiEthnicity?): EthnicityEnum? = when (source) {
        ApiEthnicity.AFRICAN -> EthnicityEnum.AFRICAN
        ApiEthnicity.AFRICAN_AMERICAN -> EthnicityEnum.AFRICAN_AMERICAN
        ApiEthnicity.BLACK -> EthnicityEnum.BLACK
        ApiEthnicity.BRAZILIAN -> EthnicityEnum.BRAZILIAN
        ApiEthnicity.CAUCASIAN -> EthnicityEnum.CAUCASIAN
        ApiEthnicity.CHINESE -> EthnicityEnum.CHINESE
        ApiEthnicity.EAST_ASIAN -> EthnicityEnum.EAST_ASIAN
        ApiEthnicity.HISPANIC -> EthnicityEnum.HISPANIC
        ApiEthnicity.JAPANESE -> EthnicityEnum.JAPANESE
        ApiEthnicity.MIDDLE_EASTERN -> EthnicityEnum.MIDDLE_EASTERN
        ApiEthnicity.NATIVE_AMERICAN -> EthnicityEnum.NATIVE_AMERICAN
        ApiEthnicity.OTHER -> EthnicityEnum.OTHER
        ApiEthnicity.PACIFIC_ISLANDER -> EthnicityEnum.PACIFIC_ISLANDER
        ApiEthnicity.SOUTHEAST_ASIAN -> EthnicityEnum.SOUTHEAST_ASIAN
        ApiEthnicity.SOUTH_ASIAN -> EthnicityEnum.SOUTH_ASIAN
        else -> null
    }
}
