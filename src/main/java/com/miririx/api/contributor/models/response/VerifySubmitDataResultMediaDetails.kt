/*
 * Groups the per-field verification details of one media item: keywords, title and releases, each
 * its own model.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VerifySubmitDataResultMediaDetails(
    @SerializedName("keywords")
    val keywords: VerifySubmitMediaKeywords,
    @SerializedName("title")
    val title: VerifySubmitMediaTitle,
    @SerializedName("releases")
    val releases: VerifySubmitMediaReleases
)
