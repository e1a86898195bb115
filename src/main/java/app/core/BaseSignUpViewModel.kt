/*
 * Defines the view model of the sign-in and sign-up flow. Subclasses supply login results, sign-up
 * events, address info and the web URLs. This class holds the screen's UiState and posts loading
 * and loaded details to it.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User
import com.miririx.contributor.models.AddressInfo

abstract class BaseSignUpViewModel : ViewModel() {
    val state = LiveValue<UiState>()

    abstract fun getLoginResult(): LiveValue<ApiResult<User>>

    abstract fun getSignUpEvents(): LiveValue<ConsumableEvent<Action>>

    abstract fun getPaymentAddressInfo(): AddressInfo?

    abstract fun getResidentialAddressInfo(): AddressInfo?

    abstract fun fetchUserDetails()

    abstract fun loginWithCode(code: String)

    abstract fun retryFetchUserDetails()

    abstract fun setUserDetailsWithAddressError(details: UserDetails?)

    abstract fun getLoginUrl(context: Context): String

    abstract fun getSignUpUrl(context: Context): String

    abstract fun logout()

    fun showProgressDialog() {
        state.postValue(UiState.Loading)
    }

    fun onUserDetailsUpdated(details: UserDetails?) {
        // Details may be null and are wrapped in LoadedState as given.
        state.postValue(UiState.LoadedState(details))
    }
}
