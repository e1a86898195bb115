/*
 * Handles an incoming link. If the whole link matches the verification URL pattern, the trailing
 * code is sent to the verification use case; any other link just refreshes the user. After a
 * verification attempt, isVerified holds the outcome and the user is refreshed whether the call
 * succeeded or threw.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.miririx.api.accounts.http.UrlBuilder
import kotlinx.coroutines.launch

open class BrowsableViewModel(private val usersVerificationUseCase: UsersVerificationUseCase,
                              baseUserManager: BaseUserManager,
                              userDetailsUseCase: UserDetailsUseCase
) : UserDetailsRefresher(baseUserManager, userDetailsUseCase) {

    var isVerified = false
        private set

    fun handleUri(uri: Uri?) {

        // The regex must match the entire string, not just part of it.
        if (matchesVerificationUrl(uri.toString())) {
            verifyUser(stripUrlSeparators(uri.toString()))
        } else {
            refreshUser()
        }
    }

    fun matchesVerificationUrl(url: String): Boolean {
        return UrlBuilder.buildVerificationUrl(".+").toRegex().matches(url)
    }

    // Keeps only the part of the link after the last '/' and before the last '?'.
    fun stripUrlSeparators(url: String): String {
        // A link with no '/' yields an empty code, because the missing-delimiter value is "".
        return url.substringAfterLast("/", "").substringBeforeLast("?")
    }

    fun verifyUser(code: String) {
        viewModelScope.launch {
            try {
                val result = usersVerificationUseCase.verify(code)

                isVerified = result.isSuccessful
                refreshUser()
            } catch (t: Throwable) {
                // Any exception counts as not verified, and the user is still refreshed.
                isVerified = false
                refreshUser()
            }
        }
    }
}
