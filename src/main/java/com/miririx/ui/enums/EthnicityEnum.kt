/*
 * Ethnicity choices with ids 0 to 14 in the order they are declared. OTHER is last and takes id
 * 14.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class EthnicityEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    AFRICAN(0, "african"),
    AFRICAN_AMERICAN(1, "african_american"),
    BLACK(2, "black"),
    BRAZILIAN(3, "brazilian"),
    CHINESE(4, "chinese"),
    CAUCASIAN(5, "caucasian"),
    EAST_ASIAN(6, "east_asian"),
    HISPANIC(7, "hispanic"),
    JAPANESE(8, "japanese"),
    MIDDLE_EASTERN(9, "middle_eastern"),
    NATIVE_AMERICAN(10, "native_american"),
    PACIFIC_ISLANDER(11, "pacific_islander"),
    SOUTH_ASIAN(12, "south_asian"),
    SOUTHEAST_ASIAN(13, "southeast_asian"),
    OTHER(14, "other");

    /**
     * Returns the lowercase label, e.g. "east_asian" for EAST_ASIAN, instead of the constant name.
     */
    override fun getName(): String {
        return displayName
    }
}
