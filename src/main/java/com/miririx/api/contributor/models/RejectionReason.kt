/*
 * Holds one rejection reason read from JSON: id, title, description and a reference URL, each a
 * nullable string that defaults to null.
 */
package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RejectionReason(
        @SerializedName("id") var id: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("reference_url") var referenceUrl: String? = null
)
