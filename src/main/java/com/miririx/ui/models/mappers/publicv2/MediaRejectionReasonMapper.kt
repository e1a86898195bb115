/*
 * Converts rejection reasons between the API RejectReason and the UI MediaRejectionReason. The API
 * code becomes the UI value. Going back, the UI reason fills the first constructor argument and
 * the other two are left null.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.publicv2.models.RejectReason
import com.miririx.ui.models.MediaRejectionReason
import java.util.ArrayList

@Instrumented
object MediaRejectionReasonMapper {

    @JvmStatic
    fun from(source: RejectReason?): MediaRejectionReason? {
        if (source == null) {
            return null
        }
        return MediaRejectionReason(source.code)
    }

    @JvmStatic
    fun from(source: MediaRejectionReason?): RejectReason? {
        if (source == null) return null
        // Only the one value survives a round trip from API to UI and back; whatever the other two
        // constructor arguments held is not carried over.
        return RejectReason(source.reason, null, null)
    }

    // Picks the mapping by inClass; elements that map to null are left out.
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        val list = ArrayList<DestinationType>()
        for (item in source) {
            // If inClass is any class other than these two, every element maps to null, and the
            // result is an empty list rather than null.
            val result = when (inClass) {
                RejectReason::class.java -> from(item as RejectReason)
                MediaRejectionReason::class.java -> from(item as MediaRejectionReason)
                else -> null
            }.let {it as? DestinationType}
            if (result != null) list.add(result)
        }
        return list
    }

}
