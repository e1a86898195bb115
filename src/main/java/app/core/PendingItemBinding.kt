/*
 * Finds the row's image, title and check-mark views once, when the binding is built. setItem
 * copies a PendingItem's description and selection onto those views. inflate creates the layout
 * and wraps it.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.miririx.ui.views.ShutterstockImageView

/** The views of pending_item: one pending-review row; a selected row shows its check mark. */
class PendingItemBinding(private val rootView: View) {
    /**
     * Because of !!, building the binding fails at once if the layout lacks any of these ids.
     */
    @JvmField val ivImage: ShutterstockImageView = rootView.findViewById<ShutterstockImageView>(R.id.iv_image)!!
    @JvmField val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tv_title)!!
    @JvmField val ivSelected: ImageView = rootView.findViewById<ImageView>(R.id.iv_selected)!!

    fun getRoot(): View = rootView

    fun setItem(item: PendingItem) {
        tvTitle.text = item.description
        // Selection sets both the root's activated state and whether the check mark is visible.
        rootView.isActivated = item.isSelected
        ViewVisibility.setVisible(ivSelected, item.isSelected)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            PendingItemBinding(inflater.inflate(R.layout.pending_item, parent, attach))
    }
}
