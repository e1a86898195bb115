/*
 * Parcelable Gson model wrapping one nullable url string, parceled by hand: writeToParcel writes
 * only that string, and Creator reads it back in the same order.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Url(
        @SerializedName("url")
        var url: String? = null
) : Parcelable {
    // Default constructor
    constructor() : this(null)

    /**
     * Zero, because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(url)
    }

    @Instrumented
    class Creator : Parcelable.Creator<Url> {
        override fun createFromParcel(parcel: Parcel) = Url(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Url>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field for the Android Parcelable runtime.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Url> = Creator()
    }
}
