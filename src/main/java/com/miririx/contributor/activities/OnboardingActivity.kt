/*
 * Decides which sign-up step a contributor still has to complete, or sends them on to the main
 * screen when none is left. On a first launch the step action and user details come from intent
 * extras, and after recreation they come from the saved bundle. onResume then chooses what to do:
 * an explicit action wins, then held details, and otherwise the presenter reloads the details,
 * which come back through onDataLoaded. handleUserDetails and showSignUpStep turn an action into a
 * fragment through createFragmentForAction, and clear both fields once a step is shown. As a
 * result, every later resume reloads the details, and so does each address submission.
 */
package com.miririx.contributor.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.miririx.api.contributor.models.UserDetails
import com.miririx.api.contributor.tasks.UserDetailsGetTask
import com.miririx.common.factories.ObjectFactory
import com.miririx.contributor.R
import com.miririx.contributor.activities.main.MainActivity
import com.miririx.contributor.fragments.sign_up.enter_address.SignUpEnterAddressFragment
import com.miririx.contributor.fragments.sign_up.verify_email.SignUpVerifyEmailFragment
import com.miririx.ui.models.FragmentNavigationOptions
import com.miririx.ui.views.StateMessageView
import core.BaseLceActivity
import core.ErrorMessageFactory
import core.LoadDataHandler
import core.NetworkUtils
import core.OnAddressSubmittedListener
import core.OnboardingPresenter
import core.OnboardingPresenterImpl
import core.OnboardingView
import core.SignUpForbiddenFragment
import core.SignUpStateAction

open class OnboardingActivity : BaseLceActivity<OnboardingPresenter>(), OnboardingView {
    /**
     * Details waiting to be acted on at the next resume; set to null as soon as a step fragment is
     * shown.
     */
    private var userDetails: UserDetails? = null
    /**
     * A step to show directly, which takes priority over userDetails in onResume.
     */
    private var signUpStateAction: SignUpStateAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        (getErrorView() as StateMessageView).setActionButtonOnClickListener(createRetryClickListener())
        (getEmptyView() as StateMessageView).setActionButtonOnClickListener(createRetryClickListener())

        // A null bundle means a fresh launch, so the intent extras are read; otherwise the values
        // written by onSaveInstanceState are restored under the same keys.
        if (savedInstanceState == null) {
            userDetails = intent?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(EXTRA_USER_DETAILS, UserDetails::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra(EXTRA_USER_DETAILS)
                }
            }
            signUpStateAction = intent?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(EXTRA_SIGN_UP_STATE_ACTION, SignUpStateAction::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra(EXTRA_SIGN_UP_STATE_ACTION) as? SignUpStateAction
                }
            }
        } else {
            userDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(EXTRA_USER_DETAILS, UserDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(EXTRA_USER_DETAILS)
            }
            signUpStateAction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(EXTRA_SIGN_UP_STATE_ACTION, SignUpStateAction::class.java)
            } else {
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                savedInstanceState.getSerializable(EXTRA_SIGN_UP_STATE_ACTION) as? SignUpStateAction
            }
        }
    }

    override fun onResume() {
        super.onResume()

        when {
            (signUpStateAction != null) -> {
                showSignUpStep(signUpStateAction)
            }
            (userDetails != null) -> {
                handleUserDetails(userDetails)
            }
            else -> {
                // Runs whenever neither field is held, which includes every resume after a step
                // was shown, because showSignUpStep clears both fields.
                loadUserDetails(false)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // Re-attach the address callback to fragments restored from the saved state.
            getFragmentStack().forEach {
                if (it is SignUpEnterAddressFragment) {
                    it.setOnAddressSubmittedListener(createAddressCallback())
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        getPresenter().pause()

        // Remember the forbidden screen so it is shown again on resume.
        if ((getCurrentFragment() as? SignUpForbiddenFragment) != null) {
            // Without this, the next resume would reload the details, because showSignUpStep has
            // already cleared both fields.
            signUpStateAction = SignUpStateAction.FORBIDDEN
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Either value may be null here, and a restored null leads onResume to reload.
        outState.putParcelable(EXTRA_USER_DETAILS, userDetails)
        outState.putSerializable(EXTRA_SIGN_UP_STATE_ACTION, signUpStateAction)
    }

    override fun loadUserDetails(forced: Boolean) {
        // The presenter performs the fetch, and the activity handles the loaded details in
        // onDataLoaded.
        getPresenter().loadUserDetails()
    }

    override fun getErrorMessage(exception: Throwable, forced: Boolean): String =
        ErrorMessageFactory.getErrorMessage(
            applicationContext,
            exception,
            R.string.common_general_error_message
        )

    override fun showEmpty() {
        super.showEmpty()
        // Hides the step fragment while the empty, loading or error state is on screen;
        // showContent makes it visible again.
        getCurrentFragment()?.view?.visibility = View.GONE
    }

    override fun showLoading(pullToRefresh: Boolean) {
        super.showLoading(pullToRefresh)
        getCurrentFragment()?.view?.visibility = View.GONE
    }

    override fun showError(exception: Throwable, pullToRefresh: Boolean) {
        super.showError(exception, pullToRefresh)
        getCurrentFragment()?.view?.visibility = View.GONE
    }

    override fun showContent() {
        super.showContent()
        getCurrentFragment()?.view?.visibility = View.VISIBLE
    }

    override fun onDataLoaded(data: Any?) {
        // The data must be a UserDetails or null; any other type throws ClassCastException.
        val userDetails = data as UserDetails?
        handleUserDetails(userDetails)
    }

    override fun createPresenter(): OnboardingPresenter = OnboardingPresenterImpl(
        userDetailsGetTaskProvider = ObjectFactory<UserDetailsGetTask>(),
        loadDataHandler = LoadDataHandler.getInstance()
    )

    /**
     * Returns a blank Fragment for any position.
     */
    override fun createFragment(position: Int): Fragment = Fragment()

    override fun onBackPressed() {
        // Back closes onboarding outright instead of popping step fragments.
        finish()
    }

    private fun onActionButtonClick(view: View) {
        when {
            // Retry only reloads while a network is connected; otherwise the click leaves the
            // error or empty view as it is.
            NetworkUtils.isConnected(view.context) -> loadUserDetails(false)
        }
    }

    open fun handleUserDetails(userDetails: UserDetails?) {
        this.userDetails = userDetails

        // A null action covers null details, a null signUpState or a null action, and each of
        // these goes straight to the main screen.
        when (val action = userDetails?.signUpState?.action) {
            null -> openMainActivity()
            else -> showSignUpStep(action)
        }
    }

    override fun showSignUpStep(action: SignUpStateAction?) {
        val fragment: Fragment? = createFragmentForAction(action)
        // No fragment exists for a null or unhandled action, so onboarding is treated as finished.
        if (fragment == null) {
            openMainActivity()
            return
        }

        // Both fields are cleared only after createFragmentForAction has run, because
        // ADDRESS_WITH_ERROR reads the addresses from userDetails.
        this.userDetails = null
        this.signUpStateAction = null

        val currentFragment = getCurrentFragment()
        // Skips re-adding the same screen. For example, if a reload still returns ADDRESS while
        // SignUpEnterAddressFragment is current, nothing changes.
        if (currentFragment?.javaClass == fragment.javaClass) {
            return
        }

        showFragment(fragment, FragmentNavigationOptions.NO_OPTIONS)
    }

    open fun createFragmentForAction(action: SignUpStateAction?): Fragment? {
        return when (action) {
            SignUpStateAction.EMAIL_VERIFICATION -> SignUpVerifyEmailFragment.newInstance()
            SignUpStateAction.ADDRESS -> SignUpEnterAddressFragment.newInstance(createAddressCallback())
            // Pre-fills the form with the stored payment and residential addresses so the user can
            // correct them.
            SignUpStateAction.ADDRESS_WITH_ERROR -> SignUpEnterAddressFragment.newInstance(
                paymentAddress = userDetails?.addresses?.paymentAddress,
                residentialAddress = userDetails?.addresses?.residentialAddress,
                onAddressSubmittedListener = createAddressCallback()
            )
            SignUpStateAction.FORBIDDEN -> SignUpForbiddenFragment.newInstance()
            else -> null
        }
    }

    open fun openMainActivity() {
        val intent: Intent = MainActivity.createIntent(this)
        // Passes this activity's launch extras on to MainActivity, or an empty bundle when there
        // are none.
        val extras = getIntent()?.extras ?: Bundle()
        intent.putExtras(extras)
        startActivity(intent)
        // Finishing means back navigation from the main screen does not return here.
        finish()
    }

    private fun createAddressCallback(): OnAddressSubmittedListener = object : OnAddressSubmittedListener {
        override fun onAddressSubmitted() {
            // After an address is submitted, the details are reloaded so the next step follows the
            // returned sign-up state.
            loadUserDetails(false)
        }
    }

    private fun createRetryClickListener(): View.OnClickListener =
        View.OnClickListener(::onActionButtonClick)

    companion object IntentFactory {
        private const val EXTRA_USER_DETAILS = "user_details"
        private const val EXTRA_SIGN_UP_STATE_ACTION = "sign_up_state_action"

        // Starts onboarding from details, which onResume maps to a step; createIntentForAction
        // opens a given step directly instead.
        fun createIntent(context: Context, userDetails: UserDetails): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(EXTRA_USER_DETAILS, userDetails)
            return intent
        }

        fun createIntentForAction(
            context: Context,
            signUpStateAction: SignUpStateAction
        ): Intent {
            val intent = Intent(context, OnboardingActivity::class.java)
            intent.putExtra(EXTRA_SIGN_UP_STATE_ACTION, signUpStateAction)
            return intent
        }
    }
}
