/*
 * Holds the address form's values in plain properties and the same-address choice as LiveData;
 * save posts a loading state, builds the request, and posts the API result or the error.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.contributor.models.UserAddressCreateRequest
import com.miririx.contributor.models.AddressInfo
import com.miririx.contributor.models.mappers.AddressMapper
import kotlinx.coroutines.launch

/** The address step: residential and mailing address, phone, saved with POST users/current/address. */
class EnterAddressViewModel(
    private val contributorApi2: ContributorApi2,
    private val baseUserManager: BaseUserManager
) : BaseUserViewModel() {

    var residentialAddress = AddressInfo()
    var mailingAddress = AddressInfo()
    var phone = ""

    private val sameAddress = MutableLiveData(true)
    val isSameAddress: LiveData<Boolean> get() = sameAddress
    /**
     * A null value reads as false; the flag starts true.
     */
    val isSameAddressValue: Boolean get() = sameAddress.value == true

    fun setSameAddress(isSame: Boolean) {
        // The guard skips equal values, since setting LiveData notifies observers even when
        // nothing changed.
        if (sameAddress.value != isSame) sameAddress.value = isSame
    }

    fun save(isSame: Boolean) {
        postLoading()
        viewModelScope.launch {
            try {
                // Mapping runs inside try, so a mapping failure is posted as an error too.
                val residential = AddressMapper.run { residentialAddress.toApiModel() }
                // The argument decides, not sameAddress: when true, the residential model is sent
                // as both addresses and mailingAddress is ignored.
                val mailing = if (isSame) residential else AddressMapper.run { mailingAddress.toApiModel() }
                postData(contributorApi2.createUserAddress(UserAddressCreateRequest(residential, mailing, phone)))
            } catch (e: Exception) {
                postError(e)
            }
        }
    }

    fun logOut() {
        viewModelScope.launch { baseUserManager.logout() }
    }
}
