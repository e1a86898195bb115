/*
 * Parcelable Gson wrapper nesting the "original" asset's details; Parcelize parcels that field
 * through ReleaseAssetDetails' own Parcelable implementation.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class ReleaseAssets(
        @SerializedName("original")
        var original: ReleaseAssetDetails? = null
) : Parcelable {
    // Default constructor
    constructor() : this(null)
}
