/*
 * Holds the views of fragment_earnings_calendar, all resolved once from one root. They are the
 * state views, the calendar containers and loaders, the weekday labels row, the recycler of month
 * pages and a Header of month summary texts. The Header reads the same root, so its ids must be
 * unique across the whole layout.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miririx.contributor.R;

/** The views of fragment_earnings_calendar: the month header, weekday labels, month pages, day pane and state views. */
public class FragmentEarningsCalendarBinding extends BaseBinding {
    public final View stateLoading;
    public final View emptyView;
    public final View errorView;
    public final View stateDisconnected;
    public final View progressOverlay;
    public final View calendarHolder;
    public final View llHolder;
    public final View pbCalendarLoading;
    /**
     * The generic findViewById casts to ViewGroup at assignment, so the weekday_labels view must
     * be a ViewGroup or construction throws ClassCastException.
     */
    public final ViewGroup weekdayLabels;
    public final RecyclerView monthsRecycler;
    public final Header headerBinding;

    public static class Header {
        public final TextView monthLabel;
        public final TextView earningsLabel;
        public final TextView downloadsLabel;
        public final View ivDownloads;

        Header(View root) {
            monthLabel = root.findViewById(R.id.tv_month);
            earningsLabel = root.findViewById(R.id.tv_month_earnings);
            downloadsLabel = root.findViewById(R.id.tv_month_downloads);
            ivDownloads = root.findViewById(R.id.iv_downloads);
        }
    }

    public FragmentEarningsCalendarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        stateLoading = root.findViewById(R.id.state_loading);
        emptyView = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
        // progressOverlay is always null in this binding, so any caller must check it before use.
        progressOverlay = null;
        calendarHolder = root.findViewById(R.id.calendar_holder);
        llHolder = root.findViewById(R.id.ll_holder);
        pbCalendarLoading = root.findViewById(R.id.pb_calendar_loading);
        weekdayLabels = root.findViewById(R.id.weekday_labels);
        monthsRecycler = root.findViewById(R.id.months_recycler);
        // The Header is built last from the same root and groups the month label, the earnings and
        // downloads texts and the downloads icon.
        headerBinding = new Header(root);
    }

    public static FragmentEarningsCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires BindingInit.inflate to return this class for
        // fragment_earnings_calendar, or it throws ClassCastException.
        return (FragmentEarningsCalendarBinding) BindingInit.inflate(inflater, R.layout.fragment_earnings_calendar, parent, attachToParent);
    }
}
