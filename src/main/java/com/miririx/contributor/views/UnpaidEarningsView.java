/*
 * Custom RelativeLayout that inflates its unpaid-earnings layout into itself. It keeps references
 * to the amount text, downloads text and downloads icon so callers can fill them in.
 */
package com.miririx.contributor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import com.miririx.contributor.R;

import app.core.MenuIds;

@Instrumented
public class UnpaidEarningsView extends RelativeLayout {
    public TextView amountText;
    public TextView downloadsText;
    public ImageView downloadsIcon;

    public UnpaidEarningsView(Context context) {
        super(context);
        // All three constructors call initViews, so the child references are set however the view
        // is created, including inflation from XML.
        initViews();
    }

    public void initViews() {
        // Passing this as root attaches the inflated children to this view. The returned view is
        // therefore this view, and the lookups search its new children.
        View view = View.inflate(getContext(), R.layout.unpaid_earnings, this);
        this.amountText = (TextView) view.findViewById(MenuIds.tv_amount);
        this.downloadsText = (TextView) view.findViewById(MenuIds.tv_downloads);
        this.downloadsIcon = (ImageView) view.findViewById(MenuIds.iv_downloads);
    }

    public UnpaidEarningsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public UnpaidEarningsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
