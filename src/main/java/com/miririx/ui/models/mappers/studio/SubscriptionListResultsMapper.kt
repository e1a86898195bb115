/*
 * Converts subscription list results between the API and UI models. It delegates the subscriptions
 * to SubscriptionMapper and the errors to ErrorMapper. The API side nests errors inside an
 * ApiErrorList, while the UI model holds them as a flat list.
 */
package com.miririx.ui.models.mappers.studio

import com.miririx.ui.models.Subscription
import com.miririx.ui.models.SubscriptionListResults
import shared.ApiError
import shared.ApiErrorList
import shared.ApiSubscription
import shared.ApiSubscriptionListResults

object SubscriptionListResultsMapper {
    @JvmStatic
    fun from(source: ApiSubscriptionListResults?): SubscriptionListResults? {
        if (source == null) return null

        // Errors are read through errorList, so a null errorList passes null to ErrorMapper.
        return SubscriptionListResults(
            subscriptions = SubscriptionMapper.from(source.subscriptions, ApiSubscription::class.java),
            errors = ErrorMapper.from(source.errorList?.errors, ApiError::class.java)
        )
    }

    @JvmStatic
    fun from(source: SubscriptionListResults?): ApiSubscriptionListResults? {
        if (source == null) return null

        // A new ApiErrorList is always created, even when the UI model's errors are null.
        return ApiSubscriptionListResults(
            SubscriptionMapper.from(source.subscriptions, Subscription::class.java),
            ApiErrorList(ErrorMapper.from(source.errors, com.miririx.ui.models.Error::class.java))
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        val list: MutableList<DestinationType> = ArrayList<DestinationType>()
        for (o in source) {
            var converted: Any? = null
            if (inClass === SubscriptionListResults::class.java) {
                converted = from(o as SubscriptionListResults)
            } else if (inClass === ApiSubscriptionListResults::class.java) {
                converted = from(o as ApiSubscriptionListResults)
            }
            converted?.let {
                list.add(it as DestinationType)
            }
        }
        return list
    }
}
