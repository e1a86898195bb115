/*
 * Two pairs of converters between Date and epoch milliseconds; the second pair delegates to the
 * first.
 */
package app.core

import java.util.Date

/** Stores dates as epoch milliseconds; a missing date is stored as now. */
class DateConverter {
    /**
     * A null date becomes the current time, so reading it back never yields null.
     */
    fun toDatabaseValue(date: Date?): Long = (date ?: Date()).time
    fun fromDatabaseValue(value: Long): Date = Date(value)
    fun toTimestamp(date: Date?): Long = toDatabaseValue(date)
    fun fromTimestamp(value: Long): Date = fromDatabaseValue(value)
}
