/*
 * Holds the views of fragment_reviewed_submissions, resolved once from the root: the
 * swipe-to-refresh layout, the content view and the recently reviewed list, plus the loading,
 * empty, error and disconnected views.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.contributor.R;

/** The views of fragment_reviewed_submissions: the reviewed list and its state views. */
public class FragmentReviewedSubmissionsBinding extends BaseBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View contentView;
    public final RecyclerView rvRecentlyReviewed;
    public final View stateLoading;
    public final View emptyView;
    public final View errorView;
    public final View stateDisconnected;

    public FragmentReviewedSubmissionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The swipe_refresh_layout id must name a SwipeRefreshLayout, or the assignment throws
        // ClassCastException; its refreshing spinner is set and cleared through this field.
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        contentView = root.findViewById(R.id.content_view);
        rvRecentlyReviewed = root.findViewById(R.id.rv_recently_reviewed);
        stateLoading = root.findViewById(R.id.state_loading);
        emptyView = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public static FragmentReviewedSubmissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs BindingInit.inflate to return this class for
        // fragment_reviewed_submissions, or it throws ClassCastException.
        return (FragmentReviewedSubmissionsBinding) BindingInit.inflate(inflater, R.layout.fragment_reviewed_submissions, parent, attachToParent);
    }
}
