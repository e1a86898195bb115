package com.miririx.api.publicv2.models.response

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.models.Category

/**
 * Deserialization class of the response JSON from the public API for APIs that return list of video categories.
 */
@Instrumented
class VideoCategoryListResponse() : BaseListResponse<Category>()
