/*
 * Holds the parameters of a recommended-video list query. Only the source type is required, and
 * every other filter defaults to null.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.RecommendedMediaSourceTypeEnum

@Instrumented
data class RecommendedVideoListRequest(
    val type: RecommendedMediaSourceTypeEnum,
    val country: String? = null,
    val language: String? = null,
    val include: List<String>? = null,
    val videoFields: List<String>? = null
)
