/*
 * Holds one subscription's download eligibility and parcels it so it can be passed between Android
 * components. Computed properties derive days until expiry, downloads left and whether a flex
 * subscription is usable, all from the stored fields and the nested product and allotment.
 * writeToParcel and CREATOR must stay in the same field order. Each nullable number, boolean, enum
 * or nested object is preceded by an int flag: 0 for null, 1 for present.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.LocaleSettings
import app.core.ProductItem
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@Suppress("MemberVisibilityCanBePrivate")
data class ContentEligibilitySubscription(
    override var id: String? = null,
    var autoRenewal: Boolean? = false,
    var isEligibleForDownload: Boolean? = false,
    var downloadAllotment: ContentEligibilitySubscriptionAllotment? = null,
    var credits: Int? = null,
    var cost: Int? = null,
    var costType: String? = null,
    var totalCreditsRemaining: Int? = null,
    var activityTracking: ActivityTrackingEnum? = null,
    var expiration: Date? = null,
    override var license: LicenseTypeEnum? = null,
    var productName: String? = null,
    var product: Product? = null
) : Parcelable, ProductItem {

    /**
     * Delegates to the nested product, so setting this while product is null discards the value.
     */
    override var productSizes: List<ProductSize>?
        get() = product?.productSizes
        set(value) {
            product?.productSizes = value
        }

    val businessUnitType get() = MediaTypeEnum.fromBusinessUnit(product?.businessUnit)

    /**
     * Negative day counts are clamped to zero, so a subscription that expired 3 days ago reports 0
     * rather than -3.
     */
    val daysLeft: Int
        get() {
            val left = LocaleSettings.daysBetween(Date(), expiration).toInt()
            return when {
                left < 0 -> 0
                else -> left
            }
        }

    /**
     * Yields 0 when either the allotment or its downloadsLeft is null.
     */
    val downloadLeft: Int
        get() = downloadAllotment?.downloadsLeft ?: 0

    // Flex subscriptions are only enabled while the remaining downloads cover the cost.
    override val isEnabled: Boolean
        get() = !isFlex || (cost ?: 1) <= downloadLeft

    /**
     * isEnabled only checks cost against downloads when this is true. For a flex subscription with
     * cost 3 and 2 downloads left, isEnabled is false. With a null cost it is treated as 1, so at
     * least one download must remain.
     */
    val isFlex: Boolean
        get() = activityTracking == ActivityTrackingEnum.PORTFOLIO_CREDIT_RULES

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentEligibilitySubscription> {

            // Arguments are read in constructor order, which matches the write order exactly. A
            // flag int is read first, and when it is 1 the value that follows is read. Any
            // reordering here or in writeToParcel misaligns every later field.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                ContentEligibilitySubscription(
                    readString(),
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else readInt() != 0,
                    if (readInt() == 0) null else ContentEligibilitySubscriptionAllotment.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    if (readInt() == 0) null else ActivityTrackingEnum.valueOf(readString()!!),
                    readSerializable() as Date?,
                    if (readInt() == 0) null else LicenseTypeEnum.valueOf(readString()!!),
                    readString(),
                    if (readInt() == 0) null else Product.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ContentEligibilitySubscription>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        // Mirrors the two-int boolean encoding that createFromParcel expects.
        when (val value = autoRenewal) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }
        when (val value = isEligibleForDownload) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }
        when (val value = downloadAllotment) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                // Writes the allotment's fields inline, with no separate length or marker.
                value.writeToParcel(this, flags)
            }
        }
        when (val value = credits) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(value)
            }
        }
        when (val value = cost) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(value)
            }
        }
        writeString(costType)
        when (val value = totalCreditsRemaining) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(value)
            }
        }
        when (val value = activityTracking) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(value.name)
            }
        }
        // Strings and this Date are written without presence flags, because these Parcel calls
        // encode null themselves.
        writeSerializable(expiration)
        when (val value = license) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeString(value.name)
            }
        }
        writeString(productName)
        when (val value = product) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                value.writeToParcel(this, flags)
            }
        }
    }
}
