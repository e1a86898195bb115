/*
 * Translates workflow states between the API enum and the app enum in both directions, returning
 * null for null input.
 */
package com.miririx.api.contributor.models.mappers

import app.core.ApiWorkflowState
import app.core.WorkflowState
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object WorkflowStateEnumMapper {
    @JvmStatic
    fun from(source: ApiWorkflowState?): WorkflowState? {
        if (source == null) return null

        return when (source) {
            ApiWorkflowState.CREATED -> WorkflowState.CREATED
            // UPLOADED folds into CREATED, so converting it to the app enum and back yields
            // CREATED, not UPLOADED.
            ApiWorkflowState.UPLOADED -> WorkflowState.CREATED
            ApiWorkflowState.INGESTED -> WorkflowState.COMPLETE
            ApiWorkflowState.FAILED -> WorkflowState.FAILED
        }
    }

    @JvmStatic
    fun from(source: WorkflowState?): ApiWorkflowState? {
        if (source == null) return null

        return when (source) {
            WorkflowState.CREATED -> ApiWorkflowState.CREATED
            // COMPLETE goes back to INGESTED, mirroring the forward mapping.
            WorkflowState.COMPLETE -> ApiWorkflowState.INGESTED
            WorkflowState.FAILED -> ApiWorkflowState.FAILED
            else -> null
        }
    }
}
