/*
 * Binding base that holds a LinearLayout and an UnpaidEarningsView and passes the other
 * constructor arguments unchanged to BaseBinding.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.miririx.contributor.views.UnpaidEarningsView;

public abstract class UnpaidEarningsBinding extends BaseBinding {

    public final LinearLayout layout;
    public final UnpaidEarningsView unpaidEarningsView;

    public UnpaidEarningsBinding(Object obj, View view, int i,
                                 LinearLayout linearLayout, UnpaidEarningsView earningsView) {
        super(obj, view, i);
        this.layout = linearLayout;
        this.unpaidEarningsView = earningsView;
    }
}
