package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Specifies summary of media items' status in application
 *
 * @property images
 * @property videos
 */
@Instrumented
data class MediaSummary(

    @SerializedName("images")
    var images: MediaSummaryDetails? = null,

    @SerializedName("videos")
    var videos: MediaSummaryDetails? = null

)
