/*
 * Holds an image item from a notification payload, filled from JSON by field name, and acts as its
 * own Assets so callers reach its renditions through assets. getSize and setSize map each of five
 * PhotoSize constants to one ImageSize field. Any other source type reads as null, and writes with
 * it are dropped.
 */
package com.miririx.api.publicv2.models

import app.core.Assets
import app.core.ImageSource
import app.core.NotificationMedia as Item
import app.core.MediaType
import app.core.ImageSizeType as PhotoSize
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class NotificationImage(
    @SerializedName("id") override var id: String? = null,
    @SerializedName(value = "added_time", alternate = ["added_date"]) override var addedDate: Date? = null,
    @SerializedName("reject_reasons") override var rejectReasons: List<RejectReason>? = null,
    @SerializedName("preview") var preview: ImageSize? = null,
    @SerializedName("small_thumb") var smallThumb: ImageSize? = null,
    @SerializedName("large_thumb") var largeThumb: ImageSize? = null,
    @SerializedName("small") var small: ImageSize? = null,
    @SerializedName("medium") var medium: ImageSize? = null
) : Item, app.core.Assets {
    /**
     * This is not a constructor parameter, so copy() and equals() ignore it; it starts as IMAGE.
     */
    override var type: MediaType? = MediaType.IMAGE

    /**
     * Returns the instance itself, so reads and writes through assets touch these same fields.
     */
    override val assets: Assets get() = this

    override fun getSize(sizeType: ImageSource): ImageSize? {
        if (sizeType !is PhotoSize) return null
        var size: ImageSize? = null
        // For example, THUMB_LARGE returns largeThumb. Any PhotoSize constant outside the five
        // listed cases falls to else and returns null.
        when (sizeType) {
            PhotoSize.PREVIEW_450 -> size = preview
            PhotoSize.THUMB_LARGE -> size = largeThumb
            PhotoSize.THUMB_SMALL -> size = smallThumb
            PhotoSize.SMALL -> size = small
            PhotoSize.MEDIUM -> size = medium
            else -> {}
        }
        return size
    }

    override fun setSize(sizeType: ImageSource, size: ImageSize?) {
        // A source that is not a PhotoSize is ignored silently. Passing null for size clears the
        // matching field.
        if (sizeType !is PhotoSize) return
        when (sizeType) {
            PhotoSize.PREVIEW_450 -> preview = size
            PhotoSize.THUMB_LARGE -> largeThumb = size
            PhotoSize.THUMB_SMALL -> smallThumb = size
            PhotoSize.SMALL -> small = size
            PhotoSize.MEDIUM -> medium = size
            else -> {}
        }
    }
}
