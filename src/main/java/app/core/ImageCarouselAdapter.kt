/*
 * Shows a row of images loaded with Coil from URL strings, one inflated ImageView per entry. Scale
 * type and item size are adapter-wide settings applied when each row is bound. Replacing urlList
 * or changing a size rebinds every row, while a new scale type reaches only rows bound afterwards.
 * A tap reports the row's view, its position and its URL, or null once the list no longer has that
 * position.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load

/** The thumbnails of the media being keyworded, in a row. */
class ImageCarouselAdapter(
    private val layoutRes: Int,
    urls: List<String>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<ImageCarouselAdapter.Holder>() {
    fun interface ItemClickListener {
        fun onItemClick(view: View, position: Int, item: String?)
    }

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private var scaleType: ImageView.ScaleType? = null
    private var itemWidth = WRAP
    private var itemHeight = WRAP

    var urlList: List<String> = urls
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Nothing is notified here, so rows already on screen keep their old scale type until they are
     * rebound.
     */
    fun setScaleType(type: ImageView.ScaleType) {
        scaleType = type
    }

    /** Each item's width in pixels; -3 leaves it to wrap its content. */
    fun setItemWidth(width: Int) {
        itemWidth = width
        notifyDataSetChanged()
    }

    fun setItemHeight(height: Int) {
        itemHeight = height
        notifyDataSetChanged()
    }

    override fun getItemCount() = urlList.size

    /**
     * The layout in layoutRes must have an ImageView as its root, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // With no scale type set, the value from the layout is kept.
        scaleType?.let { holder.image.scaleType = it }
        // Changes the params the inflated view already has, so the WRAP sentinel becomes
        // WRAP_CONTENT and any other value is used as pixels.
        holder.image.layoutParams = holder.image.layoutParams.apply {
            width = if (itemWidth == WRAP) ViewGroup.LayoutParams.WRAP_CONTENT else itemWidth
            height = if (itemHeight == WRAP) ViewGroup.LayoutParams.WRAP_CONTENT else itemHeight
        }
        holder.image.contentDescription = urlList[position]
        holder.image.load(urlList[position])
        // The position is fixed when the row is bound, so getOrNull gives null rather than
        // throwing if urlList is later replaced by a shorter list.
        holder.image.setOnClickListener { itemClickListener.onItemClick(it, position, urlList.getOrNull(position)) }
    }

    private companion object {
        const val WRAP = -3
    }
}
