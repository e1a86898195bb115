package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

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

    var urlList: List<String> = urls
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setScaleType(type: ImageView.ScaleType) {
        scaleType = type
    }

    override fun getItemCount() = urlList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        scaleType?.let { holder.image.scaleType = it }
        holder.image.contentDescription = urlList[position]
        holder.image.setOnClickListener { itemClickListener.onItemClick(it, position, urlList.getOrNull(position)) }
    }
}
