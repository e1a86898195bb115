/*
 * Copies a subscription list request between the api and ui models, keeping expiringAfter,
 * debitableProductId, include and subscriptionFields as they are. A list helper takes its
 * direction from the element class.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.SubscriptionListRequest

object SubscriptionListRequestMapper {
    @JvmStatic
    fun from(source: com.miririx.api.studio.models.request.SubscriptionListRequest?): SubscriptionListRequest? {
        return source?.let {
            SubscriptionListRequest(
                it.expiringAfter,
                it.debitableProductId,
                it.include,
                it.subscriptionFields
            )
        }
    }

    @JvmStatic
    fun from(source: SubscriptionListRequest?): com.miririx.api.studio.models.request.SubscriptionListRequest? {
        return source?.let {
            com.miririx.api.studio.models.request.SubscriptionListRequest(
                it.expiringAfter,
                it.debitableProductId,
                it.include,
                it.subscriptionFields
            )
        }
    }

    /**
     * The when compares inClass with each model's Class by equality, so a subclass's Class matches
     * neither branch and all its elements are dropped.
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        return source?.mapNotNull { s ->
            val f: Any? = when (inClass) {
                SubscriptionListRequest::class.java -> from(s as SubscriptionListRequest)
                com.miririx.api.studio.models.request.SubscriptionListRequest::class.java -> from(s as com.miririx.api.studio.models.request.SubscriptionListRequest)
                else -> null
            }

            // f is typed Any? so that both branches' results fit. The cast to DestinationType is
            // unchecked, so the caller's chosen type must match the branch taken.
            f?.let { it as DestinationType }
        }
    }
}
