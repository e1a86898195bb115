/*
 * Lists the days of a month, then a totals row, fed by two separate inputs. setItems supplies the
 * day rows and submitEarnings supplies the totals, and each call redraws the whole list. The
 * totals row exists only after totals have been submitted, and it always sits at position
 * items.size. The date listener is read when a row is clicked, so it can be set before or after
 * the data.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.util.Date

/** The days of a month with their downloads and amounts, then a row with the month's totals. */
class MonthlyEarningsAdapter : RecyclerView.Adapter<MonthlyEarningsAdapter.RowHolder>() {
    fun interface DateListener {
        fun onDateSelected(date: Date)
    }

    private var items: List<MonthlyEarningsItem> = emptyList()
    private var totals: EarningsSummary3? = null
    private var dateListener: DateListener? = null

    fun setItems(items: List<MonthlyEarningsItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun submitEarnings(footer: EarningsSummary3) {
        totals = footer
        notifyDataSetChanged()
    }

    fun setDateListener(listener: DateListener) {
        dateListener = listener
    }

    /**
     * For example, 30 days with totals give 31 rows, with the totals row at position 30. Without
     * totals there are just 30 rows.
     */
    override fun getItemCount(): Int = items.size + if (totals != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_earnings, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val context = holder.itemView.context
        // getOrNull turns any position past the day rows into null, which sends it to the totals
        // branch.
        val item = items.getOrNull(position)
        if (item != null) {
            holder.bind(DateFormat.getDateInstance(DateFormat.MEDIUM, ContextLocale.getLocale(context)).format(item.startTime), item.downloadCount, item.totalEarnings)
            holder.itemView.setOnClickListener { dateListener?.onDateSelected(item.startTime) }
        } else {
            // Returns without binding when no totals exist.
            val footer = totals ?: return
            holder.bind(context.getString(R.string.common_earnings), EarningsFormatter.formatCount(context, footer.downloadCount), EarningsFormatter.formatAmount(context, footer.totalAmount))
            // Clears the click because holders are recycled. Otherwise a totals row reusing a day
            // row's holder would still report that day's date.
            holder.itemView.setOnClickListener(null)
        }
    }

    class RowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(date: String, downloads: String, amount: String) {
            // requireViewById throws if the inflated layout lacks the id, rather than failing
            // later on null.
            itemView.requireViewById<TextView>(R.id.tv_date).text = date
            itemView.requireViewById<TextView>(R.id.tv_downloads).text = downloads
            itemView.requireViewById<TextView>(R.id.tv_earnings).text = amount
        }
    }
}
