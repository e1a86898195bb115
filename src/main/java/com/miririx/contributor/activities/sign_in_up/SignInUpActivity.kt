/*
 * Runs the sign-in and sign-up flow. onCreate builds the view model and observes its UI state,
 * sign-up state and API results, which become navigation inside the nav host, a switch to another
 * activity, or an error dialog. Auth redirects arrive as intents, either at launch or through
 * onNewIntent, and the value after "code" is passed to the view model. Actions from the
 * activity-scoped onboarding view model advance the flow, open the sign-in or sign-up page in a
 * custom Chrome tab, or navigate up. An intent from createErrorIntent also opens the sign-in page
 * on first creation.
 */
package com.miririx.contributor.activities.sign_in_up

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.core.AcquisitionDialog
import app.core.ActivitySignInUpBinding
import app.core.ApiResult
import app.core.AppForegroundChecker
import app.core.BaseActivity
import app.core.BindingInit
import app.core.CustomChromeTab
import app.core.IntentFactory
import app.core.LiveDataExtensions
import app.core.MenuIds
import app.core.OnBoardingAction
import app.core.OnBoardingViewModel
import app.core.ResourceIds
import app.core.ShareHostDelegate
import app.core.SignInUpViewModel
import app.core.SignUpDirections
import app.core.SignUpState
import app.core.StringResources
import app.core.UiState
import app.core.ViewClickBinder
import app.core.ViewVisibility
import com.newrelic.agent.android.instrumentation.Instrumented
import com.miririx.api.contributor.models.UserDetails
import javax.inject.Inject

/**
 * Acts as a ShareHostDelegate by exposing its own dialog field and itself as dialogContext.
 */
@Instrumented
open class SignInUpActivity : BaseActivity(), ShareHostDelegate {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned only in setUpObservers, so any use before onCreate reaches that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignInUpViewModel

    val onBoardingViewModel: OnBoardingViewModel by viewModels()

    companion object {

        fun createIntent(context: Context, userDetails: UserDetails?): Intent {
            val intent = Intent(context, SignInUpActivity::class.java)

            intent.putExtra("user_details", userDetails)

            return intent
        }

        // Starts from a null user-details extra, so userDetails reads null, and the show_sign_in
        // flag makes onPostCreate open the sign-in tab.
        fun createErrorIntent(context: Context, errorTitle: String, errorMessage: String): Intent {
            val intent = createIntent(context, null)

            intent.putExtra("show_sign_in", true)
            intent.putExtra("error_title", errorTitle)
            intent.putExtra("error_message", errorMessage)

            return intent
        }
    }

    lateinit var binding: ActivitySignInUpBinding
    override var dialog: AcquisitionDialog? = null
    var errorDialog: AcquisitionDialog? = null
    lateinit var customChromeTab: CustomChromeTab
    lateinit var navHostFragment: NavHostFragment

    private val navController
        get() = navHostFragment.navController

    /**
     * Resolved on first access, which happens in setUpObservers. API 33 and later use the typed
     * getParcelableExtra overload and older levels use the deprecated one.
     */
    val userDetails: UserDetails? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("user_details", UserDetails::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<UserDetails>("user_details")
        }
    }

    override val dialogContext: Context
        get() = this

    //region Creational Methods
    open fun createErrorDialog(): AcquisitionDialog {
        return AcquisitionDialog.Builder(this)
            .setTitle(StringResources.common_error)
            .setMessage(getString(StringResources.common_sign_in_failed))
            .setPositiveButton(StringResources.common_ok)
            .setCancelable(false)
            .build()
    }

    /**
     * Depends on viewModelFactory, so injection must happen before onCreate calls setUpObservers.
     */
    open fun createViewModel(): SignInUpViewModel = ViewModelProvider(this, viewModelFactory)[SignInUpViewModel::class.java]

    /**
     * The same listener serves the error and disconnected views. It retries through onNextStep
     * only while the app is in the foreground, so taps that arrive while it is in the background
     * do nothing.
     */
    fun createClickListener(): View.OnClickListener = View.OnClickListener { view ->

        val isForeground = AppForegroundChecker.isForeground(view.context)

        if (isForeground) {
            viewModel.onNextStep()
        }
    }
    //endregion

    //region Deep link handling
    fun handleDeepLink(intent: Intent?) {
        // A null intent or null data turns into the text "null". That text holds no "code", so
        // nothing is forwarded.
        val result: String = intent?.data.toString()
        val authCode: String? = extractCodeParam(result)

        if (authCode != null) {
            viewModel.onDeepLink(authCode = authCode)
        }
    }

    fun navigateToSignUpStep(signUpState: SignUpState) {
        // The details are fetched again on every resume: a step already on screen is not stacked again.
        val step = when (signUpState) {
            SignUpState.EMAIL_VERIFICATION -> MenuIds.signUpVerifyEmailFragment
            SignUpState.ADDRESS, SignUpState.ADDRESS_WITH_ERROR -> MenuIds.signUpEnterAddressFragment
            SignUpState.FORBIDDEN -> MenuIds.signUpBadActorFragment
            else -> null
        }
        // For example, ADDRESS while signUpEnterAddressFragment is current returns here without
        // navigating. States outside the first when give a null step and fall through to the empty
        // else branch.
        if (step != null && navController.currentDestination?.id == step) return
        when (signUpState) {
            SignUpState.EMAIL_VERIFICATION -> navController.navigate(MenuIds.signUpVerifyEmailFragment)
            SignUpState.ADDRESS -> navController.navigate(SignUpDirections.addressDirections())
            // The error variant puts the view model's current error title and message into the
            // address directions.
            SignUpState.ADDRESS_WITH_ERROR -> navController.navigate(SignUpDirections.addressDirections(viewModel.errorTitle, viewModel.errorMessage))
            SignUpState.FORBIDDEN -> navController.navigate(MenuIds.signUpBadActorFragment)
            else -> {
            }
        }
    }
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = BindingInit.setContentView(this, ResourceIds.activity_sign_in_up)
        // Requires the layout to be set first, because the nav host fragment comes from the
        // inflated layout.
        navHostFragment = supportFragmentManager.findFragmentById(MenuIds.nav_host_fragment) as NavHostFragment

        // Has to run before handleDeepLink and the click bindings, because both use viewModel,
        // which is created inside this call.
        setUpObservers()

        customChromeTab =
            CustomChromeTab(this)

        handleDeepLink(intent)

        ViewClickBinder.bindClick(binding.errorView, createClickListener())
        ViewClickBinder.bindClick(binding.disconnectedView, createClickListener())
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs only on a fresh creation, so recreation after a configuration change does not
        // reopen the sign-in tab.
        if (savedInstanceState == null) {
            val extras = intent.extras
            val showSignInPage = extras?.getBoolean("show_sign_in")

            if (showSignInPage == true) {
                customChromeTab.open(viewModel.getSignInUrl(this))
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The manifest's singleTask: the sign-in redirect reaches the running activity here.
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()

        viewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        dialog?.dismiss()
        dialog = null
    }

    override fun onStop() {
        super.onStop()

        // errorDialog is dismissed but kept, so showErrorDialog can show the same instance again
        // later.
        dialog?.dismiss()
        errorDialog?.dismiss()

        customChromeTab.unbind()
    }

    override fun onBackPressed() {
        // Calls the view model before super, which may pop the back stack or finish the activity.
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    //endregion

    //region Observers
    fun setUpObservers() {
        viewModel = createViewModel()
        viewModel.loadUserDetails(userDetails)

        viewModel.uiState.observe(this) { viewState ->
            renderViewState(viewState)
        }

        LiveDataExtensions.observeWithObserver(onBoardingViewModel.onBoardingActions, this) {
            performOnBoardingAction(it)
        }

        LiveDataExtensions.observeWithObserver(viewModel.signUpState, this) {
            resetDialogState()
            // Each sign-up state emission first resets the dialog state and then navigates,
            // subject to the duplicate-destination check in navigateToSignUpStep.
            navigateToSignUpStep(signUpState = it)
        }

        viewModel.apiResult.observe(this) { apiResult ->
            if (apiResult is ApiResult.Failure) {
                showErrorDialog()
            }
        }
    }

    fun renderViewState(viewState: UiState) {
        // A LoadedState leaves this activity for the user-details screen, and data that is not a
        // UserDetails is passed on as null. Error goes to showErrorState. Any other state shows
        // loading.
        when (viewState) {
            is UiState.LoadedState -> openUserDetailsScreen(viewState.data as? UserDetails)
            is UiState.Error -> showErrorState(viewState.exception)
            else -> showLoading(StringResources.common_loading, false)
        }
    }
    //endregion

    //region Helpers
    fun performOnBoardingAction(onBoardingAction: OnBoardingAction) {
        when (onBoardingAction) {
            OnBoardingAction.NEXT_STEP -> viewModel.onNextStep()
            OnBoardingAction.SIGN_IN -> customChromeTab.open(viewModel.getSignInUrl(this))
            OnBoardingAction.SIGN_UP -> customChromeTab.open(viewModel.getSignUpUrl(this))
            OnBoardingAction.CLOSE -> navController.navigateUp()
        }
    }

    fun extractCodeParam(resultString: String): String? {
        val codeString = "code"

        var tokenStartIndex = resultString.indexOf(codeString)
        val tokenEndIndex = resultString.indexOf("&", tokenStartIndex)

        return if (tokenStartIndex != -1) {
            // Skip the "code=" prefix
            if (tokenEndIndex != -1) {
                tokenStartIndex += codeString.length + 1
                resultString.substring(tokenStartIndex, tokenEndIndex)
            } else {
                tokenStartIndex += codeString.length + 1
                resultString.substring(tokenStartIndex)
            }
        } else {
            null
        }
    }

    fun openUserDetailsScreen(userDetails: UserDetails?) {
        startAndFinish(IntentFactory.createIntent(this, userDetails))
    }

    fun showErrorState(e: Throwable) {
        dialog?.dismiss()

        // When no intent is built for the throwable, the nav host is hidden and the error view is
        // shown instead. Tapping that view retries through onNextStep.
        val errorIntent = IntentFactory.createErrorIntent(this, e)

        if (errorIntent != null) {
            startAndFinish(errorIntent)
        } else {
            ViewVisibility.hide(binding.navHostFragment)
            ViewVisibility.show(binding.errorView)
        }
    }

    fun showErrorDialog() {
        dialog?.dismiss()

        // The dialog is built once and then reused on later failures.
        errorDialog = errorDialog ?: createErrorDialog()
        errorDialog?.show()
    }

    fun startAndFinish(intent: Intent) {
        val extras = intent.extras

        intent.putExtras(extras ?: Bundle())
        // finish comes after startActivity, so this activity leaves the back stack once the target
        // is launched.
        startActivity(intent)
        finish()
    }
    //endregion
}
