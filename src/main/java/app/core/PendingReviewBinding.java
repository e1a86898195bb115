/*
 * Holds the pull-to-refresh layout, the content area, the list, and the loading, empty, error and
 * disconnected views, each found by id in the constructor. inflate goes through BindingInit and
 * casts the result, so that call must return this class for this layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miririx.contributor.R;

/** The views of fragment_upload_pending_review: the pending list and its state views. */
public class PendingReviewBinding extends BaseBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View contentView;
    public final RecyclerView rvPendingReview;
    public final View stateLoading;
    public final View emptyView;
    public final View errorView;
    public final View stateDisconnected;

    public PendingReviewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, and the field keeps that null.
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        contentView = root.findViewById(R.id.content_view);
        rvPendingReview = root.findViewById(R.id.rv_pending_review);
        stateLoading = root.findViewById(R.id.state_loading);
        emptyView = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
    }

    public static PendingReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (PendingReviewBinding) BindingInit.inflate(inflater, R.layout.fragment_upload_pending_review, parent, attachToParent);
    }
}
