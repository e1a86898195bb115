/*
 * Holds the credits remaining on an allotment and its expiration date, checks expiry against the
 * current clock, and round-trips through a Parcel via Creator.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

/**
 * Model class representing an allotment for a subscription
 */
@Instrumented
data class SubscriptionAllotment(
        var creditsRemaining: Int? = null,
        var expiration: Date? = null
): Parcelable {
    fun isExpired(): Boolean {
        // With no expiration the allotment never expires, and otherwise it is expired only when
        // now is strictly after the date.
        expiration?.let {
            return Date().after(it)
        }

        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 flag is written while the argument is evaluated, so a non-null count writes 1 and
        // then the count, while null writes 0.
        parcel.writeInt(if (creditsRemaining == null) 0 else {
            parcel.writeInt(1)
            creditsRemaining!!
        })
        // writeSerializable accepts a null Date as well.
        parcel.writeSerializable(expiration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionAllotment> = Creator()
    }

    class Creator : Parcelable.Creator<SubscriptionAllotment> {
        override fun createFromParcel(parcel: Parcel): SubscriptionAllotment {
            val creditsRemaining = if (parcel.readInt() == 0) null else parcel.readInt()
            val expiration = parcel.readSerializable() as Date?

            return SubscriptionAllotment(creditsRemaining, expiration)
        }

        override fun newArray(size: Int): Array<SubscriptionAllotment?> {
            return arrayOfNulls(size)
        }
    }
}
