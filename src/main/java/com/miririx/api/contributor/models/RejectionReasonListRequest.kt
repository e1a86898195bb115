package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 *   Request for the rejection reasons with the given ids, in the given language.
 **/
@Instrumented
data class RejectionReasonListRequest (
  val language: String,
  val id:List<String>
)
