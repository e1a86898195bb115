/*
 * Four workflow states, created, ingested, uploaded and failed, with no display names.
 */
package com.miririx.ui.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class WorkflowStatusEnum {
    CREATED,
    INGESTED,
    UPLOADED,
    FAILED
}
