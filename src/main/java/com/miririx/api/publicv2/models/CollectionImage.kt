/*
 * Collection entry for an image, mapped from JSON, accepting either added_time or added_date for
 * the date.
 */
package com.miririx.api.publicv2.models

import app.core.Assets
import app.core.MediaType
import app.core.CollectionMedia
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class CollectionImage(
    @field:SerializedName("id")
    override var id: String? = null,

    @field:SerializedName(value = "added_time", alternate = ["added_date"])
    override var addedDate: Date? = null,

) : CollectionMedia {

    /**
     * Set to null and cannot be reassigned.
     */
    override val assets: Assets? = null

    /**
     * Declared outside the constructor, so copy() and equals() ignore it.
     */
    override var type: MediaType? = MediaType.IMAGE
}
