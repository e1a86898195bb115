/*
 * Gson model of a submit reply with accepted ids, batch-level error strings, and per-item error
 * lists keyed by string.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every parameter has a default, so a no-arg constructor exists and fields missing from the JSON
 * stay empty instead of null.
 */
@Instrumented
data class MediaUploadSubmitResponse(
    @SerializedName("success") var successIds: List<String> = arrayListOf(),
    @SerializedName("batch_errors") var batchErrors: List<String> = arrayListOf(),
    @SerializedName("item_errors") var itemErrors: Map<String, List<String>> = linkedMapOf()
)
