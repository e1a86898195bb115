/*
 * Reloads the current user on the IO dispatcher, then fetches that user's details, and reports the
 * result through the base view model's loading, data and error posts.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class UserDetailsRefresher(
    private val baseUserManager: BaseUserManager,
    private val userDetailsUseCase: UserDetailsUseCase
) : BaseUserViewModel() {

    fun refreshUser() {
        postLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // 1) Reload the current user; without one, clear it
            val newUser = baseUserManager.loadUser(true)
            // A missing user posts null data rather than an error, and no details are fetched.
            if (newUser == null) {
                postData(null)
            } else {
                // 2) Refresh user details
                loadUserDetails()
            }
        }
    }

    private suspend fun loadUserDetails() {
        // Any failure from fetchDetails is reported through postError instead of data.
        try {
            val userDetailsResponse = userDetailsUseCase.fetchDetails()
            postData(userDetailsResponse.details)
        } catch (e: Throwable) {
            postError(e)
        }
    }

}
