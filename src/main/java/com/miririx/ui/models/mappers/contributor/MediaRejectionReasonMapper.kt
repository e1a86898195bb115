/*
 * Converts rejection reasons between the API model and the UI MediaRejectionReason, copying the
 * single reason value across unchanged. The single-item overloads return null for null input. The
 * list overload picks one of them for each element using the class token passed in, and it drops
 * null results.
 */
package com.miririx.ui.models.mappers.contributor

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.MediaRejectionReason

@Instrumented
object MediaRejectionReasonMapper {
    @JvmStatic
    fun from(source: com.miririx.api.contributor.models.MediaRejectionReason?): MediaRejectionReason? {
        if (source == null) {
            return null
        }
        return MediaRejectionReason(source.reason)
    }

    @JvmStatic
    fun from(source: MediaRejectionReason?): com.miririx.api.contributor.models.MediaRejectionReason? {
        if (source == null) {
            return null
        }
        return com.miririx.api.contributor.models.MediaRejectionReason(source.reason)
    }

    /**
     * Takes a [List<SourceType>][List] and tries to get the objects by passing them to [MediaRejectionReasonMapper]
     */
    @JvmStatic
    fun <SourceType, DestinationType> from(
        source: List<SourceType>?,
        inClass: Class<SourceType>
    ): List<DestinationType>? {
        // A null list returns null, and an empty list returns an empty list.
        if (source == null) {
            return null
        }

        return source.mapNotNull {
            // inClass is matched against the two class objects but is never checked against the
            // elements. An element of a different type makes the cast throw ClassCastException.
            // Any other class token sends every element to null, so the result is empty.
            val output: DestinationType? = when(inClass) {
                com.miririx.api.contributor.models.MediaRejectionReason::class.java -> MediaRejectionReasonMapper
                    .from(it as com.miririx.api.contributor.models.MediaRejectionReason) as DestinationType?
                MediaRejectionReason::class.java -> MediaRejectionReasonMapper
                    .from(it as MediaRejectionReason) as DestinationType?
                else -> null
            }
            return@mapNotNull output
        }
    }
}
