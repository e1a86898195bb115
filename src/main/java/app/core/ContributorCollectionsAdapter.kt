/*
 * Shows the contributor's sets. It accepts any list but keeps only its Collection entries, and
 * taps go to the listener that each holder is given when it is created.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.ui.models.Collection

/** The contributor's sets, one cover, name and item count a cell. */
class ContributorCollectionsAdapter : RecyclerView.Adapter<CollectionViewHolder>() {
    private var items: List<Collection> = emptyList()
    private var listener: CollectionViewHolder.OnCollectionClickListener? = null

    fun setListener(listener: CollectionViewHolder.OnCollectionClickListener) {
        this.listener = listener
    }

    fun setItems(items: List<*>) {
        // Entries that are not a Collection are dropped without notice, so positions count only
        // sets; the whole list redraws on each call.
        this.items = items.filterIsInstance<Collection>()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder =
        CollectionViewHolder(CollectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) = holder.bind(items[position])
}
