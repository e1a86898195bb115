/*
 * Holds the views of the fragment_earnings_details layout, each looked up once by id when the
 * binding is built, so the screen reaches its loading, disconnected, error and content views and
 * detail fields directly.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.miririx.ui.views.DualImageView;

public class EarningsDetailsBinding extends BaseBinding {
    public final View stateLoading;
    public final View contentView;
    public final View stateDisconnected;
    public final View errorView;
    public final View rlDetails;
    public final DualImageView divImage;
    public final ImageView ivEarnings;
    public final TextView tvEarnings;
    public final TextView tvAdded;
    public final TextView tvDownloads;

    public EarningsDetailsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the inflated layout lacks, so a field is non-null
        // only when the layout has that view.
        stateLoading = root.findViewById(R.id.state_loading);
        contentView = root.findViewById(R.id.content_view);
        stateDisconnected = root.findViewById(R.id.state_disconnected);
        errorView = root.findViewById(R.id.error_view);
        rlDetails = root.findViewById(R.id.rl_details);
        divImage = root.findViewById(R.id.div_image);
        ivEarnings = root.findViewById(R.id.iv_earnings);
        tvEarnings = root.findViewById(R.id.tv_earnings);
        tvAdded = root.findViewById(R.id.tv_added);
        tvDownloads = root.findViewById(R.id.tv_downloads);
    }

    public static EarningsDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // BindingInit.inflate must yield an EarningsDetailsBinding for this layout, or the cast
        // throws ClassCastException.
        return (EarningsDetailsBinding) BindingInit.inflate(inflater, R.layout.fragment_earnings_details, parent, attachToParent);
    }
}
