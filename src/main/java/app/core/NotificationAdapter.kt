/*
 * Shows the activity feed as a header at position 0, one row per card, and an optional loading row
 * at the end. All views are built in code rather than from layouts. The header is a TextView, the
 * loading row a ProgressBar, and each card a vertical LinearLayout holding title, detail and a
 * call-to-action button. Binding tells the row kinds apart by the view's class. Clicks are
 * reported through the listener with positions counted from the first card, not from the header.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririx.api.publicv2.models.ContributorEarningsSummary
import com.miririx.contributor.R
import com.miririx.ui.enums.NotificationCardType
import com.miririx.ui.models.BatchReviewedCard
import com.miririx.ui.models.DownloadThresholdCard
import com.miririx.ui.models.ImageCollectionAddsCard
import com.miririx.ui.models.NotificationCard
import com.miririx.ui.models.TimeIntervalCard

class NotificationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Listener {
        fun onActionClicked(notification: NotificationCard, wasCallToActionClicked: Boolean)
        fun onItemClicked(position: Int, wasCallToActionClicked: Boolean)
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view)

    private var listener: Listener? = null
    private var headerClickListener: View.OnClickListener? = null
    /**
     * Typed as Any, but only a ContributorEarningsSummary yields an amount. Anything else, or
     * null, shows the unknown label.
     */
    private var header: Any? = null
    private var cards: List<NotificationCard> = emptyList()
    /**
     * While true, getItemCount adds one final row for the progress indicator.
     */
    private var loadingMore = false

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setHeaderClickListener(listener: View.OnClickListener) {
        headerClickListener = listener
    }

    fun setHeader(header: Any?, loading: Boolean = false) {
        // While loading, the header is stored as null, so row 0 shows the unknown label until real
        // data arrives.
        this.header = header.takeUnless { loading }
        // Only the header row is rebound; the cards are untouched.
        notifyItemChanged(0)
    }

    fun items(): List<NotificationCard> = cards

    fun submitList(data: List<NotificationCard>) {
        cards = data
        // A new list also ends any loading state, because the full refresh below already counts
        // rows without the indicator.
        loadingMore = false
        notifyDataSetChanged()
    }

    fun showLoadingIndicator() {
        if (!loadingMore) {
            loadingMore = true
            // The flag is set first, so itemCount already includes the new row and itemCount minus
            // one is its position. For example, 5 cards give 7 rows and an insert at 6.
            notifyItemInserted(itemCount - 1)
        }
    }

    fun hideLoadingIndicator() {
        if (loadingMore) {
            loadingMore = false
            // The flag is cleared first, so itemCount has already dropped by one and equals the
            // removed row's old position. For example, 5 cards give 6 rows and a removal at 6.
            notifyItemRemoved(itemCount)
        }
    }

    override fun getItemCount(): Int = 1 + cards.size + if (loadingMore) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> HEADER
        // Positions 1 through cards.size are cards. With 3 cards, position 4 is the loading row.
        position > cards.size -> LOADING
        else -> CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = when (viewType) {
            HEADER -> TextView(context)
            LOADING -> ProgressBar(context)
            else -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context))
                addView(TextView(context))
                addView(Button(context).apply { setText(R.string.activity_feed_cta_upload_more) })
            }
        }
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val res = view.resources
        // Matches only the header, since cards are LinearLayouts and the loading row is a
        // ProgressBar.
        if (view is TextView) {
            val unpaid = (header as? ContributorEarningsSummary)?.unpaid
            view.text = res.getString(R.string.earnings_unpaid_title) + "\n" +
                (unpaid?.let { EarningsFormatter.formatAmount(view.context, it.totalAmount) } ?: res.getString(R.string.common_unknown))
            view.setOnClickListener(headerClickListener)
        }
        // Loading rows stop here, with nothing to bind.
        if (view !is LinearLayout) return
        // Subtracts one because the header occupies position 0.
        val card = cards[position - 1]
        // A card of any other class shows the unknown title with an empty detail.
        val (title, detail) = when (card) {
            is DownloadThresholdCard -> R.string.activity_feed_download_threshold_card_title to res.getString(R.string.activity_feed_downloads, card.downloads)
            is ImageCollectionAddsCard -> R.string.activity_feed_collection_adds_card_title to res.getString(R.string.activity_feed_collection_adds, card.addsCount, card.days)
            is TimeIntervalCard -> R.string.activity_feed_time_interval_card_title to res.getString(R.string.activity_feed_downloads_in_days, card.downloads, card.days)
            is BatchReviewedCard -> R.string.activity_feed_batch_reviewed_card_title to res.getString(R.string.activity_feed_batch_reviewed, card.totalApproved, card.totalRejected)
            else -> R.string.common_unknown to ""
        }
        (view.getChildAt(0) as TextView).setText(title)
        (view.getChildAt(1) as TextView).text = detail
        // Only batch-reviewed cards show the button. A hidden button gets no clicks, so the
        // listener set below fires only for those cards.
        view.getChildAt(2).visibility = if (card.type == NotificationCardType.BATCH_REVIEWED_CARD) View.VISIBLE else View.GONE
        view.getChildAt(2).setOnClickListener { listener?.onActionClicked(card, true) }
        // bindingAdapterPosition is read when the click happens, so it reflects moves since
        // binding. Subtracting one again removes the header.
        view.setOnClickListener { listener?.onItemClicked(holder.bindingAdapterPosition - 1, false) }
    }

    companion object {
        private const val HEADER = 0
        private const val CARD = 1
        private const val LOADING = 2
    }
}
