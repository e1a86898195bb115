/*
 * Carries a video's webm and mp4 URL strings; either stays null when its JSON key is absent.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoUrls(
    @SerializedName(value = "webm") var webm: String? = null,
    @SerializedName(value = "mp4") var mp4: String? = null
)
