/*
 * Holds the video kind of notification media: an id, media type, date added, rejection reasons,
 * one thumbnail, a preview URL and the original file name. getSize and setSize map
 * VideoImageSizeTypeEnum.THUMB onto the thumb field for code that works through MediaAssets, and
 * getAssets hands out the object itself. writeToParcel and Creator.createFromParcel must keep one
 * shared field order, with a 0/1 flag before type, the reason list and thumb.
 * getRejectionReasonIds flattens the rejection reasons into their reason strings.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.VideoImageSizeTypeEnum
import app.core.ImageSource
import com.miririx.ui.interfaces.MediaAssets
import java.util.Date

@Instrumented
data class NotificationVideo(
    override var id: String? = null,
    override var type: MediaTypeEnum? = MediaTypeEnum.VIDEO,
    override var addedDate: Date? = null,
    override var rejectionReasons: List<MediaRejectionReason>? = null,
    var thumb: ImageSize? = null,
    var videoPreviewUrl: String? = null,
    var originalFileName: String? = null
): NotificationMedia(), MediaAssets, Parcelable {
    override fun getAssets(): MediaAssets = this

    /**
     * A null list gives an empty list, and reasons whose reason is null are dropped; for example,
     * reasons "a", null and "b" give ["a", "b"].
     */
    fun getRejectionReasonIds(): List<String> {
        return rejectionReasons?.mapNotNull { it.reason } ?: emptyList()
    }

    /**
     * Only VideoImageSizeTypeEnum.THUMB yields a value; any other ImageSource gives null.
     */
    override fun getSize(imageSizeType: ImageSource): ImageSize? {
        if (!(imageSizeType is com.miririx.ui.enums.VideoImageSizeTypeEnum)) {
            return null
        } else {
            when (imageSizeType) {
                com.miririx.ui.enums.VideoImageSizeTypeEnum.THUMB -> return thumb
                else -> return null
            }
        }
    }

    /**
     * There is no type check first: any value other than THUMB matches no branch and leaves thumb
     * unchanged.
     */
    override fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?) {
        when (imageSizeType) {
            com.miririx.ui.enums.VideoImageSizeTypeEnum.THUMB -> this.thumb = imageSize
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order: id, type flag and name, date, reasons flag with count and records, thumb flag and
     * record, then the two strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type?.name)
        }

        dest.writeSerializable(addedDate)

        val reasonsList = rejectionReasons
        if (reasonsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reasonsList.size)
            reasonsList.forEach { r ->
                r.writeToParcel(dest, flags)
            }
        }

        val thumb = thumb
        if (thumb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumb.writeToParcel(dest, flags)
        }

        // These strings are written without flags because writeString and readString already carry
        // null.
        dest.writeString(videoPreviewUrl)
        dest.writeString(originalFileName)
    }

    @Instrumented
    class Creator : Parcelable.Creator<NotificationVideo> {
        /**
         * Reads fields in writeToParcel's order; changing either method alone breaks unparceling.
         */
        override fun createFromParcel(parcel: Parcel): NotificationVideo {
            val id = parcel.readString()

            val typeNotNull = parcel.readInt() != 0
            // valueOf throws if the stored name is not a MediaTypeEnum constant.
            val type = if (typeNotNull) MediaTypeEnum.valueOf(parcel.readString()!!) else null

            val addedDate = parcel.readSerializable() as Date?

            val rejectionReasonsNotNull = parcel.readInt() != 0
            val rejectionReasons = if (rejectionReasonsNotNull) {
                val rejectionReasonsCount = parcel.readInt()
                // One reason record is read per counted index, so a count of zero gives an empty
                // list.
                MutableList(rejectionReasonsCount) { MediaRejectionReason.CREATOR.createFromParcel(parcel) }
            } else null

            val thumbNotNull = parcel.readInt() != 0
            val thumb = if (thumbNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            val videoPreviewUrl = parcel.readString()

            val originalFilename = parcel.readString()

            return NotificationVideo(id, type, addedDate, rejectionReasons, thumb, videoPreviewUrl, originalFilename)
        }

        override fun newArray(size: Int): Array<NotificationVideo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationVideo> = Creator()
    }
}
