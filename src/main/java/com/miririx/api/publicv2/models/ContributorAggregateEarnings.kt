/*
 * Holds earnings figures: start and end times, first and last earning dates, summaries for all,
 * paid and unpaid earnings, and a list of earnings entries. It also flattens them into a Parcel.
 * writeToParcel and createFromParcel walk the fields in the same order: four Serializable dates,
 * the required all summary, the flag-prefixed paid and unpaid summaries, then a count-prefixed
 * list. A field added to one method must go in the same place in the other, or every later read
 * falls out of step.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ContributorAggregateEarnings(

    @SerializedName("start_time")
    var startTime: Date? = null,

    @SerializedName("end_time")
    var endTime: Date? = null,

    @SerializedName("first_earning")
    var firstEarning: Date? = null,

    @SerializedName("last_earning")
    var lastEarning: Date? = null,

    @SerializedName("all")
    var all: ContributorEarningSummaryDetails = ContributorEarningSummaryDetails(),

    @SerializedName("paid")
    var paid: ContributorEarningSummaryDetails? = null,

    @SerializedName("unpaid")
    var unpaid: ContributorEarningSummaryDetails? = null,

    @SerializedName("aggregate_earnings")
    var aggregateEarnings: MutableList<ContributorEarnings> = mutableListOf()

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeSerializable(startTime)
            writeSerializable(endTime)
            writeSerializable(firstEarning)
            writeSerializable(lastEarning)
            // all is never null, so it is written with no presence flag and the reader always
            // rebuilds it.
            all.writeToParcel(this, flags)
            // A 1 comes before a present summary and a lone 0 marks null. For example, paid = null
            // writes only 0, and the reader then moves straight on to unpaid.
            paid?.let {
                writeInt(1) //Yes paid
                it.writeToParcel(this, flags)
            } ?: writeInt(0) //No paid
            unpaid?.let {
                writeInt(1) //Yes unpaid
                it.writeToParcel(this, flags)
            } ?: writeInt(0) //No unpaid
            // The count comes first so the reader knows how many entries follow; an empty list
            // writes only 0.
            writeInt(aggregateEarnings.size) //Earnings size
            aggregateEarnings.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ContributorAggregateEarnings> {
        override fun createFromParcel(parcel: Parcel): ContributorAggregateEarnings {
            // readSerializable gives null back for a date written as null, so the nullable cast
            // keeps missing dates null.
            val startTime = parcel.readSerializable() as Date?
            val endTime = parcel.readSerializable() as Date?
            val firstEarning = parcel.readSerializable() as Date?
            val lastEarning = parcel.readSerializable() as Date?
            val all = ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
            val paid = if (parcel.readInt() == 0) null else ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
            val unpaid = if (parcel.readInt() == 0) null else ContributorEarningSummaryDetails.CREATOR.createFromParcel(parcel)
            val earningsSize = parcel.readInt()
            val aggregateEarnings = mutableListOf<ContributorEarnings>().apply {
                repeat(earningsSize) {
                    add(ContributorEarnings.CREATOR.createFromParcel(parcel))
                }
            }
            return ContributorAggregateEarnings(startTime, endTime, firstEarning, lastEarning, all, paid, unpaid, aggregateEarnings)
        }

        override fun newArray(size: Int): Array<ContributorAggregateEarnings?> = arrayOfNulls(size)
    }
}
