/*
 * Holds the views of fragment_earnings_daily, resolved once from the root: the list of a day's
 * media and the loading, no-data, error and disconnected views shown in its place.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.R;

/** The views of fragment_earnings_daily: the media list of a day and its state views. */
public class FragmentEarningsDailyBinding extends BaseBinding {
    public final View loadingView;
    public final View stateNoData;
    public final View errorView;
    public final View stateDisconnected;
    public final RecyclerView rvEarnings;

    public FragmentEarningsDailyBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Field names here differ from the ids: loadingView reads state_loading and stateNoData
        // reads empty_view.
        loadingView = root.findViewById(R.id.state_loading);
        stateNoData = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
        rvEarnings = root.findViewById(R.id.rv_earnings);
    }

    public static FragmentEarningsDailyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast needs BindingInit.inflate to return this class for fragment_earnings_daily, or
        // it throws ClassCastException.
        return (FragmentEarningsDailyBinding) BindingInit.inflate(inflater, R.layout.fragment_earnings_daily, parent, attachToParent);
    }
}
