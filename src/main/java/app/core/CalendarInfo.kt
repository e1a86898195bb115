/*
 * Derives a month's grid layout from the locale's calendar: the blank cells before day 1, the
 * number of days, and today when the month is current. CalendarUtils gives weekday labels in the
 * same week order, and the two Context extensions read theme attributes.
 */
package app.core

import androidx.databinding.BaseObservable
import java.util.Calendar
import java.util.Date

/** One month of the earnings calendar: its layout, today, the days with earnings and the selected day. */
class CalendarInfo(val month: Date, val enabledDates: DateGrouping.Month?) : BaseObservable() {
    private val calendar = Calendar.getInstance().apply { time = LocaleSettings.startOfMonth(month) }
    /**
     * Counted from the locale's first weekday. A month starting on Wednesday (4) with Sunday first
     * (1) gives (4 - 1 + 7) % 7 = 3 blank cells; with Monday first (2) it gives 2.
     */
    val firstDayOffset: Int = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.firstDayOfWeek + 7) % 7
    val daysInMonth: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    val isCurrentMonth: Boolean = LocaleSettings.startOfMonth(Date()) == calendar.time
    /**
     * Other months get -1, which no day number matches in isEnabled.
     */
    val currentDay: Int = if (isCurrentMonth) Calendar.getInstance().get(Calendar.DAY_OF_MONTH) else -1
    val selectedDay: DateGrouping.Day? get() = enabledDates?.dayList?.firstOrNull()

    /** Today can always be chosen (MonthlyView.findDateForDay gives it today's date); another day only with earnings. */
    fun isEnabled(dayNumber: Int): Boolean = dayNumber == currentDay || enabledDates?.dayList?.any { it.dayNumber == dayNumber } == true
}

object CalendarUtils {
    fun weekdayLabels(): List<String> {
        val calendar = Calendar.getInstance()
        val names = java.text.DateFormatSymbols.getInstance().shortWeekdays
        // shortWeekdays is indexed 1 (Sunday) to 7. With Monday first (2) the loop reads indexes 2
        // to 7 and then 1, so the labels start on Monday.
        return (0 until 7).map { names[(calendar.firstDayOfWeek - 1 + it) % 7 + 1] }
    }
}

fun android.content.Context.resolveColor(attr: Int): Int {
    val value = android.util.TypedValue()
    theme.resolveAttribute(attr, value, true)
    // Returns the attribute's resource id, not a color. It is 0 when the attribute holds a literal
    // color rather than a reference.
    return value.resourceId
}

fun android.content.Context.resolveColorAttr(attr: Int): Int {
    val value = android.util.TypedValue()
    theme.resolveAttribute(attr, value, true)
    // Covers both forms: a referenced color resource is loaded through ContextCompat, and a
    // literal color comes from data.
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(this, value.resourceId) else value.data
}
