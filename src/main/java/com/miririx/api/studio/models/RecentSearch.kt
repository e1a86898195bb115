/*
 * Holds a past search query and the media type searched; both fields may be null.
 */
package com.miririx.api.studio.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.enums.MediaTypeEnum

@Instrumented
data class RecentSearch(var query: String? = null, var searchAssetType: MediaTypeEnum? = null)
