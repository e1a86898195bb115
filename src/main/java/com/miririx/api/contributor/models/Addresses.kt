/*
 * Holds a mailing and a payment address, filled by Gson from JSON keys that differ from the
 * property names, and carries them across Android Parcels. writeToParcel writes residential then
 * payment, and the secondary constructor reads them back in that order through readAddress, which
 * picks the read call that matches the running API level. CREATOR builds every instance through
 * that constructor, so the write order and the read order must change together.
 */
package com.miririx.api.contributor.models

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Addresses(
    @SerializedName("mailing_address") var residentialAddress: Address? = null,
    @SerializedName("payment_address") var paymentAddress: Address? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so the first read fills residentialAddress and the
     * second fills paymentAddress, matching the write order.
     */
    constructor(source: Parcel) : this(
        readAddress(source),
        readAddress(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null address is written as a null entry, and readAddress gives null back for it, so
        // the fields stay nullable after the round trip.
        dest.writeParcelable(residentialAddress, 0)
        dest.writeParcelable(paymentAddress, 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Addresses> = object : Parcelable.Creator<Addresses> {
            override fun createFromParcel(source: Parcel): Addresses {
                return Addresses(source)
            }

            override fun newArray(size: Int): Array<Addresses?> {
                return arrayOfNulls(size)
            }
        }

        // Uses the typed overload where the platform provides it.
        private fun readAddress(
            source: Parcel
        ): Address? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            source.readParcelable(Address::class.java.classLoader, Address::class.java)
        } else {
            @Suppress("DEPRECATION")
            source.readParcelable(Address::class.java.classLoader)
        }
    }
}
