/*
 * Holds the views of fragment_sign_up_enter_address, resolved once from the root. They are the
 * content, disconnected and loading views, the info and log-out texts, the residential and mailing
 * AddressViews with a same-address checkbox, the phone field and its TextInputLayout, and the save
 * button.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.miririx.contributor.R;
import com.miririx.contributor.views.AddressView;

/** The views of fragment_sign_up_enter_address. */
public class FragmentSignUpEnterAddressBinding extends BaseBinding {
    public final View contentView;
    public final View disconnectedView;
    public final View stateLoading;
    public final TextView tvInfo;
    public final TextView tvLogOut;
    public final TextView tvMailingAddress;
    public final AddressView avResidential;
    public final AddressView avMailingAddress;
    public final CheckBox chkSameAddress;
    public final TextInputLayout tilPhone;
    public final EditText etPhone;
    public final Button btnSave;

    public FragmentSignUpEnterAddressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        contentView = root.findViewById(R.id.content_view);
        // This layout names its offline view disconnected_view, not the state_disconnected id that
        // the other bindings use.
        disconnectedView = root.findViewById(R.id.disconnected_view);
        stateLoading = root.findViewById(R.id.state_loading);
        tvInfo = root.findViewById(R.id.tv_info);
        tvLogOut = root.findViewById(R.id.tv_log_out);
        tvMailingAddress = root.findViewById(R.id.tv_mailing_address);
        // Both address fields are AddressView, so their ids must name that custom view or the
        // assignment throws ClassCastException.
        avResidential = root.findViewById(R.id.av_residential);
        avMailingAddress = root.findViewById(R.id.av_mailing_address);
        chkSameAddress = root.findViewById(R.id.chk_same_address);
        tilPhone = root.findViewById(R.id.til_phone);
        etPhone = root.findViewById(R.id.et_phone);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public static FragmentSignUpEnterAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // inflate builds the binding directly with a null binding component rather than through
        // BindingInit, so no cast is involved.
        return new FragmentSignUpEnterAddressBinding(null, inflater.inflate(R.layout.fragment_sign_up_enter_address, parent, attach));
    }
}
