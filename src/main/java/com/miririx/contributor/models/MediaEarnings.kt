/*
 * Holds one media item's earnings dates, download count and total amount, each starting as null or
 * zero.
 */
package com.miririx.contributor.models

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class MediaEarnings(
    var approvedDate: Date? = null,
    var addedDate: Date? = null,
    var lastUpdateDate: Date? = null,
    var downloadCount: Long = 0,
    var totalAmount: Double = 0.0
)
