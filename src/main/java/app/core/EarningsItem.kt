/*
 * Models yearly earnings rows, where headerData marks a year header and model a month, and binds a
 * month row's texts, reporting taps by adapter position.
 */
package app.core

import android.view.View
import android.widget.TextView
import com.miririx.api.publicv2.models.ContributorEarnings
import com.miririx.ui.models.GroupItem
import java.text.SimpleDateFormat

/** One row of the yearly earnings list: a month's earnings or a year header. */
data class EarningsItem(val model: ContributorEarnings? = null, val headerData: GroupItem? = null) : AdapterItem {
    /**
     * A header row exposes its GroupItem as content; any other row exposes itself.
     */
    override val content: Any? get() = headerData ?: this
}

typealias EarningsListItem = EarningsItem

fun interface OnItemClickListener {
    fun onItemClick(position: Int)
}

typealias OnContributorEarningsListener = OnItemClickListener

/** A month's row: its name, downloads and amount; a tap reports the row's position. */
class EarningsViewHolder(itemView: View, private val listener: OnItemClickListener?) : BaseViewHolder<EarningsItem>(itemView) {
    override fun bind(item: EarningsItem) {
        // Rows without a model leave the views as they are; a null startTime sets a null date
        // text.
        val earnings = item.model ?: return
        val context = itemView.context
        itemView.requireViewById<TextView>(R.id.tv_date).text = earnings.startTime?.let { SimpleDateFormat("MMMM", ContextLocale.getLocale(context)).format(it) }
        itemView.requireViewById<TextView>(R.id.tv_downloads).text = EarningsFormatter.formatDownloads(context, earnings.downloadCount)
        itemView.requireViewById<TextView>(R.id.tv_earnings).text = EarningsFormatter.formatEarnings(context, earnings.totalAmount)
        // The position is read at tap time and may be RecyclerView.NO_POSITION once the row has
        // left the adapter.
        itemView.setOnClickListener { listener?.onItemClick(bindingAdapterPosition) }
    }
}
