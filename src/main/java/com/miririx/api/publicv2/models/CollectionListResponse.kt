/*
 * Wraps a mutable, nullable list of Collection items that stays null until it is assigned.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CollectionListResponse(
    var data: List<Collection>? = null
)
