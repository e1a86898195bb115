/*
 * Holds up to three optional image size variants and lets callers pick one by ImageSizeTypeEnum.
 * It is Parcelable so it can travel through Android Bundles or Intents. Each variant is written as
 * a 0/1 presence int, followed by the ImageSize's own parcel data when it is present. CREATOR
 * reads the variants back in the same order: thumb260, preview600, preview1500.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ImageSizeTypeEnum

@Instrumented
data class ImageDisplays(
        var thumb260: ImageSize?,
        var preview600: ImageSize?,
        var preview1500: ImageSize?
) : Parcelable {
    /**
     * Maps a size type to the stored variant: THUMB_SMALL gives thumb260, PREVIEW_450 gives
     * preview600 and PREVIEW_1000 gives preview1500. Any other constant returns null, and so does
     * a variant that was never set.
     */
    fun getSizeByType(type: ImageSizeTypeEnum): ImageSize? = when (type) {
        ImageSizeTypeEnum.THUMB_SMALL -> this.thumb260
        ImageSizeTypeEnum.PREVIEW_450 -> this.preview600
        ImageSizeTypeEnum.PREVIEW_1000 -> this.preview1500
        else -> null
    }

    /**
     * No-argument constructor that leaves all three variants null, so getSizeByType returns null
     * for every type until the fields are assigned.
     */
    constructor() : this(
            null,
            null,
            null
    )

    /**
     * The nested ImageSize is written inline with its own writeToParcel, not with writeParcelable,
     * so no class name goes into the parcel and the reader must call ImageSize.CREATOR directly.
     * The 0 or 1 flag before each variant tells the reader whether any data follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (thumb260 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            thumb260!!.writeToParcel(dest, flags)
        }
        if (preview600 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preview600!!.writeToParcel(dest, flags)
        }
        if (preview1500 == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preview1500!!.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Creator<ImageDisplays> = object : Creator<ImageDisplays> {
            // Reads the three flag-plus-payload blocks in the exact order writeToParcel wrote
            // them; reordering either side would shift the stream and misread every later field.
            override fun createFromParcel(parcel: Parcel): ImageDisplays {
                return ImageDisplays(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageSize.CREATOR.createFromParcel(parcel)
                        }
                        ,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageSize.CREATOR.createFromParcel(parcel)
                        }
                        ,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageSize.CREATOR.createFromParcel(parcel)
                        }
                )
            }

            override fun newArray(size: Int): Array<ImageDisplays?> {
                return arrayOfNulls(size)
            }
        }
    }
}
