/*
 * Converts MiniRelease between the common API model and the UI model, carrying only the id.
 */
package com.miririx.ui.models.mappers.publicv2

import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.ui.models.MiniRelease
import java.util.ArrayList
import com.miririx.api.common.models.MiniRelease as ApiMiniRelease

@Instrumented
object MiniReleaseMapper {

    @JvmStatic
    fun from(source: ApiMiniRelease?): MiniRelease? {
        if (source == null) {
            return null
        }
        // A missing API id is replaced with an empty one, so the UI model always has a non-null
        // id. A round trip therefore does not restore the null.
        return MiniRelease(source.id ?: "")
    }

    @JvmStatic
    fun from(source: MiniRelease?): ApiMiniRelease? {
        if (source == null) {
            return null
        }
        return ApiMiniRelease(source.id)
    }

    // Picks the mapping by inClass; elements that map to null are left out.
    @JvmStatic
    fun <SourceType, DestinationType> from(source: List<SourceType>?, inClass: Class<SourceType>): List<DestinationType>? {
        if (source == null) return null
        val list = ArrayList<DestinationType>()
        for (item in source) {
            // Every element is cast to the class that inClass names. If inClass is any other
            // class, every element maps to null and the result is an empty list, not null.
            val result = when (inClass) {
                MiniRelease::class.java -> from(item as MiniRelease)
                ApiMiniRelease::class.java -> from(item as ApiMiniRelease)
                else -> null
            }.let{ it as? DestinationType}
            if (result != null) list.add(result)
        }
        return list
    }

}
