/*
 * Typed holder for the views of the item_earnings_daily_header layout, an icon and three text
 * views, built through BaseBinding inflation.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririx.contributor.R;

public abstract class EarningsDailyHeaderBinding extends BaseBinding {
    public final ImageView icon;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView amountText;

    public EarningsDailyHeaderBinding(Object obj, View view, int i, ImageView imageView, TextView primary, TextView secondary, TextView amount) {
        super(obj, view, i);
        this.icon = imageView;
        this.primaryText = primary;
        this.secondaryText = secondary;
        this.amountText = amount;
    }

    public static EarningsDailyHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // getDefaultComponent is called only for its side effect and its result is discarded;
        // inflation then proceeds with a null component and z passed through unchanged.
        BindingInit.getDefaultComponent();
        return inflate(inflater, viewGroup, z, null);
    }

    public static EarningsDailyHeaderBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if the binding created for this layout extends this class.
        return (EarningsDailyHeaderBinding) BaseBinding.inflate(inflater, R.layout.item_earnings_daily_header, viewGroup, z, obj);
    }
}
