/*
 * Holds per-category earnings read from JSON through Gson's SerializedName keys and lets them
 * travel between Android components as a Parcelable. writeToParcel writes the ten fields in
 * constructor order. Each field is a 1/0 presence flag, followed by that nested object's own
 * parcel data when present. Creator.createFromParcel reads them back in that same order, so both
 * sequences must change together or every later field is misread.
 */
package com.miririx.api.publicv2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a JSON object missing a key leaves that category null. The
 * key "25_a_day" starts with a digit and cannot be a Kotlin name, which is why it maps to
 * twentyFiveADay.
 */
data class ContributorEarningTypes(
    @SerializedName("on_demand") var onDemand: ContributorEarningsPerType? = null,
    @SerializedName("25_a_day") var twentyFiveADay: ContributorEarningsPerType? = null,
    @SerializedName("backup_cd") var backupCd: ContributorEarningsPerType? = null,
    @SerializedName("enhanced") var enhanced: ContributorEarningsPerType? = null,
    @SerializedName("footage_cart") var footageCart: ContributorEarningsPerType? = null,
    @SerializedName("footage_subscription") var footageSubscription: ContributorEarningsPerType? = null,
    @SerializedName("referred_downloads") var referredDownloads: ContributorEarningsPerType? = null,
    @SerializedName("referred_footage") var referredFootage: ContributorEarningsPerType? = null,
    @SerializedName("referred_order") var referredOrder: ContributorEarningsPerType? = null,
    @SerializedName("single_image_and_other") var singleImageAndOther: ContributorEarningsPerType? = null): Parcelable {

    /**
     * Example: with only enhanced set, the parcel holds flags 0,0,0,1, then enhanced's data, then
     * 0,0,0,0,0, giving ten flags in all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The let block returns Unit, which is not null, so the elvis branch writes 0 only when
        // onDemand itself is null.
        this.onDemand?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.twentyFiveADay?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.backupCd?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.enhanced?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.footageCart?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.footageSubscription?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.referredDownloads?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.referredFootage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.referredOrder?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        this.singleImageAndOther?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContributorEarningTypes> {
        // Each field is preceded by a presence flag: 0 means null
        override fun createFromParcel(parcel: Parcel): ContributorEarningTypes {
            // Kotlin evaluates constructor arguments left to right, which keeps these reads in the
            // write order. Any nonzero flag is treated as present.
            return ContributorEarningTypes(
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let { if(it == 0) null else ContributorEarningsPerType.CREATOR.createFromParcel(parcel) })
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ContributorEarningTypes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContributorEarningTypes> = Creator()
    }

}
