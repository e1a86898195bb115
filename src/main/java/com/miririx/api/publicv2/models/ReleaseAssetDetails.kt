/*
 * Parcelable Gson model for one asset's filename and format, both nullable so that absent JSON
 * keys stay null.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

/**
 * The no-argument constructor leaves both fields null.
 */
@Instrumented
@Parcelize
data class ReleaseAssetDetails(
        @SerializedName("filename")
        var filename: String? = null,
        @SerializedName("format")
        var format: String? = null
) : Parcelable {
    // Default constructor
    constructor() : this(null, null)
}
