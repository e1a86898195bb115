/*
 * Edits a postal address inside a LinearLayout: country, state or province, two address lines,
 * city and postal code, each mirrored into one private AddressInfo that is passed to
 * onAddressChangeListener on every change. The constructor inflates the layout, reads the
 * isLastInput attribute, then wires listeners, and that order matters because setupListeners reads
 * isLastInput. Country can only be picked from a dropdown. A country with a state array turns the
 * province field into a picker storing state codes, and any other country leaves it as free text.
 * Each field is validated when it loses focus, and isAddressValid checks the stored AddressInfo as
 * a whole.
 */
package com.miririx.contributor.views

import android.content.Context
import android.text.TextWatcher
import android.text.method.KeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import com.miririx.contributor.R
import com.miririx.contributor.models.AddressInfo
import com.miririx.contributor.models.Country
import com.miririx.contributor.models.CountryState
import java.util.Locale
import java.util.regex.Pattern
import app.core.BindingInit
import app.core.SimpleTextWatcher
import app.core.ViewAddressBinding
import app.core.getLanguageCodeOrDefault
import app.core.getLocale
import app.core.loadStatePairs

class AddressView : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Every constructor ends here, so binding is set before readAttributes and setupListeners
     * touch any view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = BindingInit.inflate(LayoutInflater.from(context), R.layout.view_address, this, true)
        readAttributes(context, attrs, defStyleAttr, 0)
        setupListeners()
    }

    companion object

    /**
     * Only readAttributes sets this. With no XML attributes it stays false, so the postal code
     * keyboard shows Next.
     */
    private var isLastInput = false

    /**
     * Both lateinit values are set at the start of setupListeners, before setupCountryDropdown
     * reads them through getSupportedCountries.
     */
    internal lateinit var userLanguageCode: String
    internal lateinit var userLocale: Locale

    internal var binding: ViewAddressBinding
    internal lateinit var countryAdapter: ArrayAdapter<Country>
    internal var stateProvinceAdapter: ArrayAdapter<CountryState>? = null
    /**
     * Holds the field's original key listener, so resetStateProvinceField can restore typing after
     * picker mode has set it to null.
     */
    internal var stateProvinceKeyListener: KeyListener? = null
    /**
     * Kept as one instance so picker mode can remove it and free-text mode can add it back.
     */
    internal var stateProvinceTextChangeWatcher: TextWatcher? = null

    // Letters, digits, whitespace and the few punctuation characters allowed in address fields
    internal val fieldValidationPattern = Pattern.compile("^[a-zA-Z\\d_\\s()\\[\\],.:/\\\\*#\\-]*\$")

    interface OnAddressChangeListener {
        fun onAddressChanged(addressInfo: AddressInfo)
    }

    var onAddressChangeListener: OnAddressChangeListener? = null
    private val addressInfo = AddressInfo()

    fun isAddressValid() : Boolean {
        return addressInfo.country?.isNotBlank() == true &&
               isFieldValid(addressInfo.addressLine1) &&
               isLine2Valid(addressInfo.addressLine2) &&
               isFieldValid(addressInfo.city) &&
               isFieldValid(addressInfo.province) &&
               isFieldValid(addressInfo.postalCode)
    }

    /**
     * Null, empty or blank fails. For example "12 Main St." passes, while "Café" fails because é
     * is outside the allowed class.
     */
    fun isFieldValid(fieldValue: String?) =
        !fieldValue.isNullOrBlank() && (fieldValidationPattern.matcher(fieldValue).matches())

    fun isLine2Valid(line2: String?) : Boolean {
        return line2.isNullOrBlank() || fieldValidationPattern.matcher(line2).matches()
    }

    ///////////////////////////////////////////////////////////////////////////
    // region Attributes
    ///////////////////////////////////////////////////////////////////////////

    fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Inflated in code without attributes, so the defaults stay in place.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddressView, defStyleAttr, defStyleRes)
        try {
            isLastInput = typedArray.getBoolean(R.styleable.AddressView_isLastInput, false)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading the boolean
            // throws.
            typedArray.recycle()
        }
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Listeners Setup
    ///////////////////////////////////////////////////////////////////////////

    fun setupListeners() {
        // Locale and language must be set before setupCountryDropdown, which builds localized
        // country names from them.
        userLocale = context.getLocale()
        userLanguageCode = userLocale
                .getLanguageCodeOrDefault(Locale.ENGLISH)

        setupCountryDropdown()
        // Captured before anything can null the field's key listener, so this is the listener the
        // layout gave it.
        stateProvinceKeyListener = binding.autoCompleteStateProvince.keyListener
        stateProvinceTextChangeWatcher = createTextWatcher { province ->
            addressInfo.province = province
        }
        // Starts the province field in free-text mode with its watcher attached.
        resetStateProvinceField()

        binding.cityEditText.addTextChangedListener(createTextWatcher { city ->
            addressInfo.city = city
        })
        binding.cityEditText.onFocusChangeListener = createFocusValidator {
            showCityError()
        }

        binding.addressLine1EditText.addTextChangedListener(createTextWatcher { addressLine1 ->
            addressInfo.addressLine1 = addressLine1
        })
        binding.addressLine1EditText.onFocusChangeListener = createFocusValidator {
            showAddressLine1Error()
        }

        binding.addressLine2EditText.addTextChangedListener(createTextWatcher { addressLine2 ->
            addressInfo.addressLine2 = addressLine2
        })
        binding.addressLine2EditText.onFocusChangeListener = createFocusValidator {
            showAddressLine2Error()
        }

        binding.postalCodeEditText.addTextChangedListener(createTextWatcher { postalCode ->
            addressInfo.postalCode = postalCode
        })
        binding.postalCodeEditText.onFocusChangeListener = createFocusValidator {
            showPostalCodeError()
        }

        // A form placing this view last can end input here with Done instead of moving on.
        binding.postalCodeEditText.imeOptions = if (isLastInput) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_NEXT
        }
    }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Country
    ///////////////////////////////////////////////////////////////////////////

    fun setupCountryDropdown() {
        val supportedCountries = getSupportedCountries(context)
        countryAdapter = ArrayAdapter(
                context,
                android.R.layout.simple_dropdown_item_1line,
                supportedCountries)
        binding.autoCompleteCountry.setAdapter(countryAdapter)
        // deny user input for autoCompleteTextView
        binding.autoCompleteCountry.keyListener = null
        // Tapping the field opens the full list because typing is disabled.
        binding.autoCompleteCountry.setOnClickListener(autoCompleteTextViewOnClickListener)
        binding.autoCompleteCountry.onFocusChangeListener = countryOnFocusChangeListener
        binding.autoCompleteCountry.onItemClickListener = countryOnItemClickListener
    }

    /**
     * The getter builds a new listener on each access, and the listener takes no state from the
     * view.
     */
    private val autoCompleteTextViewOnClickListener: View.OnClickListener
        get() = View.OnClickListener {
            (it as AutoCompleteTextView).showDropDown()
        }

    /**
     * On gaining focus while attached, the list opens. Losing focus, or gaining it while detached,
     * validates the displayed country text instead.
     */
    private val countryOnFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view, hasFocus ->
            val allowDropDown = hasFocus && view.isAttachedToWindow
            if (allowDropDown) {
                (view as AutoCompleteTextView).showDropDown()
            } else {
                showCountryError()
            }
        }

    /**
     * Province is cleared first, so setupStateProvinceAutoCompleteEditText finds no matching state
     * and shows an empty field. onCountrySelected runs before addressInfo.country is updated.
     */
    private val countryOnItemClickListener: AdapterView.OnItemClickListener
        get() = AdapterView.OnItemClickListener { _, _, position, _ ->
            addressInfo.province = null

            val country = countryAdapter.getItem(position)

            country?.let {
                onCountrySelected(it.countryCode)
                addressInfo.country = country.countryCode
            }

            onAddressChangeListener?.onAddressChanged(addressInfo)
        }

    /**
     * Compares against the ISO codes "US" and "CA" from Locale. Any other code, or null, gives
     * null, meaning free-text province.
     */
    @ArrayRes
    fun getStatesResId(countryCode: String?) =
        when (countryCode) {
            Locale.US.country -> {
                R.array.us_states
            }
            Locale.CANADA.country -> {
                R.array.ca_states
            }
            else -> {
                null
            }
        }

    /**
     * Copies the values into addressInfo and then sets each widget. Each setText can fire that
     * field's watcher, which writes the text back and notifies the listener. This does not call
     * onCountrySelected, so the province field keeps its current mode.
     */
    fun setAddress(address: AddressInfo) {
        addressInfo.update(address)
        // Shows the localized country name, for example code "DE" with language "en" gives
        // "Germany".
        binding.autoCompleteCountry.setText(address.country?.let { Locale(userLanguageCode, it).displayCountry })

        binding.addressLine1EditText.setText(address.addressLine1)
        binding.addressLine2EditText.setText(address.addressLine2)
        binding.cityEditText.setText(address.city)
        binding.postalCodeEditText.setText(address.postalCode)
        binding.autoCompleteStateProvince.setText(address.province ?: "")
    }

    /**
     * Picks picker mode when the country has a state array, and free-text mode otherwise.
     */
    fun onCountrySelected(countryCode: String) {
        val statesResId = getStatesResId(countryCode)
        statesResId?.let {
            setupStateProvinceAutoCompleteEditText(it)
        } ?: run {
            resetStateProvinceField()
        }
    }

    /**
     * Runs the validation only when the field loses focus, never when it gains it.
     */
    fun createFocusValidator(validation: () -> Unit) = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            validation()
        }
    }
    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Province
    ///////////////////////////////////////////////////////////////////////////

    fun resetStateProvinceField() {
        // Free-text mode undoes everything picker mode set: adapter, click and item listeners, key
        // listener, focus handler, watcher and caret icon.
        stateProvinceAdapter = null
        binding.autoCompleteStateProvince.setAdapter(null)
        binding.autoCompleteStateProvince.setOnClickListener(null)
        binding.autoCompleteStateProvince.keyListener = stateProvinceKeyListener
        binding.autoCompleteStateProvince.onFocusChangeListener = createFocusValidator {
            showProvinceError()
        }
        binding.autoCompleteStateProvince.onItemClickListener = null
        // The watcher is attached before the text is cleared, so the cleared text is also written
        // into addressInfo.province and reported.
        binding.autoCompleteStateProvince.addTextChangedListener(stateProvinceTextChangeWatcher)
        binding.autoCompleteStateProvince.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.autoCompleteStateProvince.setText("")
    }

    /**
     * Picker mode shows the states from the array resource as a non-typable dropdown with a caret
     * icon.
     */
    internal fun setupStateProvinceAutoCompleteEditText(@ArrayRes statesResId: Int) {
        val states = loadStates(context, statesResId)
        stateProvinceAdapter = ArrayAdapter(
            context,
            android.R.layout.simple_dropdown_item_1line,
            states)
        binding.autoCompleteStateProvince.setAdapter(stateProvinceAdapter)

        // deny user input for autoCompleteTextView
        binding.autoCompleteStateProvince.keyListener = null

        binding.autoCompleteStateProvince.setOnClickListener(autoCompleteTextViewOnClickListener)
        binding.autoCompleteStateProvince.onFocusChangeListener = stateProvinceAutoCompleteOnFocusChangeListener
        binding.autoCompleteStateProvince.onItemClickListener = stateProvinceAutoCompleteOnItemClickListener
        // Without this, setting the display name below would overwrite the stored state code with
        // the name.
        binding.autoCompleteStateProvince.removeTextChangedListener(stateProvinceTextChangeWatcher)
        binding.autoCompleteStateProvince.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_caret_open_24dp, 0)

        // Matches the stored province code against stateCode, so after a country change, which
        // clears province, the field shows empty.
        val state = states.find { it.stateCode == addressInfo.province }
        binding.autoCompleteStateProvince.setText(state?.displayName ?: "")
    }

    /**
     * Works like the country focus listener but uses a safe cast, so a view of another type is
     * simply ignored.
     */
    internal val stateProvinceAutoCompleteOnFocusChangeListener: View.OnFocusChangeListener
        get() = View.OnFocusChangeListener { view, hasFocus ->
            val allowDropDown = hasFocus && view.isAttachedToWindow
            if (allowDropDown) {
                (view as? AutoCompleteTextView)?.showDropDown()
            } else {
                showProvinceError()
            }
        }

    internal val stateProvinceAutoCompleteOnItemClickListener: AdapterView.OnItemClickListener
        get() = AdapterView.OnItemClickListener { _, _, position, _ ->
            addressInfo.province = stateProvinceAdapter?.getItem(position)?.stateCode?.uppercase(Locale.getDefault())
            onAddressChangeListener?.onAddressChanged(addressInfo)
        }

    // endregion

    ///////////////////////////////////////////////////////////////////////////
    // region Helpers
    ///////////////////////////////////////////////////////////////////////////

    fun getSupportedCountries(context: Context): MutableList<Country> =
            context.resources
                    .getStringArray(R.array.supported_countries)
                    .map { Locale(userLanguageCode, it) }
                    .map { Country(
                            displayName = it.displayCountry,
                            countryCode = it.country) }
                    .toMutableList()
                    .also {
                        // place user country on top of the list
                        val c = Country(
                                displayName = userLocale.displayCountry,
                                countryCode = userLocale.country)
                        // Found through Country equality. For example a list [CA, US] with user
                        // locale en_US becomes [US, CA], and a country not in the list leaves the
                        // order unchanged.
                        val index = it.indexOf(c)
                        if (index != -1) {
                            it.removeAt(index)
                            it.add(0, c)
                        }
                    }

    fun createTextWatcher(textChanged: (String) -> Unit) : TextWatcher  {
        return TextChangeWatcher(this, textChanged)
    }

    /**
     * Holds the view so each text change can also send the shared addressInfo to the view's
     * current listener.
     */
    private class TextChangeWatcher(private val addressView: AddressView, private val textChanged: (String) -> Unit) : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The setter runs first, so the listener sees the new value.
            textChanged(s.toString())
            addressView.onAddressChangeListener?.onAddressChanged(addressView.addressInfo)
        }
    }

    fun showProvinceError() {
        val fieldValue = binding.autoCompleteStateProvince.text.toString()
        binding.autoCompletePlaceholder.error = getFieldError(fieldValue, R.string.address_invalid_province_selection)
    }

    fun showAddressLine1Error() {
        val fieldValue = binding.addressLine1EditText.text.toString()
        binding.addressLine1Placeholder.error = getFieldError(fieldValue, R.string.address_invalid_address)
    }

    fun showAddressLine2Error() {
        val fieldValue = binding.addressLine2EditText.text.toString()
        val errorResId = getAddressLine1Error(fieldValue)

        binding.addressLine2Placeholder.error = if (errorResId != 0) {
            resources.getString(errorResId)
        } else {
            null
        }
    }

    fun showCityError() {
        val fieldValue = binding.cityEditText.text.toString()
        binding.cityPlaceholder.error = getFieldError(fieldValue, R.string.address_invalid_city)
    }

    fun showPostalCodeError() {
        val fieldValue = binding.postalCodeEditText.text.toString()
        binding.postalCodePlaceholder.error = getFieldError(fieldValue, R.string.address_invalid_postal_code)
    }

    // Returns 0 when the value is valid
    @StringRes
    fun getAddressLine1Error(fieldValue: String?) : Int {
        // 0 is returned for null, blank or matching text, and the address error string otherwise.
        return when {
            !isLine2Valid(fieldValue) -> R.string.address_invalid_address
            else       -> 0
        }
    }

    fun getFieldError(fieldValue: String?, @StringRes errorResId: Int) : String? {
        // Returns null to clear the field's error, or the resolved message when isFieldValid
        // fails.
        return if (isFieldValid(fieldValue)) null else resources.getString(errorResId)
    }

    fun showCountryError() {
        // Validates the displayed country name, not addressInfo.country, so only a blank field is
        // flagged.
        val errorResId = getCountryErrorResId(binding.autoCompleteCountry.text.toString())

        binding.countryPlaceholder.error = if (errorResId != 0) {
            resources.getString(errorResId)
        } else {
            null
        }
    }

    // Returns 0 when the value is valid
    @StringRes
    fun getCountryErrorResId(country: String) : Int {
        return when {
            country.isBlank() -> R.string.address_invalid_country
            else -> 0
        }
    }

    /**
     * Each pair from loadStatePairs becomes a CountryState, with the first item as the code and
     * the second as the display name.
     */
    fun loadStates(context: Context, @ArrayRes statesResId: Int) : List<CountryState> {
        return context
                .loadStatePairs(statesResId)
                .map { CountryState(stateCode = it.first, displayName = it.second) }
    }
    // endregion
}
