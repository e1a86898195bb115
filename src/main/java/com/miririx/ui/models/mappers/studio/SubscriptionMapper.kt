/*
 * Converts a subscription between the ui and api models in both directions by building the target
 * through its constructor. Nested values go to other mappers: license type, status, activity
 * tracking, purchase type and product use their own mappers, and current allotments use
 * SubscriptionAllotmentMapper's list form. A list extension turns api subscriptions into ui
 * models, and a generic list helper picks the direction from the element class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.api.studio.models.Subscription
import com.miririx.ui.models.SubscriptionAllotment

object SubscriptionMapper {
    @JvmStatic
    fun from(source: com.miririx.ui.models.Subscription?): Subscription? {
        // Passing the ui SubscriptionAllotment class tells the allotment list helper to convert ui
        // allotments into api ones. Its destination type is inferred from the constructor
        // parameter.
        return source?.let {
            // Arguments are positional and must follow the constructor's parameter order. Both
            // directions list the same eighteen values in the same sequence, which keeps the two
            // conversions mirror images of each other.
            Subscription(
                it.id,
                LicenseTypeEnumMapper.from(it.redeemableFor),
                SubscriptionAllotmentMapper.from(it.currentAllotments, SubscriptionAllotment::class.java),
                it.autoRenewal,
                it.isRenewable,
                it.isSuspended,
                it.subscriptionExpiration,
                SubscriptionStatusEnumMapper.from(it.status),
                it.plan,
                it.duration,
                it.credits,
                ActivityTrackingEnumMapper.from(it.activityTracking),
                it.shutterstockSubscription,
                PurchaseTypeEnumMapper.from(it.purchaseType),
                it.externalLineItemId,
                it.commitmentRemaining,
                it.commitmentEnd,
                ProductMapper.from(it.product)
            )
        }
    }

    /**
     * Builds a new mutable list with one ui subscription per api element, in order. Because from
     * returns non-null for every non-null element, no element is skipped.
     */
    fun List<Subscription>.toUiModels(): MutableList<com.miririx.ui.models.Subscription> {
        return mutableListOf<com.miririx.ui.models.Subscription>().also { list ->
            forEach { m -> from(m)?.let { list.add(it) } }
        }
    }

    @JvmStatic
    fun from(source: Subscription?): com.miririx.ui.models.Subscription? {
        return source?.let {
            com.miririx.ui.models.Subscription(
                it.id,
                LicenseTypeEnumMapper.from(it.redeemableFor),
                SubscriptionAllotmentMapper.from(it.currentAllotments, com.miririx.api.studio.models.SubscriptionAllotment::class.java),
                it.autoRenewal,
                it.isRenewable,
                it.isSuspended,
                it.subscriptionExpiration,
                SubscriptionStatusEnumMapper.from(it.status),
                it.plan,
                it.duration,
                it.credits,
                ActivityTrackingEnumMapper.from(it.activityTracking),
                it.shutterstockSubscription,
                PurchaseTypeEnumMapper.from(it.purchaseType),
                it.externalLineItemId,
                it.commitmentRemaining,
                it.commitmentEnd,
                ProductMapper.from(it.product)
            )
        }
    }

    /**
     * Only the two Subscription classes are recognised, and any other inClass leaves the result
     * empty. A null list returns null.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                com.miririx.ui.models.Subscription::class.java -> from(s as com.miririx.ui.models.Subscription)
                Subscription::class.java -> from(s as Subscription)
                else -> null
            }

            f?.let { it as DestinationType }
        }
    }
}
