/*
 * Age brackets with ids 0 to 8 in the order they are declared.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class AgeEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    INFANTS(0, "infants"),
    CHILDREN(1, "children"),
    TEENAGERS(2, "teenagers"),
    TWENTIES(3, "20s"),
    THIRTIES(4, "30s"),
    FORTIES(5, "40s"),
    FIFTIES(6, "50s"),
    SIXTIES(7, "60s"),
    OLDER(8, "older");

    /**
     * Returns the label, e.g. "20s" for TWENTIES, instead of the constant name.
     */
    override fun getName(): String {
        return displayName
    }
}
