/*
 * Collects a residential address, an optional separate mailing address and a phone number, then
 * asks the view model to save them and moves to the next sign-up step once data comes back.
 * Start-up values come from fragment arguments or the view model and are pushed into the address
 * views before their change listeners are attached. Every address or phone edit writes into the
 * view model and recomputes whether Save is enabled. Phone text is formatted by a watcher for the
 * residential country, or the device locale's country until one is chosen. A missing connection
 * swaps in a disconnected view whose tap retries the save, and any other error opens a single
 * reusable dialog.
 */
package com.miririx.contributor.fragments.sign_up.enter_address

import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.common.exceptions.NoInternetConnectionException
import com.miririx.contributor.models.AddressInfo
import com.miririx.contributor.views.AddressView
import app.core.AcquisitionDialog
import app.core.AppForegroundChecker
import app.core.BaseFragment
import app.core.StringResources as CommonStringResources
import app.core.ContextLocale
import app.core.EnterAddressViewModel
import app.core.FragmentSignUpEnterAddressBinding
import com.miririx.contributor.R.integer as IntegerResources
import app.core.LinkSpan
import app.core.NavigationTarget
import app.core.ScreenType
import app.core.SignUpNavigationEvent
import app.core.SignUpNavigationViewModel
import app.core.navigate
import app.core.SpanUtils
import app.core.StringResources2 as StringResources
import app.core.SupportLauncher
import app.core.ViewClickBinder as ViewClickUtils
import app.core.ViewVisibility as ViewVisibilityUtils
import java.util.regex.Pattern

@Instrumented
class SignUpEnterAddressFragment : BaseFragment() {

    companion object {
        val config by lazy { NavigationTarget(ScreenType.SIGN_UP_ADDRESS) }

        /**
         * Accepts an optional leading plus, then 6 to 20 characters from digits, dots, parentheses
         * or hyphens, each optionally followed by one space, then one final such character with no
         * trailing space. For example, "123-4567" has seven leading characters plus a final "7"
         * and matches, while "12345" has too few and fails.
         */
        private val PHONE_PATTERN = Pattern.compile("^(\\+?)(?:[\\d.()-] ?){6,20}[\\d.()-]$")
    }

    lateinit var binding: FragmentSignUpEnterAddressBinding
    /**
     * The base class holds the view model, and this cast relies on createViewModel returning an
     * EnterAddressViewModel.
     */
    private val vm get() = viewModel as EnterAddressViewModel
    private val navigationViewModel by activityViewModels<SignUpNavigationViewModel>()
    private var phoneWatcher: TextWatcher? = null
    private var errorDialog: AcquisitionDialog? = null

    fun createLogOutListener(): View.OnClickListener = View.OnClickListener { onLogOutClicked(it) }

    fun createCheckedListener(): CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onSameAddressToggled(buttonView, isChecked)
        }

    fun createSaveListener(): View.OnClickListener = View.OnClickListener { onSaveClicked(it) }

    fun createFocusListener(): View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus -> onPhoneFocusChanged(v, hasFocus) }

    override fun observeViewState() {
        super.observeViewState()

        vm.isSameAddress.observe(viewLifecycleOwner) { onMailingCheckedChanged(it) }
    }

    /**
     * Keeps the checkbox in step with the view model. When the addresses are the same, the mailing
     * fields are hidden and no longer count toward form validity.
     */
    private fun onMailingCheckedChanged(isChecked: Boolean) {
        binding.chkSameAddress.isChecked = isChecked

        setMailingVisible(!isChecked)
        updateNextButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpEnterAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): EnterAddressViewModel {
        return ViewModelProvider(this, viewModelFactory)[EnterAddressViewModel::class.java]
    }

    fun getNavigationTarget(): NavigationTarget = config

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindListeners()
        setupLogOutLink()
        animateInfoMessage()
        setPhoneFormatter(null)

        // The values read here are overwritten in the view model. onActivityCreated then clears
        // the bundle, so a later view recreation finds no values and keeps the user's edits.
        if (arguments != null) {
            readArguments(requireArguments())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The stored addresses are pushed into the views before setAddressListeners runs, so the
        // change callbacks are not yet attached while the views receive them.
        binding.avResidential.setAddress(vm.residentialAddress)
        binding.avMailingAddress.setAddress(vm.mailingAddress)

        arguments?.clear()

        setAddressListeners()
    }

    fun readArguments(args: Bundle) {
        val residential = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("residential_address", AddressInfo::class.java)
        } else {
            // Before API 33 only the untyped getParcelable exists. A null result leaves the view
            // model's current address untouched.
            @Suppress("DEPRECATION") args.getParcelable<AddressInfo>("residential_address")
        }

        residential?.let { vm.residentialAddress = it }

        val mailing = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("mailing_address", AddressInfo::class.java)
        } else {
            @Suppress("DEPRECATION") args.getParcelable<AddressInfo>("mailing_address")
        }

        mailing?.let { vm.mailingAddress = it }
    }

    fun setupLogOutLink() {
        with(binding) {
            // The text is set to a single one-argument placeholder, the one LinkSpan is applied to
            // it, and the result is then trimmed.
            tvLogOut.text = "%1\$s"

            val links = arrayOf(
                LinkSpan(
                    context,
                    CommonStringResources.common_log_out,
                    createLogOutListener()
                )
            )

            SpanUtils.apply(binding.tvLogOut, *links)
            tvLogOut.text = SpanUtils.trim(tvLogOut.text as Spannable)
        }
    }

    private fun onLogOutClicked(v: View) {
        // Logging out also closes the sign-up flow through the shared navigation model.
        vm.logOut()
        navigationViewModel.navigate(SignUpNavigationEvent.CLOSE)
    }

    fun setMailingVisible(isVisible: Boolean) {
        with(binding) {
            ViewVisibilityUtils.setVisible(tvMailingAddress, isVisible)
            ViewVisibilityUtils.setVisible(avMailingAddress, isVisible)
        }
    }

    /**
     * Animates the info text to full opacity, with the duration and start delay taken from integer
     * resources. The animation runs without an explicit start() call.
     */
    fun animateInfoMessage() {
        with(binding) {
            tvInfo.animate()
                .alpha(1F)
                .setDuration(
                    resources.getInteger(
                        IntegerResources.sign_up_info_message_duration_ms
                    ).toLong()
                )
                .setStartDelay(
                    resources.getInteger(
                        IntegerResources.sign_up_info_message_start_delay_ms
                    ).toLong()
                )
        }
    }

    private fun onSupportClicked(v: View) {
        SupportLauncher.launch(context, config)

        // This handler opens support and also saves with the current same-address state.
        vm.save(binding.chkSameAddress.isChecked)
    }

    /**
     * The residential address is always checked, and the mailing address only when it differs.
     * Because && short-circuits, later checks are skipped once one check fails.
     */
    fun isFormValid(): Boolean {
        var isValid = binding.avResidential.isAddressValid()

        if (!vm.isSameAddressValue) {
            isValid = isValid && binding.avMailingAddress.isAddressValid()
        }

        isValid = isValid && isPhoneValid()

        return isValid
    }

    fun isPhoneValid(): Boolean {
        val matcher = PHONE_PATTERN.matcher(binding.etPhone.text.toString())

        return matcher.matches()
    }

    private fun onSameAddressToggled(buttonView: CompoundButton, isChecked: Boolean) {
        vm.setSameAddress(isChecked)
    }

    fun setAddressListeners() {
        // Each address edit is written into the view model before the Save button state is
        // recomputed.
        binding.avMailingAddress.onAddressChangeListener = object : AddressView.OnAddressChangeListener {
            override fun onAddressChanged(addressInfo: AddressInfo) {
                vm.mailingAddress = addressInfo

                updateSaveState()
            }
        }

        binding.avResidential.onAddressChangeListener = object : AddressView.OnAddressChangeListener {
            override fun onAddressChanged(addressInfo: AddressInfo) {
                vm.residentialAddress = addressInfo
                // update phone formatter on address country change
                setPhoneFormatter(addressInfo.country)

                updateSaveState()
            }
        }
    }

    private fun updateSaveState() {
        updateNextButton()
    }

    private fun bindListeners() {
        with(binding) {
            chkSameAddress.setOnCheckedChangeListener(createCheckedListener())

            etPhone.onFocusChangeListener = createFocusListener()

            // The disconnected view shares the save listener, so tapping it retries the save.
            ViewClickUtils.bind(disconnectedView, createSaveListener())
            btnSave.setOnClickListener(createSaveListener())
        }
    }

    private fun onSaveClicked(v: View) {
        // A save is requested only while AppForegroundChecker reports the app in the foreground.
        // The checkbox state is passed along with it.
        if (AppForegroundChecker.isForeground(context)) {
            vm.save(binding.chkSameAddress.isChecked)
        }
    }

    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {
        // The phone error is shown or cleared only when the field loses focus, while Save
        // enablement is updated on every keystroke.
        if (hasFocus.not()) {
            validatePhone()
        }
    }

    fun validatePhone() {
        binding.tilPhone.error =
            if (isPhoneValid()) {
                null
            } else {
                resources.getString(StringResources.sign_up_enter_address_invalid_phone_number)
            }
    }

    fun setPhoneFormatter(countryCode: String?) {
        // The old watcher is removed before the new one is added, so only one formatter reacts to
        // the phone text.
        binding.etPhone.removeTextChangedListener(phoneWatcher)

        phoneWatcher = createPhoneWatcher(countryCode)

        binding.etPhone.addTextChangedListener(phoneWatcher)
    }

    fun createPhoneWatcher(countryCode: String?): TextWatcher {
        // With no country chosen yet, the country of the context locale is used.
        val countryIsoCode = countryCode ?: ContextLocale.get(context).country

        return PhoneWatcher(countryIsoCode, this)
    }

    fun updateNextButton() {
        binding.btnSave.isEnabled = isFormValid()
    }

    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)

        // Only the start of loading restores the content and hides the disconnected view. When
        // loading ends, both are left as they are and only the spinner is hidden.
        if (isLoading) {
            ViewVisibilityUtils.show(binding.contentView)
            ViewVisibilityUtils.hide(binding.disconnectedView)
        }

        ViewVisibilityUtils.setVisible(binding.stateLoading, isLoading)
    }

    override fun onDataLoaded(data: Any?) {
        super.onDataLoaded(data)

        // Any data delivered here moves the flow to the next sign-up step.
        navigationViewModel.navigate(SignUpNavigationEvent.NEXT_STEP)
    }

    override fun onErrorReceived(throwable: Throwable) {
        super.onErrorReceived(throwable)

        if (throwable is NoInternetConnectionException) {
            ViewVisibilityUtils.hide(binding.contentView)
            ViewVisibilityUtils.show(binding.disconnectedView)
        } else {
            showError(getString(CommonStringResources.common_bad_connection_message))
        }
    }

    fun showError(message: String) {
        // A single dialog is created on first use and reused. Dismissing it before updating the
        // message and showing it again means at most one copy is ever open.
        val dialog: AcquisitionDialog = errorDialog ?: createErrorDialog()
        dialog.dismiss()
        dialog.setMessage(message)
        dialog.show()
    }

    fun createErrorDialog(): AcquisitionDialog {
        val dialog = AcquisitionDialog.Builder(requireContext())
            .setTitle(CommonStringResources.common_error)
            .setPositiveButton(CommonStringResources.common_ok)
            .setCancelable(false)
            .build()

        // Caching the dialog here is what lets showError find it on later calls.
        errorDialog = dialog

        return dialog
    }

    /**
     * Formats the phone text as the user types for the given country through the platform watcher.
     * After each change it stores the formatted text in the view model and refreshes the Save
     * button state.
     */
    class PhoneWatcher(
        countryIsoCode: String,
        private val fragment: SignUpEnterAddressFragment,
    ) : PhoneNumberFormattingTextWatcher(countryIsoCode) {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)

            with(fragment) {
                vm.phone = s.toString()

                updateSaveState()
            }
        }
    }
}
