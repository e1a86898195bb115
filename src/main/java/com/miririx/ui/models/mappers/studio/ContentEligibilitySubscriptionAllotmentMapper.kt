/*
 * Copies a subscription's download allotment, the remaining count and the limit, between the
 * studio API model and the UI model. Two overloads handle this, and the compiler picks one by the
 * argument's static type. Lists of either are mapped by an element class token. Both numbers are
 * copied unchanged in each direction, so a round trip keeps them.
 */
package com.miririx.ui.models.mappers.studio

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.ContentEligibilitySubscriptionAllotment

@Instrumented
object ContentEligibilitySubscriptionAllotmentMapper {

    @JvmStatic
    fun from(source: com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment?): ContentEligibilitySubscriptionAllotment? {
        if (source == null) return null

        return ContentEligibilitySubscriptionAllotment(
            downloadsLeft = source.downloadsLeft,
            downloadsLimit = source.downloadsLimit
        )
    }

    @JvmStatic
    fun from(source: ContentEligibilitySubscriptionAllotment?): com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment? {
        if (source == null) return null

        return com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment(
            downloadsLeft = source.downloadsLeft,
            downloadsLimit = source.downloadsLimit
        )
    }

    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        // A null list gives null, while an empty list gives a new empty list.
        if (source == null) return null

        val result = ArrayList<DestinationType>()

        source.forEach {

            // The casts fix each call to one overload. An element whose runtime type differs from
            // inClass throws a ClassCastException at the cast instead of being skipped.
            val any = when (inClass) {
                ContentEligibilitySubscriptionAllotment::class.java -> {
                    from(it as ContentEligibilitySubscriptionAllotment)
                }
                com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment::class.java -> {
                    from(it as com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment)
                }
                else -> {
                    // An unrecognised token maps every element to null, so all of them are
                    // dropped.
                    null
                }
            }

            //    Conversion was OK
            if (any != null) {
                result.add(any as DestinationType)
            }
        }

        return result
    }

}
