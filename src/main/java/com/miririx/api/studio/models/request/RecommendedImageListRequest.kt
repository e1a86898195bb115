/*
 * Holds the parameters of a recommended-image list query. Only the source type is required, and
 * every other filter defaults to null so callers set just what they need.
 */
package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.RecentActivityTypeEnum
import com.miririx.api.studio.enums.RecommendedMediaSourceTypeEnum

@Instrumented
data class RecommendedImageListRequest(
   val type: RecommendedMediaSourceTypeEnum,
   val activityType: RecentActivityTypeEnum? = null,
   val country: String? = null,
   val language: String? = null,
   val include: List<String>? = null,
   val imageFields: List<String>? = null
)
