/*
 * Turns contributor earnings into one flat display list, putting a year header before the first
 * entry and before each entry whose start year differs from the one before it. submitEarnings
 * builds that list: needsHeader and isNewYear decide where headers go, and yearOf supplies their
 * labels. getItemViewType then tells the two kinds apart by whether headerData is set, and
 * onCreateViewHolder inflates the matching holder. Both year helpers use the same lazily created
 * currentCalendar, so calling yearOf changes the calendar state that isNewYear works with.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miririx.api.publicv2.models.ContributorEarnings
import com.miririx.ui.models.GroupItem
import java.util.Calendar
import java.util.Date
import java.util.LinkedList

open class EarningsAdapter : BaseListAdapter() {

    companion object {
        private const val VIEW_TYPE_HEADER = 22
        private const val VIEW_TYPE_EARNINGS = 11
    }

    /**
     * This is handed to each earnings holder when the holder is created, so only holders created
     * after setListener receive the new listener.
     */
    private var onContributorEarningsListener: OnContributorEarningsListener? = null

    override fun getItemViewType(position: Int): Int {
        return if ((items[position] as EarningsItem).headerData != null) VIEW_TYPE_HEADER else VIEW_TYPE_EARNINGS
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderViewHolder(layoutInflater.inflate(R.layout.item_earnings_header, parent, false))
        } else {
            EarningsViewHolder(
                layoutInflater.inflate(R.layout.item_earnings, parent, false),
                onContributorEarningsListener
            )
        }
    }

    fun setListener(listener: OnContributorEarningsListener?) {
        onContributorEarningsListener = listener
    }

    fun submitEarnings(newItems: List<ContributorEarnings>) {
        val list = LinkedList<EarningsItem>()
        list.addAll(newItems.map { EarningsItem(it) })
        // Each inserted header shifts the positions of the following earnings by one
        var headerCount = 0
        // Example: for entries from 2023, 2023 and 2022, headers are needed at index 0 and index
        // 2. The second header goes in at 2 + 1 = 3, which gives header, E0, E1, header, E2.
        for (index in 0 until newItems.size) {
            if (needsHeader(index, newItems)) {
                list.add(index + headerCount, EarningsItem(headerData = GroupItem(yearOf(newItems[index]))))
                headerCount++
            }
        }
        submitList(list)
    }

    fun yearOf(earnings: ContributorEarnings): String {
        val calendar = currentCalendar
        // An entry with no start time is labelled with the current year.
        calendar.setTime(earnings.startTime ?: Date())
        return currentCalendar.get(Calendar.YEAR).toString()
    }

    private val previousCalendar: Calendar by lazy { Calendar.getInstance() }
    private val currentCalendar: Calendar by lazy { Calendar.getInstance() }

    fun isNewYear(previous: ContributorEarnings, current: ContributorEarnings): Boolean {
        // If either entry has no start time, no new header is added, so undated entries stay under
        // the preceding year.
        previousCalendar.setTime(previous.startTime ?: return false)
        currentCalendar.setTime(current.startTime ?: return false)
        return previousCalendar.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)
    }

    open fun needsHeader(position: Int, items: List<ContributorEarnings>): Boolean {
        return when {
            position == 0 -> {
                true
            }

            isNewYear(items[position - 1], items[position]) -> {
                true
            }

            else -> {
                false
            }
        }
    }

    open class HeaderViewHolder(itemView: View) : BaseViewHolder<GroupItem>(itemView) {
        override fun bind(item: GroupItem) {
            (itemView as TextView).text = item.title
        }
    }

}
