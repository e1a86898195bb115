package com.miririx.api.contributor.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Defines Metadata status information
 *
 * @property status
 */
@Instrumented
data class MetadataStatus(

        @SerializedName("mainStatus")
        val status: String? = null

)
