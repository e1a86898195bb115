/*
 * Fills a grid with one fixed-height, centre-cropped ImageView per media item, loading each
 * thumbnail with Coil from a URL built by UrlBuilder. While no images are set, showPlaceholders
 * makes the grid report twelve grey cells. setImages replaces them with the real items and clears
 * the placeholder count. A tap is passed to the CollectionListener as the cell's current adapter
 * position.
 */
package app.core

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miririx.api.publicv2.models.Video
import com.miririx.contributor.http.UrlBuilder
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum

typealias CatalogImage = CollectionMedia

/** A portfolio grid: one thumbnail a cell, loaded through the app's image scheme; grey cells while the first page loads. */
class CatalogImageAdapter : RecyclerView.Adapter<CatalogImageAdapter.Holder>() {
    private var images: List<CatalogImage> = emptyList()
    private var placeholders = 0
    private var listener: CollectionListener? = null

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setOnImageClickListener(listener: CollectionListener) {
        this.listener = listener
    }

    fun showPlaceholders() {
        placeholders = PLACEHOLDERS
        notifyDataSetChanged()
    }

    fun hidePlaceholders() {
        placeholders = 0
        notifyDataSetChanged()
    }

    fun setImages(images: List<CatalogImage>) {
        this.images = images
        placeholders = 0
        notifyDataSetChanged()
    }

    /**
     * An empty image list reports the placeholder count (12 or 0), and otherwise the real size is
     * used, so placeholders never appear beside images.
     */
    override fun getItemCount(): Int = if (images.isEmpty()) placeholders else images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.catalog_set_details_image_thumbnail_size)
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.id = R.id.iv_catalog_image
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Placeholder positions lie past the image list and give null here, so they get no click
        // handler and a fixed drawable.
        val item = images.getOrNull(position)
        holder.image.setOnClickListener(if (item == null) null else ({ listener?.onItemClick(holder.bindingAdapterPosition) }))
        holder.image.contentDescription = item?.id
        if (item == null) {
            holder.image.setImageResource(R.drawable.catalog_placeholder)
            return
        }
        // Only Video instances load as video thumbnails; every other media kind uses the image
        // URL.
        val type = if (item is Video) MediaTypeEnum.VIDEO else MediaTypeEnum.IMAGE
        holder.image.load(UrlBuilder.buildContributorSchemeImageUrl(type, item.id, ImageSizeTypeEnum.THUMB_LARGE)) {
            placeholder(R.drawable.catalog_placeholder)
        }
    }

    private companion object {
        const val PLACEHOLDERS = 12
    }
}
