/*
 * Holds the options for an aggregate earnings query and turns them into string query parameters
 * through toQueryMap, which builds a new HashMap on each call.
 */
package com.miririx.api.publicv2.models

import app.core.EarningsGranularity
import app.core.LocaleSettings
import app.core.SortOrder
import java.util.Date
import java.util.HashMap

data class ContributorAggregateEarningsRequest(
    val timeAggregation: EarningsGranularity,
    var startDate: Date? = null,
    val endDate: Date? = null,
    val contributorFirstEarningsDate: Date? = null,
    val shouldEmbedMedia: Boolean = false,
    val shouldFillMissingMonths: Boolean = false,
    val sortDirection: SortOrder? = null
) {
    companion object {
        const val DEFAULT_EMBED_PARAM = "media"
    }

    /**
     * Keys are added only for values that are present. With no dates and embedding off, the map
     * holds just the aggregation entry. With both dates set, it also gets start_date and end_date,
     * each formatted by LocaleSettings.formatDate.
     */
    fun toQueryMap(): HashMap<String, String> {
        val map = HashMap<String, String>()

        // Aggregation is always included
        map.put("aggregation", timeAggregation.tag)

        // Add start date if it exists
        startDate?.let {
            map.put("start_date", LocaleSettings.formatDate(it))
        }

        // Add end date if it exists
        endDate?.let {
            map.put("end_date", LocaleSettings.formatDate(it))
        }

        // Embed the media object
        if (shouldEmbedMedia) {
            map.put("embed", DEFAULT_EMBED_PARAM)
        }

        return map
    }
}
