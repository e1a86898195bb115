/*
 * Holds a contributor's earnings summary read from JSON through the Gson key names and lets it
 * travel inside an Android Parcel. writeToParcel writes the four dates as Serializable values. It
 * then writes each of the five nested objects as an int presence flag, followed by that object's
 * own parcel data when the flag is set. Creator.createFromParcel reads the same items in the same
 * order, so any change to one side must be made on the other side too.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ContributorEarningsSummary(

    @SerializedName("start_time")
    var startTime: Date? = null,

    @SerializedName("end_time")
    var endTime: Date? = null,

    @SerializedName("first_earning")
    var firstEarning: Date? = null,

    @SerializedName("last_earning")
    var lastEarning: Date? = null,

    @SerializedName("highest_grossing")
    var highestGrossing: com.miririx.api.publicv2.models.ContributorEarningsSummaryPopularMediaDetails? = null,

    @SerializedName("most_downloaded")
    var most_downloaded: com.miririx.api.publicv2.models.ContributorEarningsSummaryPopularMediaDetails? = null,

    @SerializedName("all")
    var all: ContributorEarningSummaryDetails? = null,

    @SerializedName("paid")
    var paid: ContributorEarningSummaryDetails? = null,

    @SerializedName("unpaid")
    var unpaid: ContributorEarningSummaryDetails? = null

) : Parcelable {

    /**
     * None of the fields hold file descriptors, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // Date is Serializable, and readSerializable gives back null for a null written here, so
        // the dates need no separate presence flag.
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
        dest.writeSerializable(firstEarning)
        dest.writeSerializable(lastEarning)

        // A flag of 0 means absent and 1 means nested data follows; the reader treats any non-zero
        // value as present.
        if (highestGrossing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes straight into this same parcel after its flag, so its
            // layout becomes part of this object's layout.
            highestGrossing?.writeToParcel(dest, flags)
        }

        if (most_downloaded == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            most_downloaded?.writeToParcel(dest, flags)
        }

        // The three detail blocks (all, paid, unpaid) use the same flag scheme, each written
        // through its own writeToParcel.
        if (all == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            all?.writeToParcel(dest, flags)
        }

        if (paid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paid?.writeToParcel(dest, flags)
        }

        if (unpaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unpaid?.writeToParcel(dest, flags)
        }
    }

    @Instrumented
    class Creator : Parcelable.Creator<ContributorEarningsSummary> {
        override fun createFromParcel(parcel: Parcel): ContributorEarningsSummary {

            // Kotlin evaluates named arguments in the order they appear at the call site, so this
            // list must stay in write order; swapping two entries would misread the parcel without
            // any error.
            return ContributorEarningsSummary(
                startTime = parcel.readSerializable() as Date?,
                endTime = parcel.readSerializable() as Date?,
                firstEarning = parcel.readSerializable() as Date?,
                lastEarning = parcel.readSerializable() as Date?,
                highestGrossing = when (parcel.readInt()) {
                    // A 0 flag consumes nothing more, leaving the parcel positioned at the next
                    // field's flag.
                    0 -> null
                    else -> com.miririx.api.publicv2.models.ContributorEarningsSummaryPopularMediaDetails.CREATOR.createFromParcel(
                        parcel
                    )
                },
                most_downloaded = when (parcel.readInt()) {
                    0 -> null
                    else -> com.miririx.api.publicv2.models.ContributorEarningsSummaryPopularMediaDetails.CREATOR.createFromParcel(
                        parcel
                    )
                },
                all = when (parcel.readInt()) {
                    0 -> null
                    else -> ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
                },
                paid = when (parcel.readInt()) {
                    0 -> null
                    else -> ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
                },
                unpaid = when (parcel.readInt()) {
                    0 -> null
                    else -> ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Supplies empty typed arrays when the platform reads arrays of this type from a parcel.
         */
        override fun newArray(size: Int): Array<ContributorEarningsSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorEarningsSummary> = Creator()
    }
}
