/*
 * Looks up the address form's twelve views once, in the constructor, and keeps them in public
 * final fields that screens then read or fill without further lookups. Each entry field has a
 * TextInputLayout wrapper of its own. Country and state or province are AutoCompleteTextView
 * fields, so they can offer suggestions, and the other four are plain EditText fields. The binding
 * component and root go to BaseBinding before any lookup runs.
 */
package app.core;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.miririx.contributor.R;

/** The views of view_address: country, address lines, city, state or province and postal code with their input layouts. */
public class ViewAddressBinding extends BaseBinding {
    public final AutoCompleteTextView autoCompleteCountry;
    public final AutoCompleteTextView autoCompleteStateProvince;
    public final EditText addressLine1EditText;
    public final EditText addressLine2EditText;
    public final EditText cityEditText;
    public final EditText postalCodeEditText;
    public final TextInputLayout countryPlaceholder;
    public final TextInputLayout autoCompletePlaceholder;
    public final TextInputLayout addressLine1Placeholder;
    public final TextInputLayout addressLine2Placeholder;
    public final TextInputLayout cityPlaceholder;
    public final TextInputLayout postalCodePlaceholder;

    public ViewAddressBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the root and all its descendants and returns null when an id is
        // missing from the inflated layout, so any of these fields can be null if the layout lacks
        // that view.
        autoCompleteCountry = root.findViewById(R.id.auto_complete_country);
        autoCompleteStateProvince = root.findViewById(R.id.auto_complete_state_province);
        addressLine1EditText = root.findViewById(R.id.address_line1_edit_text);
        addressLine2EditText = root.findViewById(R.id.address_line2_edit_text);
        cityEditText = root.findViewById(R.id.city_edit_text);
        postalCodeEditText = root.findViewById(R.id.postal_code_edit_text);
        countryPlaceholder = root.findViewById(R.id.country_placeholder);
        autoCompletePlaceholder = root.findViewById(R.id.auto_complete_placeholder);
        addressLine1Placeholder = root.findViewById(R.id.address_line1_placeholder);
        addressLine2Placeholder = root.findViewById(R.id.address_line2_placeholder);
        cityPlaceholder = root.findViewById(R.id.city_placeholder);
        postalCodePlaceholder = root.findViewById(R.id.postal_code_placeholder);
    }
}
