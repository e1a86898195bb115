package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Holds only the "original" asset, which stays null when the response omits it.
 */
@Instrumented
data class ReleaseAssets(
        @SerializedName("original")
        var original: ReleaseAssetDetails? = null
) {
    // Default constructor
    constructor() : this(null)
}
