/*
 * A RecyclerView adapter and its view holder for one day's earnings. The adapter keeps three
 * inputs that are set separately: a summary, the per-media list and optional referral earnings. It
 * lays them out as a header at position 0, media rows at positions 1 to n, and a last referral row
 * when there is one. The single holder class binds all three through one bind method.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.contributor.models.EarningsPerMedia

/** A day's totals, then each media item's downloads and amount, then the referred downloads. */
class DailyEarningsAdapter : RecyclerView.Adapter<DailyEarningsViewHolder>() {
    private var summary: EarningsSummary? = null
    private var items: List<EarningsPerMedia> = emptyList()
    private var referEarnings: EarningsSummary? = null
    private var listener: DailyEarningsViewHolder.ClickListener? = null

    fun setItemClickListener(listener: DailyEarningsViewHolder.ClickListener) {
        this.listener = listener
    }

    /**
     * With notify false, the header is not redrawn until a later call notifies, such as setItems.
     */
    fun setSummary(summary: EarningsSummary, notify: Boolean) {
        this.summary = summary
        if (notify) notifyDataSetChanged()
    }

    /**
     * Null clears the list.
     */
    fun setItems(items: List<EarningsPerMedia>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    fun setReferEarnings(referEarnings: EarningsSummary?) {
        this.referEarnings = referEarnings
        notifyDataSetChanged()
    }

    /**
     * The header always counts, even before a summary is set. For example, 5 media with referral
     * earnings gives 1 + 5 + 1 = 7 rows.
     */
    override fun getItemCount(): Int = 1 + items.size + if (referEarnings != null) 1 else 0

    /**
     * The referral row also uses the ITEM type, so it is drawn with the item_earnings layout.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyEarningsViewHolder =
        if (viewType == HEADER) DailyEarningsViewHolder(EarningsDailyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else DailyEarningsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_earnings, parent, false))

    override fun onBindViewHolder(holder: DailyEarningsViewHolder, position: Int) {
        val context = holder.itemView.context
        // Position 0 gives index -1, and the referral position gives index items.size; both yield
        // null here, which is how the when tells rows apart. For example, with 5 items, position 6
        // reads index 5, gets null, and falls through to the referral row.
        val media = items.getOrNull(position - 1)
        when {
            // While no summary is set, the header is left unbound.
            position == 0 -> summary?.let { holder.bind(context.getString(R.string.common_earnings), it.downloadCount, it.totalAmount, null) }
            // Only media rows get the click listener; the media id serves as the row's label.
            media != null -> holder.bind(media.id, media.downloadCount.toLong(), media.totalAmount, listener)
            else -> referEarnings?.let { holder.bind(context.getString(R.string.earnings_monthly_referred_downloads), it.downloadCount, it.totalAmount, null) }
        }
    }

    private companion object {
        const val HEADER = 0
        const val ITEM = 1
    }
}

/** A media row of item_earnings, or the day's header when it holds the header's binding. */
class DailyEarningsViewHolder(itemView: View, private val header: EarningsDailyHeaderBinding? = null) : RecyclerView.ViewHolder(itemView) {
    /**
     * Header constructor: the binding's root becomes the item view, and bind writes to the
     * binding's text views instead of the item_earnings ids.
     */
    constructor(header: EarningsDailyHeaderBinding) : this(header.root, header)

    interface ClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Writes the label, the formatted downloads and the formatted amount. It uses the header
     * binding's views when this holder has one, and otherwise the item_earnings views found by id;
     * requireViewById throws if an id is missing.
     */
    fun bind(label: String, downloads: Long, amount: Double, listener: ClickListener?) {
        val context = itemView.context
        (header?.primaryText ?: itemView.requireViewById<TextView>(R.id.tv_date)).text = label
        (header?.secondaryText ?: itemView.requireViewById<TextView>(R.id.tv_downloads)).text = EarningsFormatter.formatDownloads(context, downloads)
        (header?.amountText ?: itemView.requireViewById<TextView>(R.id.tv_earnings)).text = EarningsFormatter.formatEarnings(context, amount)
        // A null listener clears any click handler left on a recycled holder. The position is read
        // at click time and includes the header, so the media index is that position minus 1.
        itemView.setOnClickListener(listener?.let { View.OnClickListener { _ -> it.onItemClick(bindingAdapterPosition) } })
    }
}
