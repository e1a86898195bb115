package com.miririx.api.publicv2.models.response

import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.Video2

/**
 * Paged list whose items deserialize as Video2.
 */
@Instrumented
class CollectionItemListResponse() : BaseListResponse<Video2>()
