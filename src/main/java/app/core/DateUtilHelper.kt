/*
 * Formats a date in the default locale's medium style, or gives "" for null.
 */
package app.core

import java.text.DateFormat
import java.util.Date

class DateUtilHelper {
    fun format(date: Date?): String = date?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) } ?: ""
}
