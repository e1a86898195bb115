package com.miririx.api.publicv2.models.response

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Empty response from the public API.
 */
@Instrumented
class ResubmitResponse
