/*
 * Formats a nullable date in a DateFormat style using the context's locale, and gives an empty
 * string for a null date.
 */
package app.core

import android.content.Context
import java.text.DateFormat
import java.util.Date

/** Formats a date in one of DateFormat's styles for the device's locale. */
object DateFormatter {
    fun format(date: Date?, style: Int, context: Context): String =
        date?.let { DateFormat.getDateInstance(style, ContextLocale.getLocale(context)).format(it) }.orEmpty()
}
