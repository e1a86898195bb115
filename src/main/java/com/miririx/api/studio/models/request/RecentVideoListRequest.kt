package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum

/**
 * RecentVideoListRequest
 */
@Instrumented
data class RecentVideoListRequest(
    val type: RecentMediaSourceTypeEnum,
    val language: String? = null,
    val include: List<String>? = null,
    val videoFields: List<String>? = null,
)
