/*
 * Lists categories with their checked state and updates rows by diffing: rows match by category id
 * and redraw only when the model differs, such as a changed selection flag.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class CategorySelectionAdapter : ListAdapter<CategoryUiModel, CategoryViewHolder>(DIFF) {
    private var listener: CategoryViewHolder.OnCategoryClickListener? = null

    fun setOnCategoryClickListener(listener: CategoryViewHolder.OnCategoryClickListener) {
        this.listener = listener
    }

    /**
     * The listener is handed over when a holder is created, so it should be set before the list is
     * shown; holders created earlier keep the old listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category_selection, parent, false), listener)

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CategoryUiModel>() {
            override fun areItemsTheSame(oldItem: CategoryUiModel, newItem: CategoryUiModel) = oldItem.category.id == newItem.category.id
            override fun areContentsTheSame(oldItem: CategoryUiModel, newItem: CategoryUiModel) = oldItem == newItem
        }
    }
}
