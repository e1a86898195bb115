/*
 * Carries the object that Gson reads from the errors key of VerifySubmitMediaReleases.
 */
package com.miririx.api.contributor.models.response

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The list holds strings read from the upper-case key REJECTED_RELEASES.
 */
@Instrumented
data class VerifySubmitMediaReleasesErrors(
    @SerializedName(value = "REJECTED_RELEASES") val rejectedReleases: List<String>
)
