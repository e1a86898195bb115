/*
 * Describes one image license option: file format, size and size format, plus the description,
 * minimum resolution, media type and purchasable flag that it overrides from LicenseFormat. Gson
 * fills it from JSON through the SerializedName keys; the key text_id feeds sizeFormat, and
 * is_purchaseable goes through IntStringToBooleanTypeAdapter into a Boolean. For Android
 * parcelling, each nullable enum is written as a 0/1 presence int followed by its constant name.
 * CREATOR rebuilds the fields with valueOf in the same order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable.Creator
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.gson.adapters.IntStringToBooleanTypeAdapter
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

@Instrumented
data class ImageLicenseFormat(
        @SerializedName("format")
        var format: ImageFileTypeEnum?,
        @SerializedName("size")
        var size: ImageSizeTypeEnum?,
        @SerializedName("text_id")
        var sizeFormat: ImageSizeFormatTypeEnum?,
        @SerializedName("description")
        override var description: String?,
        @SerializedName("min_resolution")
        override var minResolution: Int,
        @SerializedName("media_type")
        override var mediaType: MediaTypeEnum?,
        @JsonAdapter(IntStringToBooleanTypeAdapter::class)
        @SerializedName("is_purchaseable")
        override var isPurchasable: Boolean
) : LicenseFormat() {

    /**
     * Defaults for an empty instance: every nullable field is null, minResolution is 0 and
     * isPurchasable is false.
     */
    constructor() : this(
            null,
            null,
            null,
            null,
            0,
            null,
            false
    )

    /**
     * Enums are written by name, not by ordinal, so reordering constants keeps parcels readable.
     * Renaming or removing a constant makes the reader's valueOf throw IllegalArgumentException.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (format == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(format!!.name)
        }
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(size!!.name)
        }
        if (sizeFormat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sizeFormat!!.name)
        }
        // description has no presence flag because writeString records null itself and readString
        // returns it as null.
        dest.writeString(description)
        dest.writeInt(minResolution)
        if (mediaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(mediaType!!.name)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isPurchasable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Creator<ImageLicenseFormat> = object : Creator<ImageLicenseFormat> {
            // Field order here must match writeToParcel exactly: three flagged enums, then
            // description, minResolution, the flagged mediaType and the purchasable int. The !!
            // after readString relies on a flag of 1 always being followed by a non-null name.
            override fun createFromParcel(parcel: Parcel): ImageLicenseFormat {
                val licenseFormat = ImageLicenseFormat(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageFileTypeEnum.valueOf(parcel.readString()!!)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageSizeTypeEnum.valueOf(parcel.readString()!!)
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ImageSizeFormatTypeEnum.valueOf(parcel.readString()!!)
                        },
                        parcel.readString(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            MediaTypeEnum.valueOf(parcel.readString()!!)
                        },
                        parcel.readInt() != 0
                )
                return licenseFormat
            }

            override fun newArray(size: Int): Array<ImageLicenseFormat?> {
                return arrayOfNulls(size)
            }
        }
    }
}
