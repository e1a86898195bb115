package com.miririx.api.studio.models.request

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.RecentActivityTypeEnum

/**
 * Request object for deleting recent searches
 */
@Instrumented
data class UserRecentSearchesDeleteRequest(
    var activityType: RecentActivityTypeEnum? = null
)
