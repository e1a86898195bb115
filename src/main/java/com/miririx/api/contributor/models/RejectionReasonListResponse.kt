package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 *   A list of RejectionReason records.
 **/
@Instrumented
class RejectionReasonListResponse : ArrayList<RejectionReason>()
