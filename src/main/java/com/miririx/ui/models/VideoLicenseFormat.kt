/*
 * Describes one video license option parsed from JSON through Gson's SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * change together. Nullable enums travel as a presence int followed by the enum constant's name,
 * and the boolean travels as 0 or 1.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.common.gson.adapters.IntStringToBooleanTypeAdapter
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

@Instrumented
data class VideoLicenseFormat(
        @SerializedName("format") var format: VideoFileTypeEnum? = null,
        @SerializedName("size") var size: VideoSizeTypeEnum? = null,
        @SerializedName("text_id") var sizeFormat: VideoSizeFormatTypeEnum? = null,
        @SerializedName("description") override var description: String? = null,
        @SerializedName("min_resolution") override var minResolution: Int = 0,
        @SerializedName("media_type") override var mediaType: MediaTypeEnum? = null,
        @SerializedName("is_purchaseable") @JsonAdapter(IntStringToBooleanTypeAdapter::class) override var isPurchasable: Boolean = false
) : LicenseFormat(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable enum is written as a lone 0 when null, or as 1 followed by its name. For
        // example, a null format adds one int, while a set format adds an int and a string.
        if (this.format == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(this.format!!.name)
        }

        if (this.size == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(this.size!!.name)
        }

        if (this.sizeFormat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(this.sizeFormat!!.name)
        }

        // Parcel.writeString accepts null on its own, so description needs no presence flag.
        parcel.writeString(this.description)
        parcel.writeInt(this.minResolution)

        if (this.mediaType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(this.mediaType!!.name)
        }

        parcel.writeInt(if (this.isPurchasable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Instrumented
    class Creator : Parcelable.Creator<VideoLicenseFormat> {
        override fun createFromParcel(parcel: Parcel): VideoLicenseFormat {

            // Reads mirror the write order exactly. A stored name that matches no constant makes
            // valueOf throw IllegalArgumentException.
            val format: VideoFileTypeEnum? = if (parcel.readInt() == 0) null else VideoFileTypeEnum.valueOf(parcel.readString()!!)
            val size: VideoSizeTypeEnum? = if (parcel.readInt() == 0) null else VideoSizeTypeEnum.valueOf(parcel.readString()!!)
            val sizeFormat: VideoSizeFormatTypeEnum? = if (parcel.readInt() == 0) null else VideoSizeFormatTypeEnum.valueOf(parcel.readString()!!)
            val description: String? = parcel.readString()
            val minResolution: Int = parcel.readInt()
            val mediaType: MediaTypeEnum? = if (parcel.readInt() == 0) null else MediaTypeEnum.valueOf(parcel.readString()!!)
            // Any nonzero int reads as true, which matches the 1 written for true.
            val isPurchasable: Boolean = parcel.readInt() != 0

            return VideoLicenseFormat(format, size, sizeFormat, description, minResolution, mediaType, isPurchasable)
        }

        override fun newArray(size: Int): Array<VideoLicenseFormat?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoLicenseFormat> = Creator()
    }
}
