package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.RecentMediaSourceTypeEnum

/**
 * RecentImageListRequest
 */
@Instrumented
data class RecentImageListRequest(
    val type: RecentMediaSourceTypeEnum,
    val language: String? = null,
    val include: List<String>? = null,
    val imageFields: List<String>? = null,
)
