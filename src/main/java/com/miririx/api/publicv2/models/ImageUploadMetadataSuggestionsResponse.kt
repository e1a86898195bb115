package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ImageUploadMetadataSuggestionsResponse(
    @SerializedName("keywords") var keywords: List<String> = arrayListOf()
) : Parcelable {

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
        // Only the keywords list is written, so the parcel holds exactly one string list.
        dest.writeStringList(keywords)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<ImageUploadMetadataSuggestionsResponse> {

        /**
         * Construct an instance from the given Parcel.
         *
         * @param parcel to read the instance’s fields from
         */
        override fun createFromParcel(parcel: Parcel): ImageUploadMetadataSuggestionsResponse {
            // createStringArrayList returns null only if a null list was written; writeToParcel
            // writes keywords, which is non-null, so the assertion holds for parcels written by
            // this class.
            return ImageUploadMetadataSuggestionsResponse(parcel.createStringArrayList()!!)
        }

        /**
         * Construct an array of ImageUploadMetadataSuggestionsResponse items.
         *
         * @param size that the array will be initialized with
         */
        override fun newArray(size: Int): Array<ImageUploadMetadataSuggestionsResponse?> {
            // Array slots start as null until filled by the caller.
            return arrayOfNulls(size)
        }
    }
}
