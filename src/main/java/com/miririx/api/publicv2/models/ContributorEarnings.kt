/*
 * Carries one earnings period, filled by Gson from the snake_case JSON keys and passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the
 * fields in the same order: start time, end time, download count, total amount, then the media
 * list and the types object, each behind a presence flag. Each media entry is written by
 * ContributorEarningsPerMedia.writeToParcel and read back by its CREATOR, so any change to that
 * class's layout also changes this stream.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayList
import java.util.Date

@Instrumented
data class ContributorEarnings(
    @SerializedName("start_time")
    var startTime: Date? = null,

    @SerializedName("end_time")
    var endTime: Date? = null,

    @SerializedName("download_count")
    var downloadCount: Long = 0,

    @SerializedName("total_amount")
    var totalAmount: Double = 0.0,

    @SerializedName("media")
    var media: List<ContributorEarningsPerMedia>? = null,

    @SerializedName("types")
    var types: ContributorEarningTypes? = null
) : Parcelable, Identifiable {
    /**
     * True if either total is nonzero, so a period with 0 downloads but an amount of 2.5 still
     * counts as having earnings.
     */
    val hasEarnings: Boolean
        get() = downloadCount != 0L || totalAmount != 0.0

    /**
     * The start time in epoch milliseconds, or 0 when it is null, so periods with equal or missing
     * start times share an id.
     */
    override val itemId: Long
        get() = startTime?.time ?: 0L

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeSerializable(startTime)
        writeSerializable(endTime)
        writeLong(downloadCount)
        writeDouble(totalAmount)
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        media?.let {
            writeInt(1)
            // The count goes before the items so the reader knows how many entries to rebuild.
            writeInt(media!!.size)
            media!!.forEach { it.writeToParcel(dest, flags) }
        } ?: writeInt(0)
        types?.let {
            writeInt(1)
            types!!.writeToParcel(dest, flags)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContributorEarnings> {
            override fun newArray(count: Int): Array<ContributorEarnings?> {
                return arrayOfNulls(count)
            }

            override fun createFromParcel(parcel: Parcel): ContributorEarnings {
                val startTime = parcel.readSerializable() as Date?
                val endTime = parcel.readSerializable() as Date?
                val downloadCount = parcel.readLong()
                val totalAmount = parcel.readDouble()
                var media: ArrayList<ContributorEarningsPerMedia>? = null
                // Only a nonzero flag is followed by a size and the items.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    media = ArrayList(size)
                    for (i in 0 until size) {
                        media.add(ContributorEarningsPerMedia.CREATOR.createFromParcel(parcel))
                    }
                }
                var types: ContributorEarningTypes? = null
                if (parcel.readInt() != 0) {
                    types = ContributorEarningTypes.CREATOR.createFromParcel(parcel)
                }
                return ContributorEarnings(
                    startTime,
                    endTime,
                    downloadCount,
                    totalAmount,
                    media,
                    types
                )
            }
        }
    }
}
