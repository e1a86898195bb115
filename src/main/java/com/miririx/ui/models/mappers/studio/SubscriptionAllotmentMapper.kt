/*
 * Converts a subscription allotment between the api and ui models, passing creditsRemaining and
 * expiration through unchanged. SubscriptionMapper uses the list form to convert a subscription's
 * currentAllotments.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.SubscriptionAllotment

object SubscriptionAllotmentMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.SubscriptionAllotment?): SubscriptionAllotment? {
        return source?.let {
            SubscriptionAllotment(
                it.creditsRemaining,
                it.expiration
            )
        }
    }

    @JvmStatic
    fun from(source: SubscriptionAllotment?): com.miririx.api.studio.models.SubscriptionAllotment? {
        return source?.let {
            com.miririx.api.studio.models.SubscriptionAllotment(
                it.creditsRemaining,
                it.expiration
            )
        }
    }

    /**
     * A list of two ui allotments with inClass set to the ui class yields two api allotments in
     * the same order. A null list yields null, not an empty list.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull { s ->
            val f = when (inClass) {
                SubscriptionAllotment::class.java -> from(s as SubscriptionAllotment)
                com.miririx.api.studio.models.SubscriptionAllotment::class.java -> from(s as com.miririx.api.studio.models.SubscriptionAllotment)
                else -> null
            }

            f?.let { it as DestinationType }
        }
    }
}
