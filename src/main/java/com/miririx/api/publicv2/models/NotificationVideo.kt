/*
 * Holds a video item from a notification payload and acts as its own Assets, like the image model
 * but with a single rendition. Only the THUMB video size maps to a field. Every other source reads
 * as null, and writes with it are ignored.
 */
package com.miririx.api.publicv2.models

import app.core.Assets
import app.core.ImageSource
import app.core.NotificationMedia as Item
import app.core.MediaType
import app.core.PublicVideoImageSizeType as VideoSize
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class NotificationVideo(
    @SerializedName("id") override var id: String? = null,
    @SerializedName(value = "added_time", alternate = ["added_date"]) override var addedDate: Date? = null,
    @SerializedName("reject_reasons") override var rejectReasons: List<RejectReason>? = null,
    @SerializedName("thumb_jpg") var thumb: ImageSize? = null
) : Item, app.core.Assets {
    /**
     * This is not a constructor parameter, so copy() and equals() ignore it; it starts as VIDEO.
     */
    override var type: MediaType? = MediaType.VIDEO

    override val assets: Assets get() = this

    override fun getSize(sizeType: ImageSource): ImageSize? {
        if (sizeType !is VideoSize) return null
        // A THUMB read returns null if thumb was never set.
        if (sizeType == VideoSize.THUMB) {
            return thumb
        }
        return null
    }

    /**
     * Unlike the image model, size is non-null here, so this method cannot clear thumb.
     */
    override fun setSize(sizeType: ImageSource, size: ImageSize) {
        if (sizeType !is VideoSize) return
        if (sizeType == VideoSize.THUMB) {
            thumb = size
        }
    }
}
