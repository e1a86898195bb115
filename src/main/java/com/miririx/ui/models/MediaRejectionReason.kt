/*
 * Carries one nullable rejection reason text and writes it into, and reads it back from, an
 * Android Parcel so it can pass between components.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MediaRejectionReason(
    var reason: String? = null
): Parcelable {

    /**
     * Reads the single string that writeToParcel writes, so a null reason comes back as null.
     */
    constructor(source: Parcel) : this(source.readString())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaRejectionReason> = object : Parcelable.Creator<MediaRejectionReason> {
            override fun createFromParcel(source: Parcel): MediaRejectionReason = MediaRejectionReason(source)

            override fun newArray(size: Int): Array<MediaRejectionReason?> = arrayOfNulls(size)
        }
    }
}
