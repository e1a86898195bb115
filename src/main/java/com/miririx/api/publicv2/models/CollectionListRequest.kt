/*
 * Immutable value holding a contributor ID, a sort key and an optional fields string that defaults
 * to null.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CollectionListRequest(
    val contributorId: String,
    val sortBy: String,
    val fields: String? = null
)
