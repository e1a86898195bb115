/*
 * Holds an optional start and end date as a Parcelable, built from an AggregateEarnings period.
 */
package com.miririx.contributor.models

import android.annotation.SuppressLint
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DateRange (
    var startDate: Date? = null,
    var endDate: Date? = null,
) : Parcelable {
    companion object {
        /**
         * Declared inside the companion, so callers need the companion in scope to use it.
         */
        fun AggregateEarnings.toDateRange(): DateRange {
            return DateRange (
                startDate = startTime,
                endDate = endTime
            )
        }
    }
}
