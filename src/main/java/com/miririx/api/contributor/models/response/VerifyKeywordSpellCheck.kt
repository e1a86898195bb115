/*
 * Pairs a keyword with a list of alternative strings, with no JSON key overrides.
 */
package com.miririx.api.contributor.models.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifyKeywordSpellCheck(
    val keyword: String,
    val alternative: List<String>
)
