/*
 * Holds a contributor media item's earnings figures. Gson fills it from JSON by the serialized
 * names, and Android passes it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the five fields in the same order and with matching types.
 * The platform looks up CREATOR to rebuild instances.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class ContributorMediaEarnings(
    @SerializedName("approved_datetime")
    var approvedDate: Date? = null,
    @SerializedName("added_date")
    var addedDate: Date? = null,
    @SerializedName("last_update_date")
    var lastUpdateDate: Date? = null,
    @SerializedName("download_count")
    var downloadCount: Long = 0,
    @SerializedName("total_amount")
    var totalAmount: Double = 0.0
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Dates go through writeSerializable, so a null date is written and read back as null.
    dest.writeSerializable(this.approvedDate)
    dest.writeSerializable(this.addedDate)
    dest.writeSerializable(this.lastUpdateDate)
    dest.writeLong(this.downloadCount)
    dest.writeDouble(this.totalAmount)
  }

  @Instrumented
  class Creator : Parcelable.Creator<ContributorMediaEarnings> {
    override fun createFromParcel(source: Parcel): ContributorMediaEarnings {
      // Reads fields in the same order as writeToParcel; changing only one of the two orders would
      // shift values into the wrong fields.
      return ContributorMediaEarnings(
          source.readSerializable() as Date?,
          source.readSerializable() as Date?,
          source.readSerializable() as Date?,
          source.readLong(),
          source.readDouble()
      )
    }

    override fun newArray(size: Int): Array<ContributorMediaEarnings?> {
      return arrayOfNulls<ContributorMediaEarnings>(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ContributorMediaEarnings> = Creator()
  }
}
