/*
 * Binds SelectableRelease rows into ReleaseViewHolders. Each holder receives the selection
 * callback and the multi-select flag when it is created.
 */
package app.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The rows of a release list; the view model hands it SelectableRelease items. */
class ReleaseAdapter : RecyclerView.Adapter<ReleaseViewHolder>() {
    private var items: List<SelectableRelease> = emptyList()
    private var callback: SelectionCallback? = null
    private var multiSelect = false

    fun setSelectionCallback(selectionCallback: SelectionCallback) {
        callback = selectionCallback
    }

    fun setMultiSelectEnabled(enabled: Boolean) {
        multiSelect = enabled
    }

    @Suppress("UNCHECKED_CAST")
    fun setItems(data: List<Any?>) {
        // Anything that is not a SelectableRelease, nulls included, is dropped.
        // notifyDataSetChanged then rebinds every row.
        items = data.filterIsInstance<SelectableRelease>()
        notifyDataSetChanged()
    }

    fun onLoadingStarted() {}

    fun onLoadingFinished() {}

    override fun getItemCount(): Int = items.size

    /**
     * multiSelect and callback are read only here, when a holder is created. Changing them later
     * leaves existing holders with the old values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReleaseViewHolder(multiSelect, ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)

    override fun onBindViewHolder(holder: ReleaseViewHolder, position: Int) = holder.bind(items[position])
}
