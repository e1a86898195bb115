/*
 * A hand-written view binding for the release_list layout. Each view is looked up once in the
 * constructor and kept in a field, and inflate wraps the inflated view.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The views of release_list: the list, its state views and the selection header and footer. */
class ReleaseListBinding(val root: View) {
    /**
     * Every lookup ends in !!, so the layout must contain all nine ids. If one is missing, a
     * NullPointerException is thrown before the binding exists.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!
    val contentView: View = root.findViewById<View>(R.id.content_view)!!
    val emptyView: View = root.findViewById<View>(R.id.empty_view)!!
    val errorView: View = root.findViewById<View>(R.id.error_view)!!
    val stateDisconnected: View = root.findViewById<View>(R.id.state_disconnected)!!
    val stateLoading: View = root.findViewById<View>(R.id.state_loading)!!
    val rlReleasesHeader: View = root.findViewById<View>(R.id.rl_releases_header)!!
    val llReleasesFooter: View = root.findViewById<View>(R.id.ll_releases_footer)!!
    val tvTitleRelease: TextView = root.findViewById<TextView>(R.id.tv_title_release)!!

    companion object {
        /**
         * With attach true, LayoutInflater returns the container rather than the layout root. The
         * lookups then run against the container.
         */
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            ReleaseListBinding(inflater.inflate(R.layout.release_list, container, attach))
    }
}
