/*
 * Holds the download count and amount for one earning type and parcels them as a long followed by
 * a double.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ContributorEarningsPerType(
    @SerializedName("download_count")
    var downloadCount: Long = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(downloadCount)
        writeDouble(totalAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContributorEarningsPerType> {
            override fun newArray(count: Int): Array<ContributorEarningsPerType?> {
                return arrayOfNulls(count)
            }

            override fun createFromParcel(parcel: Parcel): ContributorEarningsPerType {
                // Kotlin evaluates arguments left to right, so the long is read before the double,
                // matching the order writeToParcel wrote them; swapping the arguments would
                // misread both.
                return ContributorEarningsPerType(parcel.readLong(), parcel.readDouble())
            }
        }
    }
}
