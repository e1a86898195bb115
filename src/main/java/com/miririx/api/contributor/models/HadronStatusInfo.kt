/*
 * Holds the review state of one item as parsed by Gson: a review status, suspended, submitted and
 * ip_reviewed flags, and optional rejection reasons and review time.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.MediaStatus

/**
 * The review time stays a raw nullable string and is not parsed into a date here.
 */
@Instrumented
data class HadronStatusInfo(
    @SerializedName("review") val reviewStatus: MediaStatus,
    @SerializedName("suspended") val isSuspended: Boolean,
    @SerializedName("submitted") val isSubmitted: Boolean,
    @SerializedName("ip_reviewed") val ipReviewed: Boolean,
    @SerializedName("review_rejection_reasons") val reviewRejectionReason: List<String>?,
    @SerializedName("review_datetime") val reviewDatetime: String?,
)
