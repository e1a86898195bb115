/*
 * Holds a page's start offset and total count and passes them through a Parcel. Each nullable Int
 * is written as a presence flag followed by its value, and the fields are read back in the same
 * order.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VideoPagination(
        var start: Int? = null,
        var total: Int? = null
) : Parcelable {

    /**
     * Gives callers a non-null count, since a null total reads as 0.
     */
    val totalItems: Int
        get() = total ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.start == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.start ?: 0)
        }

        if (this.total == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(this.total ?: 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @Instrumented
    class Creator : Parcelable.Creator<VideoPagination> {
        override fun createFromParcel(parcel: Parcel): VideoPagination {

            // When the flag is 0, no value follows and the second readInt is skipped. For example,
            // start = 20 is stored as 1, 20, while a null start is stored as just 0.
            val start: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val total: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

            return VideoPagination(start, total)
        }

        override fun newArray(size: Int): Array<VideoPagination?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoPagination> = Creator()
    }
}
