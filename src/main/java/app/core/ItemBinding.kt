/*
 * Looks up the row's views once, when the binding is built; because of !!, an item_release layout
 * missing any of these ids throws at that point. setItem then fills the title and checkbox from a
 * SelectableRelease.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView

/** The views of item_release: one release row. */
class ItemBinding(private val rootView: View) {
    @JvmField val rejectedReleaseContainer: FrameLayout = rootView.findViewById<FrameLayout>(R.id.rejected_release_container)!!
    @JvmField val cbSelect: CheckBox = rootView.findViewById<CheckBox>(R.id.cb_select)!!
    @JvmField val releaseTypeText: TextView = rootView.findViewById<TextView>(R.id.release_type_text)!!
    @JvmField val tvTitle: TextView = rootView.findViewById<TextView>(R.id.tv_title)!!

    fun getRoot(): View = rootView

    /**
     * Only the title and checked state are set here; the rejected container and the release type
     * text keep whatever a caller last gave them.
     */
    fun setItem(item: SelectableRelease) {
        tvTitle.text = item.title
        cbSelect.isChecked = item.isSelected
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean) =
            ItemBinding(inflater.inflate(R.layout.item_release, parent, attach))
    }
}
