package app.core

import java.util.Date

/** A row of the aggregate_earnings table: a user's earnings of one date range, as JSON. */
data class AggregateEarnings(
    val id: Int,
    val userId: Int,
    val startDate: Date,
    val endDate: Date,
    val earnings: String?
)
