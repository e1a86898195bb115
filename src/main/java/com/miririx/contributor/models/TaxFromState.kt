/*
 * Names four states: loading, not submitted, submitted, or failed to load.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class TaxFromState {
    LOADING,
    NOT_SUBMITTED,
    SUBMITTED,
    ERROR_LOADING
}
