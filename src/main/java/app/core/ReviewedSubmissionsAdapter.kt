/*
 * Binds reviewed media into rows: the description as title, the review status name when the item
 * is a Media, and a Glide-loaded 480 preview. submitList replaces the list and redraws every row.
 * A tap reports the row's adapter position to the listener set with setItemClickListener.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miririx.ui.models.Media

/** Reviewed media rows: thumbnail, description and review status; a tap reports the row. */
class ReviewedSubmissionsAdapter : RecyclerView.Adapter<ReviewedSubmissionsAdapter.Holder>() {
    private var items: List<UploadableMedia> = emptyList()
    private var clickListener: ItemClickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb = view.findViewById<ImageView>(R.id.iv_thumb)!!
        val title = view.findViewById<TextView>(R.id.tv_title)!!
        val status = view.findViewById<TextView>(R.id.tv_status)!!
    }

    fun setItemClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    fun submitList(data: List<UploadableMedia>) {
        // Keeps the caller's list itself, not a copy. That list must not change afterwards without
        // calling submitList again.
        items = data
        notifyDataSetChanged()
    }

    fun showPlaceholders() = Unit

    fun stopLoading() = Unit

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_media, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.description
        // Items that are not Media, or that have no status, show empty text.
        holder.status.text = (item as? Media)?.status?.name
        Glide.with(holder.thumb).load(item.preview480Url).into(holder.thumb)
        // Both the position and the listener are read at tap time, so they follow moves and later
        // changes. The position can be RecyclerView.NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener { clickListener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
