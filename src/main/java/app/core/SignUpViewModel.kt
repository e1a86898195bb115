/*
 * Drives login and sign-up. loginWithCode posts the user to loginResult and then loads user
 * details on the IO dispatcher. updateUserDetails then routes those details either to a one-shot
 * sign-up event carrying the required action or to onUserDetailsUpdated. The last details are kept
 * in userDetails, which feeds the address getters and gates retryFetchUserDetails; logout clears
 * them. The class also builds the login and sign-up URLs on the accounts host.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.SignUpState
import com.miririx.api.contributor.models.UserDetails
import com.miririx.common.models.User
import com.miririx.contributor.models.AddressInfo
import com.miririx.contributor.models.mappers.AddressMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SignUpViewModel(
        private val loginWithCodeUseCase: LoginWithCodeUseCase,
        private val userDetailsUseCase: UserDetailsUseCase,
        private val apiConfiguration: ApiConfiguration,
        private val baseUserManager: BaseUserManager
) : BaseSignUpViewModel() {

    companion object

    @get:JvmName("loginResultValue")
    private var loginResult = LiveValue<ApiResult<User>>()

    override fun getLoginResult(): LiveValue<ApiResult<User>> {
        return loginResult
    }

    private var userDetails: UserDetails? = null

    override fun getPaymentAddressInfo(): AddressInfo? {
        // Returns null when there are no details, no addresses, or no payment address.
        return userDetails?.addresses?.paymentAddress?.let {
            AddressMapper.run { it.toUiModel() }
        }
    }

    override fun getResidentialAddressInfo(): AddressInfo? {
        return userDetails?.addresses?.residentialAddress?.let {
            AddressMapper.run { it.toUiModel() }
        }
    }

    override fun fetchUserDetails(){
        viewModelScope.launch(Dispatchers.IO){
            try {
                userDetailsUseCase().let { response ->
                    updateUserDetails(response.details)
                }
            } catch (error: Exception){
                // Failures here go to the shared state as UiState.Error, not to loginResult.
                state.postValue(UiState.Error(error))
            }
        }
    }
    private val signUpEvents = LiveValue<ConsumableEvent<Action>>()
    override fun getSignUpEvents(): LiveValue<ConsumableEvent<Action>> {
        return signUpEvents
    }
    override fun loginWithCode(code:String){
        showProgressDialog()
        viewModelScope.launch{
            try {
                // Details are fetched only after a successful login. Any exception from the use
                // case becomes ApiResult.Failure, and no details are loaded.
                loginWithCodeUseCase(code).let { user ->
                    loginResult.postValue(ApiResult.Found(user))
                    fetchUserDetails()
                }
            } catch (ex: Exception){
                loginResult.postValue(ApiResult.Failure(ex))
            }
        }
   }

    override fun retryFetchUserDetails() {
        // Retries only when details were loaded before, so before the first load or after logout
        // this does nothing.
        if (userDetails != null)
            fetchUserDetails()
    }

    override fun setUserDetailsWithAddressError(details: UserDetails?) {
        userDetails = details
        // A null still clears the stored details but posts nothing.
        if (details == null) return
        // Forces the sign-up action to ADDRESS_WITH_ERROR before the details are routed.
        details.signUpState = SignUpState(Action.ADDRESS_WITH_ERROR)
        updateUserDetails(details)
    }

    private fun updateUserDetails(details: UserDetails?) {
        userDetails = details
        // When hasAction is true, signUpState and its action are taken to be non-null; otherwise
        // the !! throws.
        if (details?.hasAction == true)
            signUpEvents.postValue(ConsumableEvent(details.signUpState!!.action!!))
        else
            onUserDetailsUpdated(details)
    }

    override fun getLoginUrl(context: Context): String {
        return buildAuthUrl(context, true)
    }

    override fun getSignUpUrl(context: Context): String {
        return buildAuthUrl(context, false)
    }

    private fun buildAuthUrl(context: Context, login: Boolean): String {
        val accountsApiHost = apiConfiguration.accountsApiHost
        // The login flag selects the login page, and false selects users/new; both pages share the
        // same OAuth next parameter.
        val path = if (login) "login" else "users/new"
        val lang = getLangCode(context)
        // The next target is percent-encoded once (%3D, %26), and the scope separators twice
        // (%2520), because they sit inside the outer query.
        return "$accountsApiHost/$path?hl=$lang&nextweb=true&next=/oauth/authorize?client_id%3D${apiConfiguration.oAuthClientId}%26display%3Dpopup%26redirect_uri=sstkcontributor://authentication_completed%26scope%3Duser.view%2520user.email%2520user.address%2520user.edit%2520earnings.view%2520media.upload%2520media.submit%2520media.edit%2520collections.view%2520collections.edit%2520purchases.view%2520licenses.view%2520licenses.create%26site%3Dmobile"
    }

    override fun logout(){
        // Details are cleared at once, before the launched logout finishes.
        userDetails = null
        viewModelScope.launch {
            baseUserManager.logout()
        }
    }

    fun getLangCode(context: Context): String {
        return LocaleHelper.getLanguageTag(context)
    }
}
