/*
 * Carries the query for recommended videos: a required source type plus optional country,
 * language, include list and video fields, each defaulting to null.
 */
package com.miririx.ui.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.RecommendedMediaSourceTypeEnum

/**
 * Request for recommended videos along with requested fields
 */
@Instrumented
data class RecommendedVideoListRequest(
    val type: RecommendedMediaSourceTypeEnum,
    val country: String? = null,
    val language: String? = null,
    val include: List<String>? = null,
    private val videoFields: List<String>? = null
) {
    val fields: List<String>?
        get() = videoFields
}
