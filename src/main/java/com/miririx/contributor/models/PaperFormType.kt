/*
 * Enumerates the three kinds of paper form: property, minor and adult.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class PaperFormType {
    PROPERTY,
    MINOR,
    ADULT
}
