/*
 * Gson model for the visitor_id and visit_id fields; each stays null when absent.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CreateVisitorResponse(
    @field:SerializedName("visitor_id") var visitorId: String? = null,
    @field:SerializedName("visit_id") var visitId: String? = null
)
