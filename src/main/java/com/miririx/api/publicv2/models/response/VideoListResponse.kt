package com.miririx.api.publicv2.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.Video

/**
 * Deserialization class of the response JSON with a list of videos.
 */
@Instrumented
class VideoListResponse(
    @SerializedName("data") val videos: List<Video>,
    @SerializedName("total_count") val totalCount: Int
)
