/*
 * Gives a named, non-generic type for a list response of String suggestions.
 */
package com.miririx.api.publicv2.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.response.BaseListResponse

@Instrumented
class ImageSuggestionListResponse : BaseListResponse<String>()
