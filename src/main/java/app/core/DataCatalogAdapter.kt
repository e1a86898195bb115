/*
 * A RecyclerView adapter for the data catalog that builds its views in code. Position 0 is always
 * a status row, whose text follows the loading flag and the opt-out value. Each later position
 * shows items[position - 1], with the image's description or id and a thumbnail loaded by Coil.
 * Each setter replaces its piece of state and redraws the whole list.
 */
package app.core

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miririx.contributor.http.UrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CollectionItem

typealias DataCatalogItem = CollectionItem

/**
 * The data catalog list: a status row (opted in or out, or loading) at position 0, then one row
 * per image, its thumbnail loaded through the app's image scheme.
 */
class DataCatalogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<DataCatalogItem?> = emptyList()
    private var loading = false
    private var optedOut: Boolean? = null
    private var listener: PositionClickListener? = null

    private class StatusHolder(val text: TextView) : RecyclerView.ViewHolder(text)
    private class ItemHolder(val row: LinearLayout, val image: ImageView, val text: TextView) : RecyclerView.ViewHolder(row)

    fun setOnImageClick(listener: PositionClickListener) {
        this.listener = listener
    }

    fun showLoading() {
        loading = true
        notifyDataSetChanged()
    }

    fun hideLoading() {
        loading = false
        notifyDataSetChanged()
    }

    fun setOptedOut(optedOut: Boolean?) {
        this.optedOut = optedOut
        notifyDataSetChanged()
    }

    fun setItems(items: MutableList<DataCatalogItem?>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setItems runs again.
        this.items = items.toList()
        notifyDataSetChanged()
    }

    /**
     * The status row always exists, so an empty list still has one row.
     */
    override fun getItemCount(): Int = 1 + items.size

    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (viewType == 0) return StatusHolder(TextView(context).apply { id = R.id.tv_data_catalog_status })
        // Thumbnails are square, with both sides set to the catalog thumbnail dimension.
        val size = parent.resources.getDimensionPixelSize(R.dimen.catalog_set_details_image_thumbnail_size)
        val image = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val text = TextView(context)
        val row = LinearLayout(context).apply {
            // Uses RecyclerView.LayoutParams because the row is a direct child of the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image)
            addView(text)
        }
        return ItemHolder(row, image, text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StatusHolder) {
            holder.text.setText(
                when {
                    // Loading takes precedence over the opt-out state, and an unknown (null)
                    // optedOut falls through to opted in.
                    loading -> R.string.data_catalog_data_licensing
                    optedOut == true -> R.string.data_catalog_opted_out
                    else -> R.string.data_catalog_opted_in
                }
            )
            return
        }
        // A null item leaves the row as it was last bound.
        val item = items[position - 1] ?: return
        holder as ItemHolder
        // The position is read at click time and counts the status row, so the item index is that
        // position minus 1.
        holder.row.setOnClickListener { listener?.onPositionClick(holder.bindingAdapterPosition) }
        // Only Image media supply a description; any other media, or none, show the id instead.
        holder.text.text = (item.media as? com.miririx.ui.models.Image)?.description ?: item.id
        holder.image.contentDescription = item.id
        // The URL uses the app's image scheme at the large thumbnail size, and the placeholder
        // shows until the image loads.
        holder.image.load(UrlBuilder.buildContributorSchemeImageUrl(MediaTypeEnum.IMAGE, item.id, ImageSizeTypeEnum.THUMB_LARGE)) {
            placeholder(R.drawable.catalog_placeholder)
        }
    }
}
