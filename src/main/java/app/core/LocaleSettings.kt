/*
 * Date helpers built on java.util.Calendar in the default time zone and locale, plus fixed formats
 * for the API. Every method creates fresh Calendar and SimpleDateFormat objects, so no state is
 * shared between calls.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object LocaleSettings {
    private const val API_DATE_FORMAT = "yyyy-MM-dd"

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(API_DATE_FORMAT, Locale.US).format(date)

    @JvmStatic
    @JvmName("formatNullableDate")
    fun formatDate(date: Date?): String? = date?.let { formatDate(it) }

    @JvmStatic
    fun monthNumber(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH) + 1

    @JvmStatic
    fun daysBetween(from: Date, to: Date?): Long =
        if (to == null) 0 else TimeUnit.MILLISECONDS.toDays(to.time - from.time)

    @JvmStatic
    fun now(): Date = Calendar.getInstance().time

    @JvmStatic
    fun startOfMonth(date: Date): Date = Calendar.getInstance().apply {
        time = startOfDay(date)
        set(Calendar.DAY_OF_MONTH, 1)
    }.time

    @JvmStatic
    fun endOfMonth(date: Date): Date = Calendar.getInstance().apply {
        time = startOfMonth(date)
        add(Calendar.MONTH, 1)
        add(Calendar.MILLISECOND, -1)
    }.time

    @JvmStatic
    fun startOfWeek(date: Date): Date = Calendar.getInstance().apply {
        time = startOfDay(date)
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    }.time

    @JvmStatic
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    @JvmStatic
    fun add(date: Date, field: Int, amount: Int): Date = Calendar.getInstance().apply {
        time = date
        add(field, amount)
    }.time

    @JvmStatic
    fun formatDuration(minutes: Int): String =
        if (minutes % 60 == 0) "${minutes / 60} h" else "$minutes min"

    @JvmStatic
    val currentLocale: Locale get() = Locale.getDefault()

    @JvmStatic
    fun convertLongToDate(time: Long): Date = Date(time)

    @JvmStatic
    fun getTimeZone(): java.util.TimeZone = java.util.TimeZone.getDefault()

    @JvmStatic
    fun timeZone(): java.util.TimeZone = getTimeZone()

    @JvmStatic
    fun offsetDate(date: Date, timeZone: java.util.TimeZone, days: Int): Date = Calendar.getInstance(timeZone).apply {
        time = startOfDay(date)
        add(Calendar.DAY_OF_MONTH, days)
    }.time

    @JvmStatic
    fun shiftDate(date: Date, days: Int): Date = add(date, Calendar.DAY_OF_MONTH, days)

    /**
     * Gives the full month name in the given locale.
     */
    @JvmStatic
    fun formatDate(date: Date, locale: Locale): String = SimpleDateFormat("MMMM", locale).format(date)

    @JvmStatic
    fun normalize(date: Date): Date = startOfDay(date)

    /**
     * Moving to day 1 before adding months means Calendar's clamping of shorter months never
     * shifts the result.
     */
    @JvmStatic
    fun offsetStart(date: Date, months: Int): Date = startOfMonth(add(startOfMonth(date), Calendar.MONTH, months))

    /**
     * Uses the same base as offsetStart, but ends at the last millisecond of the target month.
     */
    @JvmStatic
    fun offsetEnd(date: Date, months: Int): Date = endOfMonth(add(startOfMonth(date), Calendar.MONTH, months))
}
