/*
 * Defines two gender values, each with a numeric id and a lowercase label that getName also
 * returns.
 */
package com.miririx.ui.enums

import app.core.DisplayNamed
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class GenderEnum(val id: Int, override val displayName: String): DisplayNamed {
    MALE(0, "male"),
    FEMALE(1, "female");

    override fun getName(): String = displayName
}
