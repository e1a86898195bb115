/*
 * Models a subscription as a Parcelable data holder that also implements the ProductItem
 * interface, with many derived flags read from its nested product and allotments. writeToParcel
 * and createFromParcel share one fixed field order. Each nullable enum, boolean, int, list and
 * product is preceded by a 0/1 presence flag, while strings and dates are written directly. Any
 * field added to one side must be added at the same position on the other. The plan flags combine
 * status, business unit, reporting unit, product type, expiration and remaining credits to choose
 * a plan section.
 */
package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.PlanSectionEnum
import com.miririx.ui.enums.ProductBaseTypeEnum
import com.miririx.ui.enums.PurchaseTypeEnum
import com.miririx.ui.enums.ReportingBusinessUnitEnum
import com.miririx.ui.enums.SubscriptionStatusEnum
import app.core.ProductItem as Item
import java.util.ArrayList
import java.util.Date

/**
 * Every constructor field defaults to null, so Subscription() yields an empty instance whose
 * derived flags are false, its credits 0 and its plan section null.
 */
@Instrumented
data class Subscription(
    override var id: String? = null,
    var redeemableFor: LicenseTypeEnum? = null,
    var currentAllotments: List<SubscriptionAllotment>? = null,
    var autoRenewal: Boolean? = null, // Whether auto-renewal is on for subscription
    var isRenewable: Boolean? = null, // Whether subscription is auto-renewable at all
    var isSuspended: Boolean? = null, // Whether subscription has been suspended
    var subscriptionExpiration: Date? = null, // Date at which the subscription expires
    var status: SubscriptionStatusEnum? = null,
    var plan: String? = null,
    var duration: String? = null,
    var credits: Int? = null,
    var activityTracking: ActivityTrackingEnum? = null,
    var shutterstockSubscription: Int? = null,
    var purchaseType: PurchaseTypeEnum? = null,
    var externalLineItemId: String? = null,
    var commitmentRemaining: Int? = null,
    var commitmentEnd: Date? = null,
    var product: Product? = null,
) : Parcelable, Item {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }

            // Reads fields in exactly the order writeToParcel writes them; a presence flag of 0
            // means the value is null and nothing more follows for it.
            override fun createFromParcel(parcel: Parcel): Subscription {
                val id = parcel.readString()
                // Enums travel by name, so valueOf throws if the parcel holds a name the enum no
                // longer has.
                val redeemableFor: LicenseTypeEnum? = if (parcel.readInt() == 0) {
                    null
                } else {
                    LicenseTypeEnum.valueOf(parcel.readString()!!)
                }
                val currentAllotments: MutableList<SubscriptionAllotment>? =
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The element count precedes the allotments, and each allotment is read in
                        // place from the same parcel by its own CREATOR.
                        val currentAllotmentsSize = parcel.readInt()
                        val currentAllotmentsList: MutableList<SubscriptionAllotment> =
                            ArrayList(currentAllotmentsSize)
                        for (i in 0 until currentAllotmentsSize) {
                            currentAllotmentsList.add(
                                SubscriptionAllotment.CREATOR.createFromParcel(parcel)
                            )
                        }
                        currentAllotmentsList
                    }
                // Two ints per boolean, a flag then a value: [0] gives null, [1, 0] gives false
                // and [1, 5] gives true, since any nonzero value counts.
                val autoRenewal = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isRenewable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val isSuspended = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // readSerializable returns null when null was written, so the cast to Date?
                // accepts a missing date.
                val subscriptionExpiration = parcel.readSerializable() as Date?
                val status: SubscriptionStatusEnum? = if (parcel.readInt() == 0) {
                    null
                } else {
                    SubscriptionStatusEnum.valueOf(parcel.readString()!!)
                }
                val plan = parcel.readString()
                val duration = parcel.readString()
                // Nullable ints use the same scheme: [1, 7] gives 7 and [0] gives null.
                val credits = if (parcel.readInt() == 0) null else parcel.readInt()
                val activityTracking: ActivityTrackingEnum? = if (parcel.readInt() == 0) {
                    null
                } else {
                    ActivityTrackingEnum.valueOf(parcel.readString()!!)
                }
                val shutterstockSubscription =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val purchaseType: PurchaseTypeEnum? = if (parcel.readInt() == 0) {
                    null
                } else {
                    PurchaseTypeEnum.valueOf(parcel.readString()!!)
                }
                val externalLineItemId = parcel.readString()
                val commitmentRemaining =
                    if (parcel.readInt() == 0) null else parcel.readInt()
                val commitmentEnd = parcel.readSerializable() as Date?
                val product: Product? = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
                return Subscription(
                    id,
                    redeemableFor,
                    currentAllotments,
                    autoRenewal,
                    isRenewable,
                    isSuspended,
                    subscriptionExpiration,
                    status,
                    plan,
                    duration,
                    credits,
                    activityTracking,
                    shutterstockSubscription,
                    purchaseType,
                    externalLineItemId,
                    commitmentRemaining,
                    commitmentEnd,
                    product,
                )
            }
        }
    }

    /**
     * Initialised once from redeemableFor at construction, so later changes to redeemableFor do
     * not update it. Being outside the primary constructor, it is neither parceled nor part of
     * equals or hashCode.
     */
    override var license: LicenseTypeEnum? = redeemableFor

    /**
     * Field order and presence flags here must mirror createFromParcel step for step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (redeemableFor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(redeemableFor!!.name)
        }
        if (currentAllotments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written first so the reader knows how many allotments to read.
            val currentAllotmentsListSize: Int = currentAllotments!!.size
            dest.writeInt(currentAllotmentsListSize)
            for (i in 0 until currentAllotmentsListSize) {
                currentAllotments!!.get(i).writeToParcel(dest, flags)
            }
        }
        if (autoRenewal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A true value is written as [1, 1] and false as [1, 0].
            dest.writeInt(if (autoRenewal!!) 1 else 0)
        }
        if (isRenewable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRenewable!!) 1 else 0)
        }
        if (isSuspended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSuspended!!) 1 else 0)
        }
        // writeSerializable accepts a null date, so no presence flag is written.
        dest.writeSerializable(subscriptionExpiration)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status!!.name)
        }
        dest.writeString(plan)
        dest.writeString(duration)
        if (credits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(credits!!)
        }
        if (activityTracking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(activityTracking!!.name)
        }
        if (shutterstockSubscription == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(shutterstockSubscription!!)
        }
        if (purchaseType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(purchaseType!!.name)
        }
        dest.writeString(externalLineItemId)
        if (commitmentRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commitmentRemaining!!)
        }
        dest.writeSerializable(commitmentEnd)
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The product writes its own fields into the same parcel, immediately after the flag.
            product!!.writeToParcel(dest, flags)
        }
    }

    /**
     * 0 declares no file descriptors among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sums the remaining credits of unexpired allotments, treating a null count as 0. Allotments
     * of 5 (active), 3 (expired) and null (active) give 5. A null allotment list gives 0.
     */
    val creditsRemaining: Int
        get() {
            var total = 0
            currentAllotments?.forEach { allotment ->
                val expired = allotment.isExpired()
                val creditsRemaining = allotment.creditsRemaining ?: 0
                total += if (expired) 0 else creditsRemaining
            }
            return total
        }

    /**
     * Checks run in order and the first match wins, so a flex subscription that is also an image
     * plan reports FLEX.
     */
    val planSelection: PlanSectionEnum?
        get() = when {
            isValidFlexPlan -> PlanSectionEnum.FLEX
            isValidMainImagePlan -> PlanSectionEnum.IMAGE
            isValidFootagePlan -> PlanSectionEnum.FOOTAGE
            isValidMusicPlan -> PlanSectionEnum.MUSIC
            isValidEditorialImagePlan -> PlanSectionEnum.EDITORIAL
            else -> null
        }

    val businessUnit: BusinessUnitEnum?
        get() = product?.businessUnit

    val titleTemplate: String?
        get() = product?.titleTemplate

    val productType: ProductBaseTypeEnum?
        get() = product?.productType

    /**
     * Reads and writes pass through to the product. With no product, reading returns null and
     * assigning is silently dropped.
     */
    override var productSizes: List<ProductSize>?
        get() = product?.productSizes
        set(value) {
            product?.productSizes = value
        }

    val reportingBusinessUnit: ReportingBusinessUnitEnum?
        get() = product?.reportingBusinessUnit

    /**
     * Only ACTIVE counts here; PROCESSING is checked separately by isProcessing.
     */
    val isActive: Boolean
        get() = status == SubscriptionStatusEnum.ACTIVE

    override val isEnabled: Boolean
        get() = isActive

    /**
     * Compares against the current time on every read. A null expiration means never expired.
     */
    val isExpired: Boolean
        get() = subscriptionExpiration?.let { date -> Date().after(date) } ?: false

    val isFlex: Boolean
        get() = activityTracking == ActivityTrackingEnum.PORTFOLIO_CREDIT_RULES

    val isProcessing: Boolean
        get() = status == SubscriptionStatusEnum.PROCESSING

    /**
     * A flex plan counts only while ACTIVE or PROCESSING, regardless of business unit.
     */
    val isValidFlexPlan: Boolean
        get() = isFlex && (
                status == SubscriptionStatusEnum.ACTIVE ||
                        status == SubscriptionStatusEnum.PROCESSING
                )

    val isValidImagePlan: Boolean
        get() = businessUnit == BusinessUnitEnum.IMAGE && (isActive || isProcessing)

    /**
     * A null reporting unit passes both inequality checks, so an active image subscription without
     * one counts as a main image plan.
     */
    val isValidMainImagePlan: Boolean
        get() = isValidImagePlan && reportingBusinessUnit != ReportingBusinessUnitEnum.API &&
                reportingBusinessUnit != ReportingBusinessUnitEnum.EDITORIAL

    val isValidEditorialImagePlan: Boolean
        get() = isValidImagePlan && reportingBusinessUnit == ReportingBusinessUnitEnum.EDITORIAL

    val isValidFootagePlan: Boolean
        get() {
            // Time-based footage stays valid until expiry. Other footage also needs credits: an
            // active, unexpired subscription with 0 credits remaining is invalid, while a
            // PROCESSING one is valid even if expired.
            val isValidStatus = if (productType == ProductBaseTypeEnum.TIME_BASED) {
                isProcessing || !isExpired
            } else {
                isProcessing || (!isExpired && creditsRemaining > 0)
            }
            return businessUnit == BusinessUnitEnum.VIDEO && isValidStatus
        }

    /**
     * Depends only on the business unit, with no status or expiry check, so an inactive music
     * subscription still maps to MUSIC when no earlier check in planSelection matches.
     */
    val isValidMusicPlan: Boolean
        get() = businessUnit == BusinessUnitEnum.MUSIC
}
