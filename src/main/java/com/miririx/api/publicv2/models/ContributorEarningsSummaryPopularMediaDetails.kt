/*
 * Describes one media item by id, type, download count and total amount, and moves it through a
 * Parcel. It writes the fields in a fixed order: the id string, a presence flag plus the enum
 * constant's name for type, then the count and the amount. createFromParcel reads them back in
 * exactly that order.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import app.core.MediaType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ContributorEarningsSummaryPopularMediaDetails(

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("type")
    var type: MediaType? = null,

    @SerializedName("download_count")
    var downloadCount: Long = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so id needs no flag.
        dest.writeString(id)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Type is stored by constant name, so reading depends on that constant still existing;
            // valueOf throws IllegalArgumentException for an unknown name.
            dest.writeString(type?.name)
        }
        // Both numbers are non-null primitives, so they are always written and need no flag.
        dest.writeLong(downloadCount)
        dest.writeDouble(totalAmount)
    }

    @Instrumented
    class Creator : Parcelable.Creator<ContributorEarningsSummaryPopularMediaDetails> {
        override fun createFromParcel(parcel: Parcel): ContributorEarningsSummaryPopularMediaDetails {
            return ContributorEarningsSummaryPopularMediaDetails(
                id = parcel.readString(),
                type = when (parcel.readInt()) {
                    0 -> null
                    else -> MediaType.valueOf(parcel.readString()!!)
                },
                downloadCount = parcel.readLong(),
                totalAmount = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<ContributorEarningsSummaryPopularMediaDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorEarningsSummaryPopularMediaDetails> = Creator()
    }
}
