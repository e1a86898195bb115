package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import app.core.SizeDimensions as ImageSizeInfo
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageSize(
    @SerializedName("width") override var width: Int = 0,
    @SerializedName("height") override var height: Int = 0,
    @SerializedName("url") var url: String? = null

)
    : ImageSizeInfo, Parcelable {

    /**
     * Describe the kinds of special objects contained in the marshaled representation of this
     * instance.
     *
     * @return a bitmask indicating the set of special object types marshaled by the Parcelable
     */
    override fun describeContents() = 0

    /**
     * Write the instance’s fields to the given Parcel.
     *
     * @param dest a Parcel to which to write this instance
     * @param flags Indicates how the instance should be written
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field order here must match the read order in createFromParcel: width, height, then url.
        dest.writeInt(width)
        dest.writeInt(height)
        // A null url is written and read back as null.
        dest.writeString(url)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Reads fields positionally in the same order writeToParcel writes them; changing one side
     * alone would mix up width and height.
     */
    class Creator : Parcelable.Creator<ImageSize> {

        /**
         * Construct an instance from the given Parcel.
         *
         * @param parcel to read the instance’s fields from
         */
        override fun createFromParcel(parcel: Parcel) = ImageSize(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        /**
         * Construct an array of ImageSize items.
         *
         * @param size that the array will be initialized with
         */
        override fun newArray(size: Int) = arrayOfNulls<ImageSize>(size)

    }
}
