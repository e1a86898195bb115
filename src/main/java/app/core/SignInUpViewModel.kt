/*
 * Gives the sign-in/up activity read-only LiveData views of SignUpViewModel's state, login result
 * and sign-up events, and turns the activity's events into calls on that base class. A redirect
 * code goes to loginWithCode. Resume asks the base class to retry its details fetch. The next-step
 * and handed-in-details paths fetch details only for a signed-in user. errorTitle and errorMessage
 * hold the error the current step shows until back clears them.
 */
package app.core

import android.content.Context
import androidx.lifecycle.LiveData
import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User

/**
 * The sign-in/up activity's view model: the sign-in redirect's code signs the user in, the user's
 * details then decide the next step (a pending sign-up step, or the app).
 */
open class SignInUpViewModel(
    loginWithCodeUseCase: LoginWithCodeUseCase,
    userDetailsUseCase: UserDetailsUseCase,
    apiConfiguration: ApiConfiguration,
    private val baseUserManager: BaseUserManager
) : SignUpViewModel(loginWithCodeUseCase, userDetailsUseCase, apiConfiguration, baseUserManager) {

    var errorTitle: String? = null
    var errorMessage: String? = null

    val uiState: LiveData<UiState> get() = state

    val apiResult: LiveData<ApiResult<User>> get() = getLoginResult()

    /** The next sign-up step, once per event. */
    val signUpState: LiveData<ConsumableEvent<SignUpState>> get() = getSignUpEvents()

    /** Details handed in by the activity that started sign-in continue at their pending step. */
    fun loadUserDetails(userDetails: UserDetails?) {
        // Both conditions must hold. Missing details or a signed-out user leave the screen as it
        // is.
        if (userDetails != null && baseUserManager.isLoggedIn()) {
            fetchUserDetails()
        }
    }

    fun onDeepLink(authCode: String) = loginWithCode(authCode)

    /** Retries what failed: the user's details, for a signed-in user. */
    fun onNextStep() {
        if (baseUserManager.isLoggedIn()) {
            fetchUserDetails()
        }
    }

    /** Back from the browser: a signed-in user's details may have moved on. */
    fun onResume() = retryFetchUserDetails()

    /** Leaving a step drops the error it was shown with. */
    fun onBackPressed() {
        errorTitle = null
        errorMessage = null
    }

    fun getSignInUrl(context: Context): String = getLoginUrl(context)
}
