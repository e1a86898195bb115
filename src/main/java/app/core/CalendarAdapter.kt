/*
 * Builds one MonthItem per calendar month, each with that month's totals and the sorted days that
 * had earnings, and binds each to a MonthlyView page. setEarnings reads firstEarning when it runs,
 * so a later setFirstEarning takes effect only at the next setEarnings. currentIndex decides only
 * which page refresh redraws.
 */
package app.core

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.api.publicv2.models.ContributorAggregateEarnings
import com.miririx.contributor.views.MonthlyView
import java.util.Calendar
import java.util.Date

/** The earnings calendar's pages: one month each, from the first earning's month to this month. */
class CalendarAdapter : RecyclerView.Adapter<CalendarAdapter.MonthHolder>() {
    data class MonthItem(val date: Date, val year: Int, val earnings: Double, val downloads: Long, val days: DateGrouping.Month) {
        /**
         * Null when the month had no earning days.
         */
        val firstDay: DateGrouping.Day? get() = days.dayList.firstOrNull()
    }

    private var listener: MonthlyView.OnMonthlyViewListener? = null
    private var firstEarning: Date? = null
    private var months: List<MonthItem> = emptyList()
    private var currentIndex = 0

    fun setListener(listener: MonthlyView.OnMonthlyViewListener) {
        this.listener = listener
    }

    fun setFirstEarning(date: Date) {
        firstEarning = date
    }

    fun setEarnings(earnings: ContributorAggregateEarnings) {
        // Without a first earning date the range starts at this month, giving a single page.
        val start = LocaleSettings.startOfMonth(firstEarning ?: Date())
        val result = mutableListOf<MonthItem>()
        var month = start
        // Includes the current month: a first earning in March with today in May gives March,
        // April and May, three pages. A first earning after this month gives no pages.
        while (month <= LocaleSettings.startOfMonth(Date())) {
            val end = LocaleSettings.endOfMonth(month)
            // Both ends are inclusive, and entries with a null startTime belong to no month.
            val inMonth = earnings.aggregateEarnings.filter { e -> e.startTime?.let { it >= month && it <= end } == true }
            // Only entries with hasEarnings become calendar days, while the totals below sum every
            // entry in the month.
            val days = inMonth.filter { it.hasEarnings }.sortedBy { it.startTime }.map {
                DateGrouping.Day(Calendar.getInstance().apply { time = it.startTime!! }.get(Calendar.DAY_OF_MONTH), it.startTime!!)
            }
            // Calendar.MONTH is zero-based, so January is stored as 0.
            result.add(MonthItem(month, Calendar.getInstance().apply { time = month }.get(Calendar.YEAR),
                inMonth.sumOf { it.totalAmount }, inMonth.sumOf { it.downloadCount }, DateGrouping.Month(Calendar.getInstance().apply { time = month }.get(Calendar.MONTH), days)))
            month = LocaleSettings.add(month, Calendar.MONTH, 1)
        }
        months = result
        // The whole list is replaced, so every page rebinds.
        notifyDataSetChanged()
    }

    fun getMonthItem(index: Int): MonthItem? = months.getOrNull(index)

    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    fun refresh() = notifyItemChanged(currentIndex)

    override fun getItemCount(): Int = months.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder =
        MonthHolder(MonthlyView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) })

    override fun onBindViewHolder(holder: MonthHolder, position: Int) {
        val view = holder.itemView as MonthlyView
        val item = months[position]
        // Holders are reused, so the previous calendar is released before the listener and the new
        // month are bound.
        view.releaseCalendar()
        view.onMonthlyViewListener = listener
        view.bindCalendar(CalendarInfo(item.date, item.days))
    }

    class MonthHolder(view: MonthlyView) : RecyclerView.ViewHolder(view)
}
