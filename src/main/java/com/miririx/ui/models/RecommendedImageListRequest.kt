/*
 * Carries the query for recommended images: the source type is required, while activity type,
 * country, language, include list and image fields are optional and default to null.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.RecentActivityTypeEnum
import com.miririx.ui.enums.RecommendedMediaSourceTypeEnum

/**
 * Request object to fetch recommended images along with fields
 */
@Instrumented
data class RecommendedImageListRequest(
    val type: RecommendedMediaSourceTypeEnum,
    val activityType: RecentActivityTypeEnum? = null,
    val country: String? = null,
    val language: String? = null,
    val include: List<String>? = null,
    private val imageFields: List<String>? = null
) {
    val fields: List<String>?
        get() = imageFields
}
