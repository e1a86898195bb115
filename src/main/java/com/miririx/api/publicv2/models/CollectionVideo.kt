package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import app.core.MediaType
import app.core.CollectionMedia
import com.miririx.api.publicv2.models.VideoAssets
import java.util.Date

/**
 * A CollectionMedia entry inside a collection; addedDate accepts either added_time or added_date from JSON.
 */
@Instrumented
data class CollectionVideo(
    @SerializedName("id")
    override var id: String? = null,

    @SerializedName(value = "added_time", alternate = ["added_date"])
    override var addedDate: Date? = null
) : CollectionMedia{

    // Populated by Gson during deserialization
    override var assets: VideoAssets? = null
        /**
         * Only deserialization sets assets, so callers can read but not assign it.
         */
        private set

    /**
     * Type defaults to VIDEO since this class only models video entries.
     */
    override var type: MediaType? = MediaType.VIDEO


}
