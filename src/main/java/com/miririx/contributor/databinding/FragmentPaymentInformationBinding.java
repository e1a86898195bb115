/*
 * Holds the payment information screen's title, subtitle, info message and account settings
 * button, looked up once from the root. inflate passes this layout and no binding component to
 * BaseBinding.inflate and then casts the result, so a binding of another type throws
 * ClassCastException.
 */
package com.miririx.contributor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.miririx.contributor.R;

import app.core.BaseBinding;

public class FragmentPaymentInformationBinding extends BaseBinding {
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvInfoMessage;
    public final Button btnAccountSettings;

    public FragmentPaymentInformationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A view id missing from the layout leaves its field null.
        tvTitle = root.findViewById(R.id.tv_title);
        tvSubtitle = root.findViewById(R.id.tv_subtitle);
        tvInfoMessage = root.findViewById(R.id.tv_info_message);
        btnAccountSettings = root.findViewById(R.id.btn_account_settings);
    }

    public static FragmentPaymentInformationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentPaymentInformationBinding) BaseBinding.inflate(inflater, R.layout.fragment_payment_information, root, attachToRoot, null);
    }
}
