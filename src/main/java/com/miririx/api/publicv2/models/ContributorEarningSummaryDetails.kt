/*
 * Carries one earnings summary that Gson maps from the SerializedName keys, and passes it between
 * Android components as a Parcelable.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContributorEarningSummaryDetails(
    @SerializedName("final") var isFinal: Boolean = false,
    @SerializedName("download_count") var downloadCount: Long = 0,
    @SerializedName("total_amount") var totalAmount: Double = 0.0
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order.
     * Reordering either side alone shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isFinal) 1 else 0)
        writeLong(downloadCount)
        writeDouble(totalAmount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorEarningSummaryDetails> = object : Parcelable.Creator<ContributorEarningSummaryDetails> {
            // The boolean travels as an Int: 1 for true and 0 for false, and any nonzero value
            // reads back as true.
            override fun createFromParcel(source: Parcel) = ContributorEarningSummaryDetails(
                source.readInt() != 0,
                source.readLong(),
                source.readDouble()
            )
            override fun newArray(size: Int) = arrayOfNulls<ContributorEarningSummaryDetails>(size)
        }
    }
}
