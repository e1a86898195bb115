/*
 * Carries just the order id to fetch; it does not implement Request.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OrderGetRequest(
    var id: String,
)
