package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Gson fills these fields by JSON key, and a missing key leaves the field null.
 */
@Instrumented
data class ReleaseAssetDetails(
        @SerializedName("filename")
        var filename: String? = null,
        @SerializedName("format")
        var format: String? = null
) {
    // Default constructor
    constructor() : this(null, null)
}
