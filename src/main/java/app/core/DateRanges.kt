/*
 * Builds the current calendar month as a DateRange in the default time zone.
 */
package app.core

import com.miririx.contributor.models.DateRange
import java.util.Calendar

object DateRanges {
    fun thisMonth(): DateRange {
        val start = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Cloning keeps start intact; a month on minus 1 ms ends a 30-day month on the 30th at
        // 23:59:59.999.
        val end = (start.clone() as Calendar).apply {
            add(Calendar.MONTH, 1)
            add(Calendar.MILLISECOND, -1)
        }
        return DateRange(start.time, end.time)
    }
}
