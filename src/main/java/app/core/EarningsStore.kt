/*
 * find returns null when no entry matches; save stores one aggregate.
 */
package app.core

import java.util.Date

/** The local cache of aggregate earnings, one row per user and date range. */
interface EarningsStore {
    fun find(userId: Int, startDate: Date, endDate: Date): AggregateEarnings?
    fun save(earnings: AggregateEarnings)
}
