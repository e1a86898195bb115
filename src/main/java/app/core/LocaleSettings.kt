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
}
