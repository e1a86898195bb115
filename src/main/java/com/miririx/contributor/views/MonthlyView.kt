package com.miririx.contributor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import app.core.CalendarInfo
import app.core.DateGrouping
import app.core.resolveColor
import app.core.resolveColorAttr
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.contributor.R
import java.util.ArrayList
import java.util.Date

/**
 * A visual representation of a calendar month.
 *
 * The view is bound to a calendar info whose "enabled" days are highlighted. The user can select
 * an enabled day.
 */
@Instrumented
open class MonthlyView : GridLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        loadThemeColors()
    }

    fun interface OnMonthlyViewListener {
        fun onDateSelected2(date: Date?)
    }

    // Styles resolved from the theme.
    var bgDisabled = -1
    var textColorDisabled = -1
    var textColorEnabled = -1
    var textColorSelected = -1

    // The day number that was last selected.
    var lastSelectedDayNumber = -1

    // The calendar data this view is bound to.
    var calendarInfo: CalendarInfo? = null
    var propertyChangedCallback: Observable.OnPropertyChangedCallback? = null

    // Notified when a date gets selected.
    var onMonthlyViewListener: OnMonthlyViewListener? = null

    // Responsible for accepting and consuming grid item click events.
    var itemClickListener: OnClickListener = createItemClickListener()

    protected fun createItemClickListener(): OnClickListener {
        return OnClickListener { view -> onDayClicked(this, view) }
    }

    protected fun addBottomSpacer() {
        context.also { context ->
            val dummyChild = View(context)
            // The spacer takes row 5, column 0, with weights so it stretches like a day cell.
            val params = GridLayout.LayoutParams(spec(5, 1f), spec(0, 1f))
            params.width = resources.getDimensionPixelSize(R.dimen.calendar_day_height)
            params.height = resources.getDimensionPixelSize(R.dimen.calendar_day_height)

            dummyChild.layoutParams = params
            addView(dummyChild)
        }
    }

    protected fun createDayView(layoutInflater: LayoutInflater, rowIndex: Int, columnIndex: Int, dayNumber: Int): View {
        // Create a parameter to use. Use the weight parameter.
        // Grid Layout works kind of like a table where Rows and Columns are relative to the Grid.
        val params: LayoutParams = GridLayout.LayoutParams(
                GridLayout.spec(rowIndex),
                GridLayout.spec(columnIndex, 1f))

        val dayView: View = layoutInflater.inflate(R.layout.earnings_calendar_item, this, false)
        val tvDayNumber = dayView.findViewById<TextView>(R.id.tv_day_number)!!
        tvDayNumber.text = "$dayNumber"

        dayView.layoutParams = params

        // Determine whether the current day is today or not.
        val isCurrentDay = calendarInfo?.currentDay == dayNumber

        // An unbound calendar treats every day as disabled.
        val enabledDate = calendarInfo?.isEnabled(dayNumber) ?: false

        if (enabledDate) {
            styleEnabledDay(dayView, isCurrentDay)
        } else {
            styleDisabledDay(dayView, isCurrentDay)
        }

        return dayView
    }

    fun releaseCalendar() {
        calendarInfo?.also { ci ->
            // Stop observing the calendar.
            propertyChangedCallback?.also(ci::removeOnPropertyChangedCallback)
        }

        // Clear all data..
        lastSelectedDayNumber = -1
        propertyChangedCallback = null
        calendarInfo = null
    }

    /**
     * Styles a day view to be disabled.
     *
     * @param childView The child view (i.e. our day view).
     * @param isCurrentDay Denotes whether this date is today.
     */
    protected open fun styleDisabledDay(childView: View, isCurrentDay: Boolean) {
        val tvDayNumber = childView.findViewById<TextView>(R.id.tv_day_number)!!
        tvDayNumber.setTextColor(textColorDisabled)

        val llInner = childView.findViewById<LinearLayout>(R.id.ll_inner)!!
        llInner.isClickable = false
        llInner.isFocusable = false

        if (isCurrentDay) {
            llInner.setBackgroundResource(R.drawable.earnings_calendar_today_bg)
        } else {
            llInner.setBackgroundResource(bgDisabled)
        }
    }

    /**
     * Styles a day view to be enabled.
     *
     * @param childView The day view.
     * @param isCurrentDay Denotes whether this date is today.
     */
    protected open fun styleEnabledDay(childView: View, isCurrentDay: Boolean) {
        val llInner = childView.findViewById<LinearLayout>(R.id.ll_inner)!!
        if (isCurrentDay) {
            // Apply a special day style if this is today.
            llInner.setBackgroundResource(R.drawable.earnings_calendar_today_bg)
        } else {
            llInner.setBackgroundResource(R.drawable.earnings_calendar_item_bg)
        }

        llInner.isClickable = true
        // Enabled days are marked selected, so selector drawables show their selected state.
        llInner.isSelected = true

        // We want the whole item to be clickable, not just the text.
        llInner.setOnClickListener(itemClickListener)

        val tvDayNumber = childView.findViewById<TextView>(R.id.tv_day_number)!!
        tvDayNumber.setTextColor(textColorEnabled)

        childView.setOnClickListener(itemClickListener)
    }

    fun bindCalendar(calendarInfo: CalendarInfo) {
        // Save it because it will have distinct segments of the dates that we need.
        this.calendarInfo = calendarInfo

        // Callback will call the event in cases of date changes.
        propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override
            fun onPropertyChanged(sender: Observable, propertyId: Int) {
                when (propertyId) {
                    // The enabled dates changed.
                    2 -> markEnabledDays(calendarInfo.currentDay, calendarInfo.enabledDates)
                    // The selection changed.
                    9 -> if (calendarInfo!!.isCurrentMonth) {
                        selectDate()
                    }
                }
            }
        }

        // Initially bind before populating the grid, this listens to changes in the collection.
        calendarInfo.addOnPropertyChangedCallback(propertyChangedCallback!!)

        // Create views per day, this needs to be executed prior to "marking".
        populateGrid(calendarInfo)

        // Mark all days that have associated earnings.
        markEnabledDays(calendarInfo.currentDay, calendarInfo.enabledDates)

        // Select the date given in the calendar data if it's for the current month.
        if (calendarInfo.isCurrentMonth) {
            selectDate(sendEvent = false)
        }
    }

    /**
     * Adds child views to this layout that represent each day in the given month and year.
     *
     * @param calendarInfo The calendar information.
     */
    private fun populateGrid(calendarInfo: CalendarInfo) {
        val inflater = LayoutInflater.from(context)

        // The day number of the next cell to add.
        var day = 1

        // The number of columns available for the calendar (Sunday - Saturday).
        // Row count is hard coded to 6 cells as a maximum.
        var currentRow: Int
        var currentCol: Int

        // Clear any previously added day views.
        removeAllViewsInLayout()

        // The number of columns is hard coded to 7 for the 7 days of the week
        columnCount = 7

        // Up to 6 rows are needed to fit a month.
        rowCount = 6

        // This becomes a weekly cell...
        rowLoop@
        for (row in 0..5) {
            currentRow = row

            // This is a 7-part column for each day of the week.
            colLoop@
            for (col in 0..6) {
                currentCol = col

                // Make sure that we don't add a cell for the days preceding the 1st day of the month.
                // Thereby skipping them.
                if (row == 0 && col < calendarInfo.firstDayOffset) {
                    // Continue looping until we find the first week of the month.
                    continue@colLoop
                }

                val dayView = createDayView(inflater, currentRow, currentCol, day)
                addView(dayView)

                day++

                if (day > calendarInfo.daysInMonth) {
                    // A month that ends in the fifth row (index 4) gets a spacer in row 5, so the
                    // grid keeps a steady height of six rows.
                    if (currentRow == 4) {
                        // Since we have a static number of rows and columns, we're adding a
                        // single off width -> height element so it fills the screen.
                        addBottomSpacer()
                    }

                    // All days of the month have been added.
                    break@rowLoop
                }
            }
        }
    }

    /**
     * Gets a specific day view at a given index.
     *
     * @param childIndex The index of the date.
     * @return The date view if we found one.
     */
    private fun getDayView(childIndex: Int): View? {
        // Indexes past the last child, such as the spacer slot or a stale day, give null instead
        // of throwing.
        if (childIndex < childCount) {
            return getChildAt(childIndex)
        }
        return null
    }

    /**
     * Adds day highlighting to any day that is enabled.
     */
    private fun markEnabledDays(currentDay: Int, enabledDates: DateGrouping.Month?) {
        val days = enabledDates?.dayList ?: ArrayList<DateGrouping.Day>()

        for (day in days) {
            // Only style the day if it's not today because today will be styled specially.
            if (day.dayNumber != currentDay) {
                // Child index is dayNumber - 1; this holds only because populateGrid adds exactly
                // one child per day, in order, before any spacer.
                val dayView = getChildAt(day.dayNumber - 1)
                styleEnabledDay(dayView, false)
            }
        }
    }

    /**
     * Selects the date that is given from the calendar data object.
     */
    open fun selectDate(sendEvent: Boolean = true) {
        val date = calendarInfo?.selectedDay

        // Fall back to day 1 of this month when no day is selected.
        val dayOfMonth = date?.dayNumber ?: 1

        // We must select the view in order to highlight it with the proper styling.
        val dayView = getDayView(dayOfMonth - 1) ?: return
        // With no selected day the lookup falls back to day 1, but nothing is highlighted; the
        // listener is still told, with a null date.
        date?.also {
            selectDayView(dayView, dayOfMonth)
        }

        if (sendEvent) {
            onMonthlyViewListener?.onDateSelected2(date?.date)
        }
    }

    open fun selectDayView(childView: View, dayNumber: Int) {
        // Restore the styling of the previously selected day.
        if (lastSelectedDayNumber != -1 && lastSelectedDayNumber - 1 < childCount) {
            val childToReset = getChildAt(lastSelectedDayNumber - 1)

            // Before we 'reset' the date, if the logical state of the date is 'selected'
            // ensure that we don't render it as 'selected'.
            styleEnabledDay(childToReset, isCurrentDay = calendarInfo?.currentDay == lastSelectedDayNumber)
        }

        // Stored as a 1-based day number, so index math elsewhere subtracts 1; -1 means nothing is
        // selected.
        lastSelectedDayNumber = dayNumber

        val tvDayNumber = childView.findViewById<TextView>(R.id.tv_day_number)!!
        tvDayNumber.setTextColor(textColorSelected)

        val llInner = childView.findViewById<LinearLayout>(R.id.ll_inner)!!
        llInner.setBackgroundResource(R.drawable.earnings_calendar_selected_day_bg)
    }

    private fun loadThemeColors() {
        // Used as a background resource id, unlike the other values, which are used as colours.
        bgDisabled = context.resolveColor(android.R.attr.windowBackground)
        textColorDisabled = context.resolveColorAttr(android.R.attr.textColorTertiary)
        textColorEnabled = context.resolveColorAttr(android.R.attr.textColorPrimary)
        // Selected text uses the window background colour, so it contrasts with the selected-day
        // background.
        textColorSelected = context.resolveColorAttr(android.R.attr.windowBackground)
    }

    companion object {
        fun onDayClicked(monthlyView: MonthlyView, view: View) {
            // Read the day number from the clicked view.
            val textView = view.findViewById<TextView>(R.id.tv_day_number)
                    ?: return

            val dayOfMonth: Int?
            val dayNumberStr = textView.text.toString()

            // Convert to integer. Value is usually ["1", "2", ..., "31"], or with gaps.
            dayOfMonth = dayNumberStr.toIntOrNull()
            // Spacers and cells with no day number are ignored.
            if (dayOfMonth == null) {
                return
            }

            // The cell is highlighted even when no date is found below, so the highlight can
            // change without a listener call.
            monthlyView.selectDayView(view, dayOfMonth)

            val selectedDate = monthlyView.findDateForDay(dayOfMonth)
                    // No date is known for this day.
                    ?: return

            monthlyView.onMonthlyViewListener?.onDateSelected2(selectedDate)
        }
    }

    /**
     * Finds the date for the given day number of the bound calendar.
     *
     * @param dayNumber The day number.
     */
    fun findDateForDay(dayNumber: Int): Date? {
        val calendarData = calendarInfo ?: return null

        // The day of the month that is today.
        val currentDayOfMonth = calendarData.currentDay

        // An assumption is that "if the day isn't today, it has to be in an enabled datemap"...
        if (dayNumber == currentDayOfMonth) {
            // System date represents today if this current day is = today.
            return Date()
        }

        // Only enabled days give a date; any other day gives null.
        return calendarData.enabledDates?.dayList?.firstOrNull { it.dayNumber == dayNumber }?.date
    }
}
