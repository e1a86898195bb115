/*
 * Binds the generic single-item included response to Video through its class token.
 */
package com.miririx.api.studio.models.response

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.studio.models.Video

@Instrumented
class VideoGetResponse : IncludedRelationResponse<Video>(Video::class.java)
