/*
 * Holds the views of fragment_main, resolved once from the root: the activity feed grid, the
 * earnings summary and the empty, no-activity, error, disconnected and loading views.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miririx.contributor.R

class FragmentMainBinding(val root: View) {
    /**
     * requireViewById throws IllegalArgumentException when an id is missing, so a layout lacking
     * any of these views fails at construction rather than later.
     */
    val gvActivityFeed: RecyclerView = root.requireViewById<RecyclerView>(R.id.gv_activity_feed)
    val emptyView: View = root.requireViewById<View>(R.id.empty_view)
    val earningsView: EarningsSummaryView = root.requireViewById<EarningsSummaryView>(R.id.earnings_view)
    val smvNoActivity: View = root.requireViewById<View>(R.id.smv_no_activity)
    val errorView: View = root.requireViewById<View>(R.id.error_view)
    val stateDisconnected: View = root.requireViewById<View>(R.id.state_disconnected)
    val stateLoading: View = root.requireViewById<View>(R.id.state_loading)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            FragmentMainBinding(inflater.inflate(R.layout.fragment_main, container, attach))
    }
}
