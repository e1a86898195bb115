/*
 * Maps an inflated layout to the binding object that holds its views, so data binding can hand
 * each screen, list item and widget its typed view references. The view-based lookup compares the
 * layout id against each known layout in turn and builds the matching binding around the given
 * root. The array form passes its first root to that lookup. Tag lookups and id-to-name conversion
 * answer with fixed values, so only the layout-id path yields bindings.
 */
package androidx.databinding;

import android.view.View;

import com.miririx.contributor.R;

import app.core.ActivitySignInUpBinding;

/**
 * The app's binding mapper: which binding class holds the views of each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each branch builds a fresh binding on every call and none is cached, so two calls for the
     * same root give two binding objects over the same views. A layout id not listed falls through
     * to null, which callers receive as no binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_media_details) return new app.core.FragmentMediaDetailsBinding(component, view);
        if (layoutId == R.layout.fragment_upload_pending_review) return new app.core.PendingReviewBinding(component, view);
        if (layoutId == R.layout.fragment_reviewed_submissions) return new app.core.FragmentReviewedSubmissionsBinding(component, view);
        if (layoutId == R.layout.fragment_upload_manage) return new app.core.UploadManageBinding(component, view);
        if (layoutId == R.layout.fragment_rejected_media) return new app.core.FragmentRejectedMediaBinding(component, view);
        if (layoutId == R.layout.fragment_catalog_set_details) return new app.core.CatalogSetDetailsBinding(component, view);
        if (layoutId == R.layout.fragment_data_catalog) return new app.core.DataCatalogBinding(component, view);
        if (layoutId == R.layout.fragment_catalog_sets) return new app.core.FragmentCatalogSetsBinding(component, view);
        if (layoutId == R.layout.item_collection) return new app.core.CollectionItemBinding(component, view);
        if (layoutId == R.layout.activity_sign_in_up) {
            return new ActivitySignInUpBinding(component, view);
        }
        if (layoutId == R.layout.view_address) return new app.core.ViewAddressBinding(component, view);
        if (layoutId == R.layout.fragment_payment_information) return new com.miririx.contributor.databinding.FragmentPaymentInformationBinding(component, view);
        if (layoutId == R.layout.fragment_earnings) return new app.core.FragmentEarningsBinding(component, view);
        if (layoutId == R.layout.fragment_earnings_monthly) return new app.core.FragmentEarningsMonthlyBinding(component, view);
        if (layoutId == R.layout.fragment_earnings_daily) return new app.core.FragmentEarningsDailyBinding(component, view);
        // This binding is created here as an anonymous subclass, and its four child views are
        // looked up by id; an id missing from the layout reaches the constructor as null.
        if (layoutId == R.layout.item_earnings_daily_header) return new app.core.EarningsDailyHeaderBinding(component, view, 0, view.findViewById(R.id.iv_icon), view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_subtitle), view.findViewById(R.id.tv_amount)) {};
        if (layoutId == R.layout.fragment_earnings_details) return new app.core.EarningsDetailsBinding(component, view);
        if (layoutId == R.layout.fragment_earnings_calendar) return new app.core.FragmentEarningsCalendarBinding(component, view);
        // The root of this layout must be a LinearLayout: any other root type makes the cast throw
        // ClassCastException instead of returning null.
        if (layoutId == R.layout.home_unpaid_earnings) return new app.core.UnpaidEarningsBinding(component, view, 0, (android.widget.LinearLayout) view, view.findViewById(R.id.unpaid_earnings_view)) {};
        if (layoutId == R.layout.keyword_suggestion) return new app.core.KeywordHeaderBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root is bound; an empty array gives null rather than an index error.
        return views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
