/*
 * Binds one category row, showing its name and checked state.
 */
package app.core

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(view: View, private val listener: OnCategoryClickListener?) : RecyclerView.ViewHolder(view) {
    fun interface OnCategoryClickListener {
        fun onCategoryClick(position: Int)
    }

    fun bind(item: CategoryUiModel) {
        // The row's root view must be a CheckedTextView, or this cast fails.
        val text = itemView as CheckedTextView
        text.text = item.category.name
        text.isChecked = item.isSelected
        // The position is read at tap time.
        itemView.setOnClickListener { listener?.onCategoryClick(bindingAdapterPosition) }
    }
}
