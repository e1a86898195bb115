/*
 * Wraps a single mutable activity type that defaults to null when not set.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.RecentActivityTypeEnum

data class UserRecentSearchesListRequest (
    var activityType:  RecentActivityTypeEnum ?= null
)
