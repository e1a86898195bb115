/*
 * A parcelable pair of ints that converts to and from android.util.Range. The parcel holds lower,
 * then upper, and CREATOR reads them back in that order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Range: parcelable integer range that converts to and from android.util.Range
 */

@Instrumented
data class Range(
    val lower: Int,
    val upper: Int,
) : Parcelable {
    fun toAndroidRange() : android.util.Range<Int>{
        // android.util.Range throws IllegalArgumentException when lower is greater than upper.
        // This class does no such check, so Range(5, 2) builds but fails here.
        return android.util.Range(lower,upper)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lower)
        dest.writeInt(upper)
    }

    @Instrumented
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Range> {
            override fun createFromParcel(parcel: Parcel): Range {
                // Arguments are evaluated left to right, so the first int read becomes lower.
                return Range(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<Range?> {
                return arrayOfNulls(size)
            }
        }

        fun fromAndroidRange(range: android.util.Range<Int>?) : Range? {
            // A null input gives null instead of throwing.
            if(range == null) return null
            return Range(range.lower, range.upper)
        }

    }
}
