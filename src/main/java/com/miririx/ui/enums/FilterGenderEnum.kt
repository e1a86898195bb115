/*
 * Gender filter values with ids 0 to 2. BOTH is its own value, not a pair of the other two, and
 * getName returns the lowercase label.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class FilterGenderEnum(
    val id: Int,
    override val displayName: String,
) : DisplayNamed {
    MALE(0, "male"),
    FEMALE(1, "female"),
    BOTH(2, "both");

    override fun getName(): String {
        return displayName
    }
}
