/*
 * The result of a multi-delete: optional summary counts plus per-item details, which default to an
 * empty list.
 */
package com.miririx.api.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * These fields have no SerializedName, so Gson matches them by their own names under its naming
 * policy.
 */
@Instrumented
data class MediaMultiDeleteResponse(
    var summary: MediaMultiDeleteSummary? = null,
    var media: List<MediaMultiDeleteMediaDetails> = emptyList(),
)
