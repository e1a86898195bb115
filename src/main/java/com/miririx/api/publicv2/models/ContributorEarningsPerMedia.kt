/*
 * Carries the earnings of one media item, and createFromParcel reads fields in exactly the order
 * writeToParcel writes them: id, flagged type, earning type, date, download count, amount.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import app.core.MediaType
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ContributorEarningsPerMedia(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("type")
    var type: MediaType? = null,

    @SerializedName("earning_type")
    var earningType: String? = null,

    @SerializedName("date")
    var date: Date? = null,

    @SerializedName("download_count")
    var downloadCount: Int = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // writeString accepts null itself, so id and earningType need no separate presence flag.
        writeString(id)
        // Presence flag, then the enum constant's name
        type?.let {
            writeInt(1)
            // Stores the constant's name, which createFromParcel turns back with
            // MediaType.valueOf; a name that is no longer among the constants makes valueOf throw.
            writeString(type!!.name)
        } ?: writeInt(0)
        writeString(earningType)
        writeSerializable(date)
        writeInt(downloadCount)
        writeDouble(totalAmount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContributorEarningsPerMedia> {
            override fun newArray(count: Int): Array<ContributorEarningsPerMedia?> {
                return arrayOfNulls(count)
            }

            override fun createFromParcel(parcel: Parcel): ContributorEarningsPerMedia {
                return ContributorEarningsPerMedia(
                    id = parcel.readString(),
                    type = if (parcel.readInt() != 0) MediaType.valueOf(parcel.readString()!!) else null,
                    earningType = parcel.readString(),
                    date = parcel.readSerializable() as Date?,
                    downloadCount = parcel.readInt(),
                    totalAmount = parcel.readDouble()
                )
            }
        }
    }
}
