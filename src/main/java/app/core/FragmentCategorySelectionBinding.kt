/*
 * Holds the views of fragment_category_selection, looked up once from the inflated root when the
 * binding is built: the loading, empty, error and disconnected state views and the categories
 * list.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FragmentCategorySelectionBinding(val root: View) {
    /**
     * Each lookup ends in !!, so a layout missing any of these ids throws a NullPointerException
     * when the binding is constructed.
     */
    val stateLoading: View = root.findViewById<View>(R.id.state_loading)!!
    val emptyView: View = root.findViewById<View>(R.id.empty_view)!!
    val errorView: View = root.findViewById<View>(R.id.error_view)!!
    val stateDisconnected: View = root.findViewById<View>(R.id.state_disconnected)!!
    val rvCategories: RecyclerView = root.findViewById<RecyclerView>(R.id.rv_categories)!!

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            FragmentCategorySelectionBinding(inflater.inflate(R.layout.fragment_category_selection, container, attach))
    }
}
