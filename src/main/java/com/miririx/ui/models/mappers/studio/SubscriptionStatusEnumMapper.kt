/*
 * Converts subscription statuses between the UI and API studio enums, in either direction, by
 * matching constant names without regard to case; the list overload sends each element to those
 * single-value conversions.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.enums.SubscriptionStatusEnum

@Instrumented
object SubscriptionStatusEnumMapper {

    @JvmStatic
    fun from(source: SubscriptionStatusEnum?): com.miririx.api.studio.enums.SubscriptionStatusEnum? {
        // Returns the first API constant whose name equals the source's name ignoring case, or
        // null when none does.
        return com.miririx.api.studio.enums.SubscriptionStatusEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true)
        }
    }

    @JvmStatic
    fun from(source: com.miririx.api.studio.enums.SubscriptionStatusEnum?): SubscriptionStatusEnum? {
        return SubscriptionStatusEnum.values().find {
            it.getName().equals(source?.getName(), ignoreCase = true) }
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if(source == null)
            return null

        val outArray: ArrayList<DestinationType> = ArrayList()

        for (o in source) {
            // The class argument selects the direction; an unlisted class gives null for every
            // element, so the result is an empty list rather than null.
            val outEnum = when(inClass) {
                SubscriptionStatusEnum::class.java -> this.from(o as SubscriptionStatusEnum)
                com.miririx.api.studio.enums.SubscriptionStatusEnum::class.java -> this.from(o as com.miririx.api.studio.enums.SubscriptionStatusEnum)
                else -> null
            }
            if(outEnum != null)
                outArray.add(outEnum as DestinationType)
        }
        return outArray
    }
}
