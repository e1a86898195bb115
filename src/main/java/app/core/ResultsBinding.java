/*
 * Abstract binding base for a list screen. It holds a recycler view, empty and error state views,
 * disconnected and loading views, and a swipe-refresh layout. The constructor passes the
 * component, root view and local field count to BaseBinding and stores each view exactly as given.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.ui.views.StateMessageView;

public abstract class ResultsBinding extends BaseBinding {
    public final View disconnectedView;
    public final StateMessageView emptyStateView;
    public final StateMessageView errorStateView;
    public final View loadingView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public ResultsBinding(Object component, View rootView, int localFieldCount, RecyclerView recyclerView, StateMessageView emptyStateView, StateMessageView errorStateView, View disconnectedView, View loadingView, SwipeRefreshLayout refreshLayout) {
        super(component, rootView, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.errorStateView = errorStateView;
        this.disconnectedView = disconnectedView;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }
}
