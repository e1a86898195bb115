/*
 * Pairs a related resource's id with its included media type; neither may be null.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.IncludedMediaType

@Instrumented
data class RelationshipItem(
    val type: IncludedMediaType,
    val id: String
)
