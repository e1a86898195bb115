/*
 * Holds the image kind of notification media: an id, media type, date added, rejection reasons and
 * five optional ImageSize renditions. getSize and setSize map an ImageSizeTypeEnum value to one of
 * the five rendition fields, so code that works through MediaAssets can reach a rendition without
 * naming fields; getAssets hands out the object itself for that. writeToParcel and
 * Creator.createFromParcel are a pair that must write and read the same fields in the same order,
 * putting a 0/1 int flag before each nullable value. The companion's CREATOR exposes that Creator
 * to Android's parcel machinery.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import app.core.ImageSource
import com.miririx.ui.interfaces.MediaAssets
import java.util.Date

@Instrumented
data class NotificationImage (
    override var id: String? = null,
    override var type: MediaTypeEnum? = MediaTypeEnum.IMAGE,
    override var addedDate: Date? = null,
    override var rejectionReasons: List<MediaRejectionReason>? = null,
    var preview: com.miririx.ui.models.ImageSize? = null,
    var smallThumb: ImageSize? = null,
    var largeThumb: ImageSize? = null,
    var small: ImageSize? = null,
    var medium: ImageSize? = null
) : NotificationMedia(), MediaAssets, Parcelable {
    override fun getAssets(): MediaAssets = this

    /**
     * Any ImageSource that is not an ImageSizeTypeEnum gives null, as does any enum constant
     * without a matching field; for example, PREVIEW_450 returns preview and THUMB_SMALL returns
     * smallThumb.
     */
    override fun getSize(imageSizeType: ImageSource): ImageSize? {
        if (!(imageSizeType is com.miririx.ui.enums.ImageSizeTypeEnum)) {
            return null
        } else {
            when (imageSizeType) {
                com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_450 -> {
                    return preview
                }

                com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_LARGE -> {
                    return largeThumb
                }

                com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_SMALL -> {
                    return smallThumb
                }

                com.miririx.ui.enums.ImageSizeTypeEnum.SMALL -> {
                    return small
                }

                com.miririx.ui.enums.ImageSizeTypeEnum.MEDIUM -> {
                    return medium
                }

                else -> return null
            }
        }
    }

    /**
     * Mirrors getSize: other ImageSource types and unmapped constants are ignored, and passing
     * null clears the matching rendition.
     */
    override fun setSize(imageSizeType: ImageSource, imageSize: ImageSize?) {
        if (!(imageSizeType is com.miririx.ui.enums.ImageSizeTypeEnum)) {
            return
        }
        when (imageSizeType) {
            com.miririx.ui.enums.ImageSizeTypeEnum.PREVIEW_450 -> preview = imageSize
            com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_LARGE -> largeThumb = imageSize
            com.miririx.ui.enums.ImageSizeTypeEnum.THUMB_SMALL -> smallThumb = imageSize
            com.miririx.ui.enums.ImageSizeTypeEnum.SMALL -> small = imageSize
            com.miririx.ui.enums.ImageSizeTypeEnum.MEDIUM -> medium = imageSize
            else -> {}
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: id, type flag and name, date, reasons flag with count and records, then a flag and
     * record for preview, smallThumb, largeThumb, small and medium in that order; createFromParcel
     * reads the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)

        // A 0 flag marks null; otherwise 1 is followed by the enum name, which the reader turns
        // back with valueOf.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type?.name)
        }

        dest.writeSerializable(addedDate)
        // The property is copied to a local so the null check smart-casts; a mutable property
        // cannot be smart-cast.
        val reasonsList = rejectionReasons
        if (reasonsList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes first so the reader knows how many records follow; for example, two
            // reasons are written as 1, 2 and then two records, while an empty list is written as
            // 1, 0 and comes back as an empty list rather than null.
            dest.writeInt(reasonsList.size)
            reasonsList.forEach { r ->
                r.writeToParcel(dest, flags)
            }
        }

        val preview = preview
        if (preview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preview.writeToParcel(dest, flags)
        }

        val smallThumb = smallThumb
        if (smallThumb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            smallThumb.writeToParcel(dest, flags)
        }

        val largeThumb = largeThumb
        if (largeThumb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            largeThumb.writeToParcel(dest, flags)
        }

        val small = small
        if (small == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            small.writeToParcel(dest, flags)
        }

        val medium = medium
        if (medium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            medium.writeToParcel(dest, flags)
        }
    }
    @Instrumented
    class Creator : Parcelable.Creator<NotificationImage> {
        /**
         * Every read must match writeToParcel's order; reading one field out of place shifts all
         * later values.
         */
        override fun createFromParcel(parcel: Parcel): NotificationImage {
            val id = parcel.readString()

            val typeNotNull = parcel.readInt() != 0
            // valueOf throws if the stored name matches no MediaTypeEnum constant.
            val type = if (typeNotNull) MediaTypeEnum.valueOf(parcel.readString()!!) else null

            val addedDate = parcel.readSerializable() as Date?

            val rejectionReasonsNotNull = parcel.readInt() != 0
            val rejectionReasons = if (rejectionReasonsNotNull) {
                val rejectionReasonsCount = parcel.readInt()
                // Builds the list by calling the reason creator once per index, consuming exactly
                // the records that were written.
                MutableList(rejectionReasonsCount) { MediaRejectionReason.CREATOR.createFromParcel(parcel) }
            } else null


            val previewNotNull = parcel.readInt() != 0
            val preview = if (previewNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            val smallThumbNotNull = parcel.readInt() != 0
            val smallThumb = if (smallThumbNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            val largeThumbNotNull = parcel.readInt() != 0
            val largeThumb = if (largeThumbNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            val smallNotNull = parcel.readInt() != 0
            val small = if (smallNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            val mediumNotNull = parcel.readInt() != 0
            val medium = if (mediumNotNull) com.miririx.ui.models.ImageSize.CREATOR.createFromParcel(parcel) else null

            return NotificationImage(id, type, addedDate, rejectionReasons, preview, smallThumb, largeThumb, small, medium)
        }

        override fun newArray(size: Int): Array<NotificationImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, the form Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationImage> = Creator()
    }
}
